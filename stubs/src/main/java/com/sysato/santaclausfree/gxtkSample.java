package com.sysato.santaclausfree;

// Stand-in for the engine runtime's loaded sound, which is not here: it names its asset.

class gxtkSample {
    final String path;

    gxtkSample(String path) {
        this.path = path;
    }
}
