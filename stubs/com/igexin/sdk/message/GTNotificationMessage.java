/*
 * Stands in for the Getui push SDK (com.igexin.sdk), which no registry here serves.
 * A small replacement written from the app's call sites: nothing is pushed here; it only lets
 * the app's push code compile and run.
 */
package com.igexin.sdk.message;

/**
 * A notification message the SDK showed. The app reads nothing from it.
 */
public class GTNotificationMessage {
}
