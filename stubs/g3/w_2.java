package g3;

/** Stand-in for the billing client's fixed results: j = service disconnected, o = feature not supported. */
public final class w_2 {
    public static final e_2 j = new e_2(-1);
    public static final e_2 o = new e_2(-2);
    public static final e_2 timeout = new e_2(-3);
}
