/*
 * Sends one text message to every watch currently reachable through the wearable data layer, and
 * logs for each watch whether the send worked. run connects the client, asks for the connected
 * nodes, then sends and waits on one watch after another before it disconnects. Because of this,
 * the total time grows with the number of watches.
 */
package handlers;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.nio.charset.StandardCharsets;

/** Sends a message on /message_path to every connected watch. It blocks, so it runs on its own thread. */
public final class ToggleShortcutTask implements Runnable {
    public final GoogleApiClient client;
    public final String message;
    public final Activity activity;

    public ToggleShortcutTask(GoogleApiClient client, String message, Activity activity) {
        this.client = client;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public final void run() {
        client.blockingConnect();
        for (Node node : Wearable.NodeApi.getConnectedNodes(client).await().getNodes()) {
            // The text goes as UTF-8 bytes on the fixed path /message_path. A failed send is only
            // logged, and the loop goes on to the next watch.
            boolean sent = Wearable.MessageApi.sendMessage(client, node.getId(), "/message_path", message.getBytes(StandardCharsets.UTF_8)).await().getStatus().isSuccess();
            Log.d("ToggleShortcutTask", "message " + message + " to " + node.getDisplayName() + " sent: " + sent);
        }
        client.disconnect();
    }
}
