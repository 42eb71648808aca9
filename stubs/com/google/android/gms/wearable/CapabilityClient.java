package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the capability client: the connected nodes that declare a capability. */
public final class CapabilityClient {
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    /**
     * nodeFilter is ignored here; the real client's FILTER_REACHABLE returns only reachable nodes.
     */
    public Task<CapabilityInfo> getCapability(String name, int nodeFilter) {
        Set<Node> found = new HashSet<>();
        for (Node node : Wearable.nodes) {
            if (node.capabilities.contains(name)) {
                found.add(node);
            }
        }
        return Tasks.forResult(new CapabilityInfo(name, found));
    }
}
