/*
 * Stands in for the StarrySky audio player library (com.lzx.starrysky), which no registry here
 * serves. A small replacement written from the app's call sites; it plays through
 * android.media.MediaPlayer.
 */
package com.lzx.starrysky.common;

/**
 * The player's connection; the app only listens for it being ready.
 */
public interface IMediaConnection {

    interface OnConnectListener {
        void onConnected();
    }
}
