package com.sysato.santaclausfree;

class bb_input {
    /**
     * Null after bbInit; bb_app_AppDevice.g_new sets it.
     */
    static gxtkInput bb_input_device;

    public static int bb_input_SetInputDevice(gxtkInput t_dev) {
        bb_input_device = t_dev;
        return 0;
    }

    /**
     * How many times the finger went down since the last update.
     */
    public static int bb_input_TouchHit(int t_index) {
        // Every read in this class goes to the device unchecked, so it must be set first.
        return bb_input_device.TouchHit(t_index);
    }

    public static int bb_input_TouchDown(int t_index) {
        return bb_input_device.TouchDown(t_index);
    }

    public static float bb_input_TouchX(int t_index) {
        return bb_input_device.TouchX(t_index);
    }

    public static float bb_input_TouchY(int t_index) {
        return bb_input_device.TouchY(t_index);
    }
}
