package com.sysato.santaclausfree;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: resets the globals and runs the game, which builds the runtime that owns the view
 * and the loop.
 */
public class MonkeyGame extends Activity {
    /**
     * The running activity, which the runtime puts its view on.
     */
    static MonkeyGame activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before bbInit and bbMain, since the runtime they build puts its view on this
        // activity.
        activity = this;
        bb_.bbInit();
        bb_.bbMain();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume reach the game only through the device.
        bb_app.bb_app_device.Suspend();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bb_app.bb_app_device.Resume();
    }
}
