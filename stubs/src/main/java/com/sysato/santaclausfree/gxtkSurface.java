package com.sysato.santaclausfree;

// Stand-in for the engine runtime's image surface, which is not here: a decoded bitmap.

import android.graphics.Bitmap;

class gxtkSurface {
    final Bitmap bitmap;

    gxtkSurface(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    int Width() {
        return bitmap.getWidth();
    }

    int Height() {
        return bitmap.getHeight();
    }
}
