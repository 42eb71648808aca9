/*
 * Builds one Wear data item from the activity's current selection and pushes it through the
 * Wearable data client. run takes the background path at the selected position and loads that
 * image and the face's JSON from the app's assets. It fills the map with the watch type, the clock
 * format, the single background and fields that depend on the watch type. After the put is issued
 * it records the position in preferences and shows a toast. Any failure along the way is rethrown
 * as one unchecked exception.
 */
package app.subscribe;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSelectWatchBGActivity;
import helpers.PreferenceBilling;

/**
 * Sends the selected background to the watch as the /ukflagmedata data item the watch's listener
 * service reads, remembers it as the last position for the watch type and tells the user.
 */
public final class BackgroundSelectedCallback implements Runnable {
    /**
     * Supplies the watch type, the background paths, the selected index, and the Context used for
     * assets, clock format, the data client and preferences.
     */
    public final UKFlagSelectWatchBGActivity activity;

    public BackgroundSelectedCallback(UKFlagSelectWatchBGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            boolean digital = activity.isDigitalWatch;
            // selectedPos must index selectedUrls; an empty list or an out-of-range position
            // throws here and surfaces as the IllegalStateException below.
            String url = activity.selectedUrls.get(activity.selectedPos);
            // The JSON is parsed for both watch types, but its fields are read only on the analog
            // branch; the digital branch forwards the raw text instead.
            String jsonString = new String(readAsset("ukflag/ukflag_data.json"), StandardCharsets.UTF_8);
            JSONObject faceData = new JSONObject(jsonString);
            PutDataMapRequest request = PutDataMapRequest.create("/ukflagmedata");
            DataMap map = request.getDataMap();
            map.putBoolean("type", digital);
            map.putBoolean("is24Hour", DateFormat.is24HourFormat(activity));
            // The asset key names both the asset and the file the watch saves it as.
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            // size and the key "0" form a one-entry list of file names, indexed from "0", beside
            // the asset keyed by the same name. A url of "backgrounds/digital/a.png" gives
            // "a.png"; a url with no '/' gets -1 from lastIndexOf, so the whole url is kept.
            map.putInt("size", 1);
            map.putString("0", fileName);
            map.putAsset(fileName, Asset.createFromBytes(readAsset(url)));
            // A fresh timestamp makes every put differ from the last one, so sending the same
            // background again still changes the data item.
            map.putLong("time", System.currentTimeMillis());
            if (digital) {
                map.putString("jsonString", jsonString);
            } else {
                map.putInt("hour_offset", faceData.getInt("hour_offset"));
                map.putInt("minute_offset", faceData.getInt("minute_offset"));
                map.putInt("second_offset", faceData.getInt("second_offset"));
                map.putString("complication_color", faceData.getString("complication_color"));
            }
            // The returned task is not awaited, so the preference write and the toast below follow
            // the queuing of the request, not its delivery.
            Wearable.getDataClient(activity).putDataItem(request.asPutDataRequest());
            // Digital and analog keep separate remembered positions.
            new PreferenceBilling(activity).putInt(digital ? "selected_digital_last_pos" : "selected_analog_last_pos", activity.selectedPos);
            Toast.makeText(activity, "Background sent to the watch", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Wrapping turns the checked asset, JSON and I/O exceptions into one unchecked
            // exception, which run can throw because Runnable.run declares none.
            throw new IllegalStateException("Could not send the background", e);
        }
    }

    /**
     * Reads a whole asset into memory; try-with-resources closes the stream even when the read
     * fails.
     */
    private byte[] readAsset(String path) throws java.io.IOException {
        try (InputStream stream = activity.getAssets().open(path)) {
            return IOUtils.toByteArray(stream);
        }
    }
}
