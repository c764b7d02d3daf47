/*
 * g_new installs a new bb_app_AppDevice bound to this app as the shared device. The lifecycle
 * hooks do nothing and return 0.
 */
package com.sysato.santaclausfree;

class bb_app_App {
    public bb_app_App g_new() {
        bb_app.bb_app_device = new bb_app_AppDevice().g_new(this);
        return this;
    }

    public int m_OnCreate() {
        return 0;
    }

    public int m_OnUpdate() {
        return 0;
    }

    public int m_OnSuspend() {
        return 0;
    }

    public int m_OnResume() {
        return 0;
    }

    public int m_OnRender() {
        return 0;
    }

    public int m_OnLoading() {
        return 0;
    }
}
