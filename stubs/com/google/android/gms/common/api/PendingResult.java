package com.google.android.gms.common.api;

/** Stand-in for a pending Google Play services result: the wear stand-in answers at once, so await returns it. */
public final class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
