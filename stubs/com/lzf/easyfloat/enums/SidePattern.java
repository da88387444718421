/*
 * Stands in for the EasyFloat floating-window library (com.lzf.easyfloat), which no registry here
 * serves. A small replacement written from the app's call sites.
 */
package com.lzf.easyfloat.enums;

/**
 * Where a dragged float settles. RESULT_SIDE: on release it moves to the nearer left or right
 * edge.
 */
public enum SidePattern {
    RESULT_SIDE
}
