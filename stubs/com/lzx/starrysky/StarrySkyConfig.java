/*
 * Stands in for the StarrySky audio player library (com.lzx.starrysky), which no registry here
 * serves. A small replacement written from the app's call sites; it plays through
 * android.media.MediaPlayer.
 */
package com.lzx.starrysky;

import com.lzx.starrysky.notification.NotificationConfig;

/**
 * Player settings: whether the player shows a notification, and its buttons' intents.
 */
public class StarrySkyConfig {
    private boolean openNotification;
    private NotificationConfig notificationConfig;

    public StarrySkyConfig() {
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    boolean isOpenNotification() {
        return openNotification;
    }

    NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static class Builder {
        private boolean openNotification;
        private NotificationConfig notificationConfig;

        Builder(StarrySkyConfig from) {
            this.openNotification = from.openNotification;
            this.notificationConfig = from.notificationConfig;
        }

        public Builder isOpenNotification(boolean open) {
            this.openNotification = open;
            return this;
        }

        public Builder setNotificationConfig(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public StarrySkyConfig build() {
            StarrySkyConfig config = new StarrySkyConfig();
            config.openNotification = openNotification;
            config.notificationConfig = notificationConfig;
            return config;
        }
    }
}
