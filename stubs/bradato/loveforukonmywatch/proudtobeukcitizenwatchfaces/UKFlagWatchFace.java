package bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the watch face renderer, which is not rebuilt here: a plain service the listener service can look for. */
public class UKFlagWatchFace extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
