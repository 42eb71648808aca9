package com.google.nativetemplates.utils;

import android.app.Activity;

/** Stand-in for the app-open ad's callback: when the ad is done, the manager is freed and the listener told. */
public final class i_2 {
    private final BaseApplication.a_2 manager;
    private final BaseApplication.b_2 listener;
    private final Activity activity;

    public i_2(BaseApplication.a_2 manager, BaseApplication.b_2 listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    public void a() {
        manager.a = null;
        manager.c = false;
        listener.a();
        manager.b(activity);
    }
}
