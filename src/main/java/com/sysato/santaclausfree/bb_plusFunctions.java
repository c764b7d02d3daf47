/*
 * Static helpers for integer grids, trimmed image grabs, and the angle and distance between two
 * points.
 */
package com.sysato.santaclausfree;

class bb_plusFunctions {
    public static int[][] bb_plusFunctions_Allocate2DMatriz(int lenX, int lenY) {
        // Each row is a separate array of lenY ints, all zero on creation. A lenX of 0 gives an
        // empty outer array.
        int[][] tempMatrix = new int[lenX][];
        for (int i = 0; i < lenX; i++) {
            tempMatrix[i] = new int[lenY];
        }
        return tempMatrix;
    }

    /**
     * lenX and lenY must not exceed the matrix sizes, or indexing throws.
     */
    public static int bb_plusFunctions_ResetMatriz(int[][] matrix, int lenX, int lenY) {
        for (int mx = 0; mx < lenX; mx++) {
            for (int my = 0; my < lenY; my++) {
                matrix[mx][my] = 0;
            }
        }
        return 0;
    }

    public static bb_graphics_Image bb_plusFunctions_CroppedImage(bb_graphics_Image img, int xx, int yy, int rightCut, int bottomCut, int frame) {
        // Grabs from xx, yy at the source's full size minus the cuts: a width of 100 with rightCut
        // 10 grabs 90 pixels across.
        return img.m_GrabImage(xx, yy, img.m_Width() - rightCut, img.m_Height() - bottomCut, frame, bb_graphics_Image.g_DefaultFlags);
    }

    public static bb_graphics_Image bb_plusFunctions_CroppedImage2(bb_graphics_Image img, int frame) {
        return img.m_GrabImage(0, 0, img.m_Width() - 1, img.m_Height() - 1, frame, bb_graphics_Image.g_DefaultFlags);
    }

    public static float bb_plusFunctions_AnguloObjetivo(float x, float y, float targetX, float targetY) {
        // atan2 of dy and dx gives -180 to 180 degrees, and negatives get 360 added, so the result
        // lies in [0, 360). For example, target (0,-1) from (0,0) gives -90, then 270.
        float angle = (float) (Math.atan2(targetY - y, targetX - x) * bb_std_lang.R2D);
        if (angle < 0.0f) {
            angle += 360.0f;
        }
        return angle;
    }

    public static float bb_plusFunctions_DistanciaEntreDosPuntos(float x, float y, float x2, float y2) {
        float side1 = bb_math.bb_math_Abs2(x - x2);
        float side2 = bb_math.bb_math_Abs2(y - y2);
        // The Euclidean distance: (0,0) to (3,4) gives 5.
        return (float) Math.sqrt((side1 * side1) + (side2 * side2));
    }
}
