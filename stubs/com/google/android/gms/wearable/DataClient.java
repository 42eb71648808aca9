package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Stand-in for the data client: an item put is kept in Wearable.dataItems; an asset's bytes come back as a stream. */
public final class DataClient {
    public Task<DataItem> putDataItem(PutDataRequest request) {
        // The host is always local here; real data item URIs carry the source node id as host.
        DataItem item = new DataItem(new Uri.Builder().scheme("wear").authority("local").path(request.path).build(), request.dataMap);
        Wearable.dataItems.add(item);
        return Tasks.forResult(item);
    }

    public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) {
        return Tasks.forResult(new GetFdForAssetResponse(asset.data));
    }

    public static final class GetFdForAssetResponse {
        private final byte[] data;

        GetFdForAssetResponse(byte[] data) {
            this.data = data;
        }

        public InputStream getInputStream() {
            return new ByteArrayInputStream(data);
        }
    }
}
