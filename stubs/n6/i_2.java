package n6;

import android.util.Log;

/** Stand-in for the billing library's logger (a shrunk build's name). */
public final class i_2 {
    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable thrown) {
        Log.w(tag, message, thrown);
    }
}
