package com.sysato.santaclausfree;

// Stand-in for the engine runtime's renderer, which is not here: it draws with android.graphics
// on a bitmap the size of the screen, which the game's view shows.

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import java.io.IOException;
import java.io.InputStream;

class gxtkGraphics {
    final Bitmap bitmap;
    final Canvas canvas;
    final Paint paint = new Paint();
    final Matrix matrix = new Matrix();

    gxtkGraphics(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint.setFilterBitmap(true);
    }

    int Width() {
        return bitmap.getWidth();
    }

    int Height() {
        return bitmap.getHeight();
    }

    /**
     * Null when the asset is missing or is no image.
     */
    gxtkSurface LoadSurface(String path) {
        try (InputStream in = gxtkApp.OpenAsset(path)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            return image == null ? null : new gxtkSurface(image);
        } catch (IOException e) {
            return null;
        }
    }

    int Cls(float r, float g, float b) {
        canvas.drawColor(Color.rgb((int) r, (int) g, (int) b));
        return 0;
    }

    int SetColor(float r, float g, float b) {
        paint.setColor(Color.argb(paint.getAlpha(), (int) r, (int) g, (int) b));
        return 0;
    }

    int SetAlpha(float alpha) {
        paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha * 255))));
        return 0;
    }

    int SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
        matrix.setValues(new float[] {ix, jx, tx, iy, jy, ty, 0, 0, 1});
        canvas.setMatrix(matrix);
        return 0;
    }

    int DrawRect(float x, float y, float w, float h) {
        canvas.drawRect(x, y, x + w, y + h, paint);
        return 0;
    }

    /**
     * Draws the part (srcx, srcy, srcw, srch) of the surface at (x, y); a part of no size draws
     * nothing.
     */
    int DrawSurface2(gxtkSurface surface, float x, float y, int srcx, int srcy, int srcw, int srch) {
        if (srcw <= 0 || srch <= 0) return 0;
        canvas.drawBitmap(surface.bitmap, new Rect(srcx, srcy, srcx + srcw, srcy + srch), new RectF(x, y, x + srcw, y + srch), paint);
        return 0;
    }
}
