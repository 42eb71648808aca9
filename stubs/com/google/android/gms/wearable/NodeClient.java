package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the node client: connected nodes and each node's companion package. */
public final class NodeClient {
    public Task<List<Node>> getConnectedNodes() {
        // Already complete here; in Play services the task finishes asynchronously.
        return Tasks.forResult(new ArrayList<>(Wearable.nodes));
    }

    public Task<String> getCompanionPackageForNode(String nodeId) {
        Node node = Wearable.findNode(nodeId);
        if (node == null) {
            return Tasks.forException(new IllegalArgumentException("No connected node " + nodeId));
        }
        return Tasks.forResult(node.companionPackage);
    }
}
