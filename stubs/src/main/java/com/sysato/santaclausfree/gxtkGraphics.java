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
    final float[] matrixValues = {1, 0, 0, 0, 1, 0, 0, 0, 1};
    final Rect source = new Rect();
    final RectF target = new RectF();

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
        matrixValues[0] = ix;
        matrixValues[1] = jx;
        matrixValues[2] = tx;
        matrixValues[3] = iy;
        matrixValues[4] = jy;
        matrixValues[5] = ty;
        matrix.setValues(matrixValues);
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
        source.set(srcx, srcy, srcx + srcw, srcy + srch);
        target.set(x, y, x + srcw, y + srch);
        canvas.drawBitmap(surface.bitmap, source, target, paint);
        return 0;
    }
}
