package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Wear data layer of Google Play services, whose host can't run here. No watch
 * is connected until a test or a run adds one to nodes (a paired watch). Messages and data items
 * sent are kept in sentMessages and dataItems, where they can be read back and handed to the
 * watch side.
 */
public final class Wearable {
    public static final Api API = new Api("Wearable.API");
    public static final NodeApi NodeApi = new NodeApi();
    public static final MessageApi MessageApi = new MessageApi();

    public static final List<Node> nodes = new CopyOnWriteArrayList<>();
    public static final List<MessageEvent> sentMessages = new CopyOnWriteArrayList<>();
    public static final List<DataItem> dataItems = new CopyOnWriteArrayList<>();

    /**
     * The context is ignored and every call builds a new client, while the real
     * Wearable.getDataClient ties the client it returns to that context.
     */
    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }

    static Node findNode(String nodeId) {
        for (Node node : nodes) {
            if (node.getId().equals(nodeId)) {
                return node;
            }
        }
        return null;
    }
}
