/*
 * Stands in for the Luban image compression library (top.zibin.luban), which no registry here
 * serves. A small replacement written from the app's call sites.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Progress of one compression, reported on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
