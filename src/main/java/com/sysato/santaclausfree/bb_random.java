/*
 * Produces linear congruential random floats from one shared static seed, which starts at 0.
 */
package com.sysato.santaclausfree;

class bb_random {
    static int bb_random_Seed;

    public static float bb_random_Rnd() {
        // Int overflow wraps, so the arithmetic is modulo 2^32. Bits 8 to 31 are masked to 24 bits
        // and divided by 2^24, giving [0, 1).
        bb_random_Seed = (bb_random_Seed * 1664525) + 1013904223;
        return ((bb_random_Seed >> 8) & 16777215) / 1.6777216E7f;
    }

    public static float bb_random_Rnd2(float low, float high) {
        // The result lies in [low, high).
        return bb_random_Rnd3(high - low) + low;
    }

    public static float bb_random_Rnd3(float range) {
        return bb_random_Rnd() * range;
    }
}
