package g3;

/** Stand-in for a billing result: a is the response code (0 = OK). */
public final class e_2 {
    public final int a;

    public e_2(int responseCode) {
        a = responseCode;
    }
}
