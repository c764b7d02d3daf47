package com.sysato.santaclausfree;

// Stand-in for the engine runtime's audio device, which is not here. Nothing is mixed or heard:
// it checks that each sound exists and keeps what each channel and the music last played.

class gxtkAudio {
    final gxtkSample[] channels = new gxtkSample[32];
    String music = null;
    boolean musicPlaying = false;
    float musicVolume = 1;

    /**
     * Null when the asset is missing.
     */
    gxtkSample LoadSample(String path) {
        return gxtkApp.AssetExists(path) ? new gxtkSample(path) : null;
    }

    int PlaySample(gxtkSample sample, int channel, int flags) {
        channels[channel] = sample;
        return 0;
    }

    /**
     * -1 when the asset is missing.
     */
    int PlayMusic(String path, int flags) {
        if (!gxtkApp.AssetExists(path)) return -1;
        music = path;
        musicPlaying = true;
        return 0;
    }

    int StopMusic() {
        musicPlaying = false;
        return 0;
    }

    int MusicState() {
        return musicPlaying ? 1 : 0;
    }

    int SetMusicVolume(float volume) {
        musicVolume = volume;
        return 0;
    }
}
