/*
 * Gives the sign and the absolute value of ints and floats.
 */
package com.sysato.santaclausfree;

class bb_math {
    public static int bb_math_Sgn(int x) {
        return x < 0 ? -1 : x > 0 ? 1 : 0;
    }

    public static float bb_math_Sgn2(float x) {
        float f = 0.0f;
        if (x < f) {
            f = -1.0f;
        } else if (x > f) {
            f = 1.0f;
        }
        return f;
    }

    public static int bb_math_Abs(int x) {
        // Integer.MIN_VALUE overflows on negation and comes back unchanged.
        return x < 0 ? -x : x;
    }

    public static float bb_math_Abs2(float x) {
        // NaN fails x >= 0, so it is negated and still returns NaN.
        return !(x >= 0.0f) ? -x : x;
    }
}
