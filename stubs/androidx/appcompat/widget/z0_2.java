package androidx.appcompat.widget;

/** Stand-in for a shrunk build's lambda holder, posted after the select screen's apply; it has nothing left to do. */
public final class z0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public z0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
