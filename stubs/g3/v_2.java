package g3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Stand-in for the billing service connection: i is its lock, k_2 its listener, j whether it is disconnected. */
public final class v_2 implements ServiceConnection {
    public final Object i = new Object();
    public c_2 k_2;
    public boolean j;

    /**
     * This does nothing, so the listener k_2 is never told of a connected billing service.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
