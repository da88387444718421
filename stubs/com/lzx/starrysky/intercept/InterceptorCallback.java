/*
 * Stands in for the StarrySky audio player library (com.lzx.starrysky), which no registry here
 * serves. A small replacement written from the app's call sites; it plays through
 * android.media.MediaPlayer.
 */
package com.lzx.starrysky.intercept;

/**
 * Handed to an interceptor; the app names the type only.
 */
public interface InterceptorCallback {
}
