/*
 * Stands in for the StarrySky audio player library (com.lzx.starrysky), which no registry here
 * serves. A small replacement written from the app's call sites; it plays through
 * android.media.MediaPlayer.
 */
package com.lzx.starrysky.intercept;

import com.lzx.starrysky.provider.SongInfo;
import com.lzx.starrysky.utils.MainLooper;

/**
 * A step run before a song plays. The app declares one but never registers it.
 */
public interface StarrySkyInterceptor {
    void process(SongInfo songInfo, MainLooper looper, InterceptorCallback callback);
}
