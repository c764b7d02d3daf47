package com.sysato.santaclausfree;

/**
 * Joins the runtime's app layer to the game: it hands the devices to the modules and each event
 * on to the app.
 */
class bb_app_AppDevice extends gxtkApp {
    bb_app_App f_app = null;

    public bb_app_AppDevice g_new(bb_app_App t_app) {
        // The modules read these statics without null checks, so they are set before any event
        // reaches the app.
        bb_graphics.bb_graphics_SetGraphicsDevice(GraphicsDevice());
        bb_input.bb_input_SetInputDevice(InputDevice());
        bb_audio.bb_audio_SetAudioDevice(AudioDevice());
        this.f_app = t_app;
        return this;
    }

    @Override
    public int OnCreate() {
        return this.f_app.m_OnCreate();
    }

    @Override
    public int OnUpdate() {
        return this.f_app.m_OnUpdate();
    }

    @Override
    public int OnSuspend() {
        return this.f_app.m_OnSuspend();
    }

    @Override
    public int OnResume() {
        return this.f_app.m_OnResume();
    }

    @Override
    public int OnRender() {
        // Each frame starts on a fresh context, and the app's return value is dropped.
        bb_graphics.bb_graphics_BeginRender();
        this.f_app.m_OnRender();
        bb_graphics.bb_graphics_EndRender();
        return 0;
    }
}
