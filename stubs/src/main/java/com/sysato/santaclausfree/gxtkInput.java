package com.sysato.santaclausfree;

// Stand-in for the engine runtime's touch device, which is not here: the game's view feeds it
// its touch events, in screen pixels. Only the first finger (0) is followed.

import android.view.MotionEvent;

class gxtkInput {
    boolean down = false;
    int hits = 0;
    float x = 0;
    float y = 0;

    void OnTouch(MotionEvent event) {
        x = event.getX();
        y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            down = true;
            hits++;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            down = false;
        }
    }

    /**
     * The app's tick has read this tick's hits.
     */
    void EndTick() {
        hits = 0;
    }

    int TouchHit(int finger) {
        return finger == 0 ? hits : 0;
    }

    int TouchDown(int finger) {
        return finger == 0 && down ? 1 : 0;
    }

    float TouchX(int finger) {
        return x;
    }

    float TouchY(int finger) {
        return y;
    }
}
