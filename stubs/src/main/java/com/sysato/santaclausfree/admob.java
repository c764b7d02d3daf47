package com.sysato.santaclausfree;

// Stand-in for the ad banner service, which is not rebuilt here: no network and no ad. It keeps
// what the game asked of it.

class admob {
    static String unitId = null;
    static boolean started = false;
    static boolean top = false;
    static boolean shown = false;

    /**
     * Starts a new banner, not yet placed or shown.
     */
    static boolean Start(String id) {
        unitId = id;
        started = true;
        top = false;
        shown = false;
        return started;
    }

    static void Top() {
        top = true;
    }

    static void Show() {
        shown = true;
    }
}
