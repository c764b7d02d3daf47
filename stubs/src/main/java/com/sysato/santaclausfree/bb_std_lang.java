package com.sysato.santaclausfree;

// Stand-in for the engine runtime's language helpers, which are not here.

import java.util.Arrays;
import java.util.regex.Pattern;

class bb_std_lang {
    static final double D2R = Math.PI / 180.0;
    static final double R2D = 180.0 / Math.PI;

    static void print(String text) {
        System.out.println(text);
    }

    static String[] stringArray(int length) {
        String[] array = new String[length];
        Arrays.fill(array, "");
        return array;
    }

    /**
     * Cuts at every literal occurrence of separator and keeps the empty pieces.
     */
    static String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator), -1);
    }

    static int arrayLength(Object[] array) {
        return array == null ? 0 : array.length;
    }
}
