// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk). There is no push service here:
// initialize only records that the app started the SDK, no client id is ever handed out, and a
// message receipt is accepted once the SDK has been initialised.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean initialized;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return initialized && taskId != null && messageId != null;
    }
}
