/*
 * Stands in for the CityPicker library (com.zaaach.citypicker), which no registry here serves.
 * A small replacement written from the app's call sites.
 */
package com.zaaach.citypicker.model;

/**
 * The city the app has located the user in; an empty name means none is known.
 */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
