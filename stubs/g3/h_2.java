package g3;

import java.util.List;

/** Stand-in for the listener that hears purchase updates. */
public interface h_2 {
    void e(e_2 result, List purchases);
}
