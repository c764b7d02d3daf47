/*
 * Static wrappers pass state loading and saving, the millisecond clock and the update rate to the
 * shared bb_app_device. That device must be set first, or each call throws a NullPointerException.
 */
package com.sysato.santaclausfree;

class bb_app {
    static bb_app_AppDevice bb_app_device;

    public static String bb_app_LoadState() {
        return bb_app_device.LoadState();
    }

    public static int bb_app_Millisecs() {
        return bb_app_device.MilliSecs();
    }

    public static int bb_app_SaveState(String t_state) {
        return bb_app_device.SaveState(t_state);
    }

    public static int bb_app_SetUpdateRate(int t_hertz) {
        return bb_app_device.SetUpdateRate(t_hertz);
    }
}
