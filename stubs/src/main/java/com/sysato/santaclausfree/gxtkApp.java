package com.sysato.santaclausfree;

// Stand-in for the engine runtime's app layer and main loop, which is not here: it puts the game's
// view on the running MonkeyGame, ticks the game on the main looper and keeps its saved state.

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.IOException;
import java.io.InputStream;

class gxtkApp {
    final MonkeyGame activity = MonkeyGame.activity;
    final gxtkGraphics graphics = new gxtkGraphics(activity);
    final gxtkInput input = new gxtkInput();
    final gxtkAudio audio = new gxtkAudio();
    final long startMillis = SystemClock.uptimeMillis();
    final Handler handler = new Handler(Looper.getMainLooper());
    int updateRate = 60;
    boolean created = false;
    boolean running = false;

    final View view = new View(activity) {
        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(graphics.bitmap, 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            input.OnTouch(event);
            return true;
        }
    };

    /**
     * One update, then one render of what it left, then the touch hits of this tick are spent.
     */
    final Runnable tick = new Runnable() {
        public void run() {
            handler.postDelayed(this, 1000 / updateRate);
            OnUpdate();
            OnRender();
            view.invalidate();
            input.EndTick();
        }
    };

    gxtkApp() {
        activity.setContentView(view);
        // The game object is complete only once its constructor chain has returned.
        handler.post(new Runnable() {
            public void run() {
                OnCreate();
                created = true;
                StartTicks();
            }
        });
    }

    /**
     * Opens an asset by the game's path: monkey://data/NAME is the asset monkey/NAME.
     */
    static InputStream OpenAsset(String path) throws IOException {
        String prefix = "monkey://data/";
        String name = path.startsWith(prefix) ? "monkey/" + path.substring(prefix.length()) : path;
        return MonkeyGame.activity.getAssets().open(name);
    }

    static boolean AssetExists(String path) {
        try (InputStream in = OpenAsset(path)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    gxtkGraphics GraphicsDevice() {
        return graphics;
    }

    gxtkInput InputDevice() {
        return input;
    }

    gxtkAudio AudioDevice() {
        return audio;
    }

    int MilliSecs() {
        return (int) (SystemClock.uptimeMillis() - startMillis);
    }

    int SetUpdateRate(int hertz) {
        updateRate = hertz;
        return 0;
    }

    String LoadState() {
        return activity.getSharedPreferences("gxtkAppState", Context.MODE_PRIVATE).getString("state", "");
    }

    int SaveState(String state) {
        activity.getSharedPreferences("gxtkAppState", Context.MODE_PRIVATE).edit().putString("state", state).commit();
        return 0;
    }

    void Suspend() {
        if (!running) return;
        running = false;
        handler.removeCallbacks(tick);
        OnSuspend();
    }

    void Resume() {
        if (!created || running) return;
        OnResume();
        StartTicks();
    }

    private void StartTicks() {
        running = true;
        handler.postDelayed(tick, 1000 / updateRate);
    }

    int OnCreate() {
        return 0;
    }

    int OnUpdate() {
        return 0;
    }

    int OnRender() {
        return 0;
    }

    int OnSuspend() {
        return 0;
    }

    int OnResume() {
        return 0;
    }
}
