/*
 * Stands in for the MZBannerView library (com.zhouwei.mzbanner), which no registry here serves.
 * A small replacement written from the app's call sites.
 */
package com.zhouwei.mzbanner.holder;

/**
 * Makes a new holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
