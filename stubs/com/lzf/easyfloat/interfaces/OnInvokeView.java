/*
 * Stands in for the EasyFloat floating-window library (com.lzf.easyfloat), which no registry here
 * serves. A small replacement written from the app's call sites.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

/**
 * Called once with the float's inflated layout, so the caller can set it up.
 */
public interface OnInvokeView {
    void invoke(View view);
}
