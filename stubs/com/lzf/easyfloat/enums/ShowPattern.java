/*
 * Stands in for the EasyFloat floating-window library (com.lzf.easyfloat), which no registry here
 * serves. A small replacement written from the app's call sites.
 */
package com.lzf.easyfloat.enums;

/**
 * When a float is shown. FOREGROUND: while the app is in front, above whichever of its
 * activities is current.
 */
public enum ShowPattern {
    FOREGROUND
}
