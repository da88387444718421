/*
 * Stands in for the TakePhoto library (org.devio.takephoto), which no registry here serves.
 * A small replacement written from the app's call sites.
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.os.Bundle;

import org.devio.takephoto.model.TResult;

/**
 * Picks images for a screen. The screen (or its base class) makes one with
 * {@code new TakePhotoImpl(activity, listener)}, forwards onCreate, onSaveInstanceState and
 * onActivityResult to it, and gets the outcome through its TakeResultListener: takeSuccess with
 * the picked files, takeFail with a reason, or takeCancel. The system picker needs no runtime
 * permission: the images are read through the ContentResolver.
 */
public interface TakePhoto {

    /**
     * Opens the system image picker for up to {@code limit} images.
     */
    void onPickMultiple(int limit);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
