/*
 * Static audio helpers route loading, playback and music calls through the device stored by
 * bb_audio_SetAudioDevice, which must run first. Paths for sounds and music pass through
 * bb_data_FixDataPath before reaching the device.
 */
package com.sysato.santaclausfree;

class bb_audio {
    static gxtkAudio bb_audio_device;

    public static int bb_audio_SetAudioDevice(gxtkAudio t_dev) {
        bb_audio_device = t_dev;
        return 0;
    }

    /**
     * Returns null rather than an empty Sound when the device yields no sample, so callers must
     * check the result.
     */
    public static bb_audio_Sound bb_audio_LoadSound(String t_path) {
        gxtkSample t_sample = bb_audio_device.LoadSample(bb_data.bb_data_FixDataPath(t_path));
        if (t_sample != null) {
            return new bb_audio_Sound().g_new(t_sample);
        }
        return null;
    }

    public static int bb_audio_PlaySound(bb_audio_Sound t_sound, int t_channel, int t_flags) {
        // A Sound with no sample, such as one built by g_new2, is skipped silently; a null t_sound
        // itself would throw.
        if (t_sound.f_sample != null) {
            bb_audio_device.PlaySample(t_sound.f_sample, t_channel, t_flags);
        }
        return 0;
    }

    public static int bb_audio_StopMusic() {
        bb_audio_device.StopMusic();
        return 0;
    }

    public static int bb_audio_MusicState() {
        return bb_audio_device.MusicState();
    }

    public static int bb_audio_PlayMusic(String t_path, int t_flags) {
        return bb_audio_device.PlayMusic(bb_data.bb_data_FixDataPath(t_path), t_flags);
    }

    public static int bb_audio_SetMusicVolume(float t_volume) {
        bb_audio_device.SetMusicVolume(t_volume);
        return 0;
    }
}
