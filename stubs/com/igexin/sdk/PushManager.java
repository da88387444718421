/*
 * Stands in for the Getui push SDK (com.igexin.sdk), which no registry here serves.
 * A small replacement written from the app's call sites: nothing is pushed here; it only lets
 * the app's push code compile and run.
 */
package com.igexin.sdk;

import android.content.Context;

/**
 * The push SDK's manager. There is no push server here: feedback is not sent.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The app's service that the SDK hands each arriving message to (onReceiveMessageData). */
    public Class<? extends GTIntentService> intentService;

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        this.intentService = userIntentService;
    }

    /**
     * Reports that a message was handled. Nothing to report to here, so this answers false.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
