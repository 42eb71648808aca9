package core;

/** Stand-in for the in-app update library's update type. */
public enum UpdateType {
    FLEXIBLE
}
