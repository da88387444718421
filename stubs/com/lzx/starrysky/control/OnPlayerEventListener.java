/*
 * Stands in for the StarrySky audio player library (com.lzx.starrysky), which no registry here
 * serves. A small replacement written from the app's call sites; it plays through
 * android.media.MediaPlayer.
 */
package com.lzx.starrysky.control;

import com.lzx.starrysky.provider.SongInfo;

/**
 * Player events, reported on the main thread.
 */
public interface OnPlayerEventListener {
    void onMusicSwitch(SongInfo songInfo);

    void onPlayerStart();

    void onPlayerPause();

    void onPlayerStop();

    void onPlayCompletion(SongInfo songInfo);

    void onBuffering();

    void onError(int errorCode, String errorMsg);
}
