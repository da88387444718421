/*
 * Stands in for the MZBannerView library (com.zhouwei.mzbanner), which no registry here serves.
 * A small replacement written from the app's call sites.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills one banner page.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
