/*
 * Stands in for the StarrySky audio player library (com.lzx.starrysky), which no registry here
 * serves. A small replacement written from the app's call sites; it plays through
 * android.media.MediaPlayer.
 */
package com.lzx.starrysky.notification;

import android.app.PendingIntent;

/**
 * The intents the player notification's buttons send.
 */
public class NotificationConfig {
    private final PendingIntent playIntent;
    private final PendingIntent stopIntent;
    private final PendingIntent nextIntent;
    private final PendingIntent preIntent;

    private NotificationConfig(Builder builder) {
        this.playIntent = builder.playIntent;
        this.stopIntent = builder.stopIntent;
        this.nextIntent = builder.nextIntent;
        this.preIntent = builder.preIntent;
    }

    public PendingIntent getPlayIntent() {
        return playIntent;
    }

    public PendingIntent getStopIntent() {
        return stopIntent;
    }

    public PendingIntent getNextIntent() {
        return nextIntent;
    }

    public PendingIntent getPreIntent() {
        return preIntent;
    }

    /**
     * Only the four button intents can be set here; the library's builder offers more notification
     * settings.
     */
    public static class Builder {
        private PendingIntent playIntent;
        private PendingIntent stopIntent;
        private PendingIntent nextIntent;
        private PendingIntent preIntent;

        public Builder setPlayIntent(PendingIntent intent) {
            this.playIntent = intent;
            return this;
        }

        public Builder setStopIntent(PendingIntent intent) {
            this.stopIntent = intent;
            return this;
        }

        public Builder setNextIntent(PendingIntent intent) {
            this.nextIntent = intent;
            return this;
        }

        public Builder setPreIntent(PendingIntent intent) {
            this.preIntent = intent;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
