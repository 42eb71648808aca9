package com.google.android.gms.wearable;

/** Stand-in for a binary asset carried by a data item. */
public final class Asset {
    final byte[] data;

    private Asset(byte[] data) {
        this.data = data;
    }

    public static Asset createFromBytes(byte[] data) {
        return new Asset(data.clone());
    }
}
