/*
 * Prints the device width, then starts the ad service with the given unit id and returns the
 * service's result.
 */
package com.sysato.santaclausfree;

class bb_AdMob {
    public static boolean bb_AdMob_AdMobInit(String t_UNIT_ID) {
        bb_std_lang.print(String.valueOf(bb_graphics.bb_graphics_DeviceWidth()));
        return admob.Start(t_UNIT_ID);
    }
}
