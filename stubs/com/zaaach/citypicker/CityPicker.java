/*
 * Stands in for the CityPicker library (com.zaaach.citypicker), which no registry here serves.
 * A small replacement written from the app's call sites.
 */
package com.zaaach.citypicker;

import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.LocatedCity;

/**
 * Builds and shows the city picker dialog:
 * {@code CityPicker.getInstance().setFragmentManager(fm)...setOnPickListener(l).show()}.
 */
public class CityPicker {
    private static final String TAG = "CityPicker";

    private FragmentManager fragmentManager;
    private boolean enableAnimation;
    private LocatedCity locatedCity;
    private OnPickListener onPickListener;

    private CityPicker() {
    }

    /**
     * A fresh picker builder.
     */
    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnimation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        if (fragmentManager == null) {
            throw new IllegalStateException("CityPicker needs setFragmentManager() before show()");
        }
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setup(locatedCity, enableAnimation, onPickListener);
        dialog.show(fragmentManager, TAG);
    }
}
