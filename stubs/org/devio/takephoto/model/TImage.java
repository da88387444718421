/*
 * Stands in for the TakePhoto library (org.devio.takephoto), which no registry here serves.
 * A small replacement written from the app's call sites.
 */
package org.devio.takephoto.model;

/**
 * One picked image, as a file on this device.
 */
public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
