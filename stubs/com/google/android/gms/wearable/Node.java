package com.google.android.gms.wearable;

import java.util.Set;

/** Stand-in for a connected wear device, with the capabilities its installed apps declare and its companion package. */
public final class Node {
    private final String id;
    private final String displayName;
    final Set<String> capabilities;
    final String companionPackage;

    public Node(String id, String displayName, Set<String> capabilities, String companionPackage) {
        this.id = id;
        this.displayName = displayName;
        this.capabilities = capabilities;
        this.companionPackage = companionPackage;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
