/*
 * Stands in for the CityPicker library (com.zaaach.citypicker), which no registry here serves.
 * A small replacement written from the app's call sites.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Receives the picked city, or a request to locate when the user taps an unknown location.
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();
}
