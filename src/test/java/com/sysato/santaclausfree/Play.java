package com.sysato.santaclausfree;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part for a run or a test: starts MonkeyGame, moves the clock and touches the
 * game's view, in screen pixels.
 */
class Play {
    /**
     * Must stay below controller: field initializers run in order, so f_app is read only after the
     * activity has been set up.
     */
    final ActivityController<MonkeyGame> controller = Robolectric.buildActivity(MonkeyGame.class).setup();
    final bb__MyApp app = (bb__MyApp) bb_app.bb_app_device.f_app;

    /**
     * With the main looper paused, this moves the clock and runs every task due by then, so game
     * ticks happen only inside waits.
     */
    void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        bb_app.bb_app_device.view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched, so nothing may keep it.
        event.recycle();
    }

    /**
     * No time passes between down and up, so no tick sees the finger held; only the hit is
     * counted.
     */
    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Holds the finger down from (x1, y1) and moves it to (x2, y2) over ms, one step a tick, lifts it
     * a tick later and waits one more.
     */
    void drag(float x1, float y1, float x2, float y2, long ms) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // One step per 33 ms tick, at least one: 300 ms gives 9 steps of 33 ms (297 ms in all),
        // and 20 ms gives 1 step of 20 ms.
        long steps = Math.max(1, ms / 33);
        for (long i = 1; i <= steps; i++) {
            waitMs(ms / steps);
            // At i == steps the fractions are exact, so the last move lands on (x2, y2).
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
        }
        // Lets a tick see the finger held at the end point before it is lifted.
        waitMs(33);
        touch(MotionEvent.ACTION_UP, x2, y2);
        waitMs(33);
    }

    float screenX(float gameX) {
        // Example: an offset of 40 and a ratio of 1.5 put game x 100 at screen x 190.
        return bb_screen_ratio.bb_screen_ratio_HorizontalOffSet + gameX * bb_screen_ratio.bb_screen_ratio_GameRatioX;
    }

    float screenY(float gameY) {
        return bb_screen_ratio.bb_screen_ratio_VerticalOffSet + gameY * bb_screen_ratio.bb_screen_ratio_GameRatioY;
    }

    void tapGame(float x, float y) {
        tap(screenX(x), screenY(y));
    }

    void dragGame(float x1, float y1, float x2, float y2, long ms) {
        drag(screenX(x1), screenY(y1), screenX(x2), screenY(y2), ms);
    }

    /**
     * Makes a snowball at (x, y) in the strip above the bottom and pulls it down by pull, all in
     * game pixels.
     */
    void throwBall(float x, float y, float pull) {
        tapGame(x, y);
        // Gives the ticks time to handle the tap before the drag starts.
        waitMs(300);
        dragGame(x, y, x, y + pull, 300);
    }

    /**
     * Waits a tick at a time until the condition holds, at most maxMs; tells whether it held.
     */
    boolean waitFor(java.util.function.BooleanSupplier condition, long maxMs) {
        // The clock moves in whole ticks, so a wait can run past maxMs by under 33 ms: maxMs 100
        // waits up to 132 ms.
        for (long t = 0; t < maxMs && !condition.getAsBoolean(); t += 33) {
            waitMs(33);
        }
        return condition.getAsBoolean();
    }

    /**
     * Waits until the game shows the scene estado with no fade running.
     */
    boolean waitForScene(int estado) {
        // False if the scene is not reached within 15 s.
        return waitFor(() -> bb_globals_const.bb_globals_const_estado == estado && !app.f_fader_in && !app.f_fader_out, 15000);
    }

    /**
     * Saves the frame the game rendered last as target/NAME.
     */
    void shot(String name) throws IOException {
        // The path is relative to the working directory, and this throws if target/ is missing
        // there.
        try (OutputStream out = new FileOutputStream("target/" + name)) {
            bb_app.bb_app_device.graphics.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Runs one step of a play script: wait MS, tap X Y, drag X1 Y1 X2 Y2 MS, shot NAME.png.
     */
    void step(String step) throws IOException {
        // Coordinates here are screen pixels, not game pixels. A missing argument or a bad number
        // throws.
        String[] w = step.trim().split("\\s+");
        switch (w[0]) {
            case "wait": waitMs(Long.parseLong(w[1])); break;
            case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
            case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]), Long.parseLong(w[5])); break;
            case "shot": shot(w[1]); break;
            default: throw new IllegalArgumentException("unknown step: " + step);
        }
    }
}
