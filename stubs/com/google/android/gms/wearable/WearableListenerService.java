package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the service the wear host delivers data changes and messages to; under Robolectric a caller calls them. */
public abstract class WearableListenerService extends Service {
    /**
     * Returns null, where the real service returns the binder that the wear host binds to.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
