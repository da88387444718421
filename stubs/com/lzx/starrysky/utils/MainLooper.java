/*
 * Stands in for the StarrySky audio player library (com.lzx.starrysky), which no registry here
 * serves. A small replacement written from the app's call sites; it plays through
 * android.media.MediaPlayer.
 */
package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main thread, handed to interceptors.
 */
public final class MainLooper extends Handler {
    private MainLooper() {
        super(Looper.getMainLooper());
    }
}
