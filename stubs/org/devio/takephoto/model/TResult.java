/*
 * Stands in for the TakePhoto library (org.devio.takephoto), which no registry here serves.
 * A small replacement written from the app's call sites.
 */
package org.devio.takephoto.model;

import java.util.ArrayList;

/**
 * The images of one pick.
 */
public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images == null ? new ArrayList<TImage>() : images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /**
     * The first image, or null when there is none.
     */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
