package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the node API: the connected nodes, none while the client is not connected. */
public final class NodeApi {
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        List<Node> found = client.isConnected() ? new ArrayList<>(Wearable.nodes) : new ArrayList<>();
        return new PendingResult<>(new GetConnectedNodesResult(found));
    }

    /**
     * Lacks the getStatus method that Play services' result has.
     */
    public static final class GetConnectedNodesResult {
        private final List<Node> nodes;

        GetConnectedNodesResult(List<Node> nodes) {
            this.nodes = nodes;
        }

        public List<Node> getNodes() {
            return nodes;
        }
    }
}
