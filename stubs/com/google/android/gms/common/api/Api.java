package com.google.android.gms.common.api;

/** Stand-in for a Google Play services API handle (play-services-base's Play services host can't run here). */
public final class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
