package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Stand-in for the message API: a message to a connected node is kept in Wearable.sentMessages. */
public final class MessageApi {
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        if (!client.isConnected() || Wearable.findNode(nodeId) == null) {
            return new PendingResult<>(new SendMessageResult(new Status(CommonStatusCodes.ERROR)));
        }
        // Nothing is delivered: the message is only added to this list, whereas Play services
        // sends it to the node.
        Wearable.sentMessages.add(new MessageEvent(nodeId, path, data));
        return new PendingResult<>(new SendMessageResult(Status.RESULT_SUCCESS));
    }

    public static final class SendMessageResult {
        private final Status status;

        SendMessageResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }
}
