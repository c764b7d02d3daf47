package com.sysato.santaclausfree;

/**
 * The current matrix (x' = x*ix + y*jx + tx, y' = x*iy + y*jy + ty) with its stack.
 */
class bb_graphics_GraphicsContext {
    float f_ix = 1.0f;
    float f_iy = 0.0f;
    float f_jx = 0.0f;
    float f_jy = 1.0f;
    float f_tx = 0.0f;
    float f_ty = 0.0f;
    /**
     * Room for 32 matrices; f_matrixSp counts floats, not matrices.
     */
    float[] f_matrixStack = new float[6 * 32];
    int f_matrixSp = 0;

    public bb_graphics_GraphicsContext g_new() {
        return this;
    }
}
