/*
 * Draws through the device that bb_app_AppDevice hands in, while the matrix is kept on the Java
 * side in a bb_graphics_GraphicsContext. BeginRender makes a fresh identity context and points
 * renderDevice at the device, and EndRender clears it; bb_app_AppDevice.OnRender wraps each frame
 * in this pair. Colour, alpha, clearing and drawing all go to renderDevice, so they belong between
 * the two calls. Push, Pop, Transform and its shorthands only change the context's six numbers;
 * ApplyMatrix sends them to the device just before each image or rectangle. LoadImage and
 * LoadImage2 use bb_graphics_device, so they also work outside a render.
 */
package com.sysato.santaclausfree;

class bb_graphics {
    /**
     * Null after bbInit; bb_app_AppDevice.g_new sets it.
     */
    static gxtkGraphics bb_graphics_device;
    static bb_graphics_GraphicsContext bb_graphics_context;
    /**
     * The device while a render runs, null outside one.
     */
    static gxtkGraphics bb_graphics_renderDevice;

    public static int bb_graphics_SetGraphicsDevice(gxtkGraphics t_dev) {
        bb_graphics_device = t_dev;
        return 0;
    }

    /**
     * Null when the file is missing. The frames lie side by side across the image.
     */
    public static bb_graphics_Image bb_graphics_LoadImage(String t_path, int t_frameCount, int t_flags) {
        // t_frameCount must be at least 1, since zero divides by zero below. The width is split
        // evenly: a 400-px surface with 4 frames gives 100-px frames at x 0, 100, 200 and 300,
        // each the full height; any remainder is dropped (402 / 4 is still 100).
        gxtkSurface t_surface = bb_graphics_device.LoadSurface(bb_data.bb_data_FixDataPath(t_path));
        if (t_surface == null) {
            return null;
        }
        return new bb_graphics_Image().g_new().m_Init(t_surface, 0, 0, t_surface.Width() / t_frameCount, t_surface.Height(), t_frameCount, t_flags);
    }

    /**
     * Null when the file is missing. The frames are cut left to right, then row after row.
     */
    public static bb_graphics_Image bb_graphics_LoadImage2(String t_path, int t_frameWidth, int t_frameHeight, int t_frameCount, int t_flags) {
        gxtkSurface t_surface = bb_graphics_device.LoadSurface(bb_data.bb_data_FixDataPath(t_path));
        if (t_surface == null) {
            return null;
        }
        // Frames wrap to the next row when the next one would pass the right edge: a 250-px-wide
        // surface cut into four 100x50 frames gives (0,0), (100,0), (0,50) and (100,50).
        return new bb_graphics_Image().g_new().m_Init(t_surface, 0, 0, t_frameWidth, t_frameHeight, t_frameCount, t_flags);
    }

    public static int bb_graphics_DeviceWidth() {
        return bb_graphics_device.Width();
    }

    public static int bb_graphics_DeviceHeight() {
        return bb_graphics_device.Height();
    }

    /**
     * Starts a render from the identity matrix, white and alpha 1.
     */
    public static int bb_graphics_BeginRender() {
        // A new context each frame puts the matrix back to identity and empties the push stack, so
        // nothing from the last frame carries over.
        bb_graphics_renderDevice = bb_graphics_device;
        bb_graphics_context = new bb_graphics_GraphicsContext().g_new();
        // Components run 0..255, so 255 is full white. These two calls go straight to
        // renderDevice, which is why it is set first.
        bb_graphics_SetColor(255.0f, 255.0f, 255.0f);
        bb_graphics_SetAlpha(1.0f);
        return 0;
    }

    public static int bb_graphics_EndRender() {
        // From here on, colour, Cls and draw calls meet a null renderDevice and throw, so they
        // must stay inside a render.
        bb_graphics_renderDevice = null;
        return 0;
    }

    public static int bb_graphics_Cls(float t_r, float t_g, float t_b) {
        bb_graphics_renderDevice.Cls(t_r, t_g, t_b);
        return 0;
    }

    public static int bb_graphics_SetColor(float t_r, float t_g, float t_b) {
        bb_graphics_renderDevice.SetColor(t_r, t_g, t_b);
        return 0;
    }

    public static int bb_graphics_SetAlpha(float t_alpha) {
        bb_graphics_renderDevice.SetAlpha(t_alpha);
        return 0;
    }

    public static int bb_graphics_PushMatrix() {
        bb_graphics_GraphicsContext t_c = bb_graphics_context;
        // The stack is 6 * 32 floats, six per matrix, so at most 32 pushes may be open at once
        // within one render.
        int t_sp = t_c.f_matrixSp;
        t_c.f_matrixStack[t_sp] = t_c.f_ix;
        t_c.f_matrixStack[t_sp + 1] = t_c.f_iy;
        t_c.f_matrixStack[t_sp + 2] = t_c.f_jx;
        t_c.f_matrixStack[t_sp + 3] = t_c.f_jy;
        t_c.f_matrixStack[t_sp + 4] = t_c.f_tx;
        t_c.f_matrixStack[t_sp + 5] = t_c.f_ty;
        t_c.f_matrixSp = t_sp + 6;
        return 0;
    }

    public static int bb_graphics_PopMatrix() {
        bb_graphics_GraphicsContext t_c = bb_graphics_context;
        // Each pop needs an earlier push in the same render; with none, t_sp is -6 and the read
        // falls outside the array.
        int t_sp = t_c.f_matrixSp - 6;
        t_c.f_ix = t_c.f_matrixStack[t_sp];
        t_c.f_iy = t_c.f_matrixStack[t_sp + 1];
        t_c.f_jx = t_c.f_matrixStack[t_sp + 2];
        t_c.f_jy = t_c.f_matrixStack[t_sp + 3];
        t_c.f_tx = t_c.f_matrixStack[t_sp + 4];
        t_c.f_ty = t_c.f_matrixStack[t_sp + 5];
        t_c.f_matrixSp = t_sp;
        return 0;
    }

    /**
     * Multiplies the current matrix by the given one, which then applies first.
     */
    public static int bb_graphics_Transform(float t_ix, float t_iy, float t_jx, float t_jy, float t_tx, float t_ty) {
        bb_graphics_GraphicsContext t_c = bb_graphics_context;
        // Worked example: Translate(10, 0) and then Scale(2, 2) leave ix = 2 and tx = 10, so x = 5
        // maps to 5 * 2 + 10 = 20. The later call's matrix acts on the point first.
        float t_ix2 = t_ix * t_c.f_ix + t_iy * t_c.f_jx;
        float t_iy2 = t_ix * t_c.f_iy + t_iy * t_c.f_jy;
        float t_jx2 = t_jx * t_c.f_ix + t_jy * t_c.f_jx;
        float t_jy2 = t_jx * t_c.f_iy + t_jy * t_c.f_jy;
        float t_tx2 = t_tx * t_c.f_ix + t_ty * t_c.f_jx + t_c.f_tx;
        float t_ty2 = t_tx * t_c.f_iy + t_ty * t_c.f_jy + t_c.f_ty;
        t_c.f_ix = t_ix2;
        t_c.f_iy = t_iy2;
        t_c.f_jx = t_jx2;
        t_c.f_jy = t_jy2;
        t_c.f_tx = t_tx2;
        t_c.f_ty = t_ty2;
        return 0;
    }

    public static int bb_graphics_Translate(float t_x, float t_y) {
        return bb_graphics_Transform(1.0f, 0.0f, 0.0f, 1.0f, t_x, t_y);
    }

    public static int bb_graphics_Scale(float t_x, float t_y) {
        return bb_graphics_Transform(t_x, 0.0f, 0.0f, t_y, 0.0f, 0.0f);
    }

    /**
     * The angle is in degrees.
     */
    public static int bb_graphics_Rotate(float t_angle) {
        float t_cos = (float) Math.cos(bb_std_lang.D2R * t_angle);
        float t_sin = (float) Math.sin(bb_std_lang.D2R * t_angle);
        // For 90 degrees, cos is about 0 and sin is 1, giving ix 0, iy -1, jx 1, jy 0, so the
        // point (1, 0) goes to about (0, -1).
        return bb_graphics_Transform(t_cos, -t_sin, t_sin, t_cos, 0.0f, 0.0f);
    }

    private static void bb_graphics_ApplyMatrix() {
        bb_graphics_GraphicsContext t_c = bb_graphics_context;
        bb_graphics_renderDevice.SetMatrix(t_c.f_ix, t_c.f_iy, t_c.f_jx, t_c.f_jy, t_c.f_tx, t_c.f_ty);
    }

    /**
     * Draws one frame with its handle at (x, y), under the current matrix and alpha.
     */
    public static int bb_graphics_DrawImage(bb_graphics_Image t_image, float t_x, float t_y, int t_frame) {
        // The device only receives the matrix here, so Transform calls made after this draw do not
        // move it.
        bb_graphics_ApplyMatrix();
        // The handle comes off before the matrix applies. A 100x50 image with MidHandle has handle
        // (50, 25), so drawing it at (200, 300) puts its top-left at (150, 275). t_frame must lie
        // in 0 to frame count - 1.
        bb_graphics_renderDevice.DrawSurface2(t_image.f_surface, t_x - t_image.f_tx, t_y - t_image.f_ty, t_image.f_framesX[t_frame], t_image.f_framesY[t_frame], t_image.f_width, t_image.f_height);
        return 0;
    }

    public static int bb_graphics_DrawRect(float t_x, float t_y, float t_w, float t_h) {
        bb_graphics_ApplyMatrix();
        // Unlike DrawImage, no handle is subtracted; (x, y) is passed on as given.
        bb_graphics_renderDevice.DrawRect(t_x, t_y, t_w, t_h);
        return 0;
    }
}
