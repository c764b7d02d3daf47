package com.sysato.santaclausfree;

/**
 * Fits the game's own resolution into the device screen below the ad band, and maps touches back
 * into game coordinates.
 */
class bb_screen_ratio {
    static float bb_screen_ratio_DeviceResX;
    static float bb_screen_ratio_DeviceResY;
    static float bb_screen_ratio_GameResX;
    static float bb_screen_ratio_GameResY;
    static float bb_screen_ratio_margen_y_publicidad;
    static boolean bb_screen_ratio_Do_Horizontal_Border;
    static boolean bb_screen_ratio_Do_Vertical_Border;
    static float bb_screen_ratio_GameRatioX;
    static float bb_screen_ratio_GameRatioY;
    static float bb_screen_ratio_realx;
    static float bb_screen_ratio_realy;
    static float bb_screen_ratio_VerticalOffSet;
    static float bb_screen_ratio_HorizontalOffSet;

    /**
     * One scale for both axes, the largest that fits the game below the band; the game is centred
     * in what is left, and bars are kept at the sides or below it.
     */
    public static int bb_screen_ratio_UpdateRatio(float t_gameW, float t_gameH, float t_devW, float t_devH) {
        float t_altoLibre = t_devH - bb_screen_ratio_margen_y_publicidad;
        // Take a 480 x 800 game on a 480 x 1000 screen with an 80 px band. Free height is 920,
        // scale is min(1, 1.15) = 1, and the offsets are 0 and 80 + 60 = 140, with a bar below
        // from 940.
        float t_ratio = Math.min(t_devW / t_gameW, t_altoLibre / t_gameH);
        bb_screen_ratio_GameRatioX = t_ratio;
        bb_screen_ratio_GameRatioY = t_ratio;
        bb_screen_ratio_realx = t_gameW * t_ratio;
        bb_screen_ratio_realy = t_gameH * t_ratio;
        bb_screen_ratio_HorizontalOffSet = (t_devW - bb_screen_ratio_realx) / 2.0f;
        bb_screen_ratio_VerticalOffSet = bb_screen_ratio_margen_y_publicidad + (t_altoLibre - bb_screen_ratio_realy) / 2.0f;
        bb_screen_ratio_Do_Horizontal_Border = bb_screen_ratio_HorizontalOffSet > 0.0f;
        // The bar goes below only, because the band already covers the top.
        bb_screen_ratio_Do_Vertical_Border = bb_screen_ratio_VerticalOffSet + bb_screen_ratio_realy < t_devH;
        return 0;
    }

    /**
     * Paints the bars around the game black, in screen pixels.
     */
    public static int bb_screen_ratio_Do_Borders() {
        bb_graphics.bb_graphics_SetColor(0.0f, 0.0f, 0.0f);
        if (bb_screen_ratio_Do_Horizontal_Border) {
            // Drawn in screen pixels, so call this while the matrix is identity; DrawRect applies
            // the current matrix.
            bb_graphics.bb_graphics_DrawRect(0.0f, 0.0f, bb_screen_ratio_HorizontalOffSet, bb_screen_ratio_DeviceResY);
            bb_graphics.bb_graphics_DrawRect(bb_screen_ratio_HorizontalOffSet + bb_screen_ratio_realx, 0.0f, bb_screen_ratio_HorizontalOffSet, bb_screen_ratio_DeviceResY);
        }
        if (bb_screen_ratio_Do_Vertical_Border) {
            float t_abajo = bb_screen_ratio_VerticalOffSet + bb_screen_ratio_realy;
            bb_graphics.bb_graphics_DrawRect(0.0f, t_abajo, bb_screen_ratio_DeviceResX, bb_screen_ratio_DeviceResY - t_abajo);
        }
        // Sets the colour back to white, as BeginRender sets it, for the drawing that follows.
        bb_graphics.bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
        return 0;
    }

    public static int bb_screen_ratio_RMouseX() {
        // Inverse of the fit: at scale 0.9 and offset 24, a touch at 249 gives 250. Touches in the
        // bars fall outside the game, truncated toward zero.
        return (int) ((bb_input.bb_input_TouchX(0) - bb_screen_ratio_HorizontalOffSet) / bb_screen_ratio_GameRatioX);
    }

    public static int bb_screen_ratio_RMouseY() {
        return (int) ((bb_input.bb_input_TouchY(0) - bb_screen_ratio_VerticalOffSet) / bb_screen_ratio_GameRatioY);
    }
}
