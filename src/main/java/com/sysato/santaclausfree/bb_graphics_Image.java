package com.sysato.santaclausfree;

/**
 * Frames of one size cut from a surface; each frame is the top-left corner of its part.
 */
class bb_graphics_Image {
    static int g_DefaultFlags;
    static final int g_MidHandle = 1;

    gxtkSurface f_surface = null;
    int f_width = 0;
    int f_height = 0;
    float f_tx = 0.0f;
    float f_ty = 0.0f;
    int[] f_framesX = new int[0];
    int[] f_framesY = new int[0];

    public bb_graphics_Image g_new() {
        return this;
    }

    /**
     * Cuts t_nframes frames of t_width x t_height starting at (t_x, t_y): left to right, then row
     * after row across the surface.
     */
    public bb_graphics_Image m_Init(gxtkSurface t_surface, int t_x, int t_y, int t_width, int t_height, int t_nframes, int t_flags) {
        this.f_surface = t_surface;
        this.f_width = t_width;
        this.f_height = t_height;
        this.f_framesX = new int[t_nframes];
        this.f_framesY = new int[t_nframes];
        int t_fx = t_x;
        int t_fy = t_y;
        for (int t_i = 0; t_i < t_nframes; t_i++) {
            this.f_framesX[t_i] = t_fx;
            this.f_framesY[t_i] = t_fy;
            t_fx += t_width;
            // Wraps to t_x, not 0, once the next frame would pass the right edge. 40 px frames on
            // a 100 px surface sit at x 0 and 40, then at 0 on the next row.
            if (t_fx + t_width > t_surface.Width()) {
                t_fx = t_x;
                t_fy += t_height;
            }
        }
        if ((t_flags & g_MidHandle) != 0) {
            // Integer halves, so a 75 x 75 frame gets the handle (37, 37).
            m_SetHandle(t_width / 2, t_height / 2);
        }
        return this;
    }

    public int m_Width() {
        return this.f_width;
    }

    public int m_Height() {
        return this.f_height;
    }

    public int m_SetHandle(float t_tx, float t_ty) {
        this.f_tx = t_tx;
        this.f_ty = t_ty;
        return 0;
    }

    /**
     * A new image over the same surface, starting at (t_x, t_y) inside this image's first frame.
     * Nothing is copied, so any size may be asked for; a part of no size draws nothing.
     */
    public bb_graphics_Image m_GrabImage(int t_x, int t_y, int t_width, int t_height, int t_nframes, int t_flags) {
        // Offsets are taken from frame 0 only, whatever other frames this image has.
        return new bb_graphics_Image().g_new().m_Init(this.f_surface, this.f_framesX[0] + t_x, this.f_framesY[0] + t_y, t_width, t_height, t_nframes, t_flags);
    }
}
