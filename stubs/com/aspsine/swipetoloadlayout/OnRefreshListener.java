/*
 * Stands in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
 * here serves. A small replacement written from the app's call sites.
 */
package com.aspsine.swipetoloadlayout;

/**
 * Called when SwipeToLoadLayout enters the refreshing state.
 */
public interface OnRefreshListener {
    void onRefresh();
}
