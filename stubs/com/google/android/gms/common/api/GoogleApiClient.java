package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Play services client (its host can't run here): it only tracks whether it is connected. */
public final class GoogleApiClient {
    private final List<Api> apis;
    private boolean connected;

    private GoogleApiClient(List<Api> apis) {
        this.apis = apis;
    }

    /**
     * Sets the state at once, unlike the real client, which connects asynchronously and reports
     * through callbacks.
     */
    public void connect() {
        connected = !apis.isEmpty();
    }

    public void blockingConnect() {
        connect();
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(apis);
        }
    }
}
