package com.norvovel.android.tuba40.utils;

import android.location.Location;

import java.util.ArrayList;

/**
 * Hands the GPS samples of a precision measurement from the measuring screen to the result screen.
 */
public class MeasureGpsUtil {

    /**
     * Created once when the class loads, so every screen shares this one holder for the life of
     * the process.
     */
    private static final MeasureGpsUtil INSTANCE = new MeasureGpsUtil();

    private ArrayList<Location> locations;

    public static MeasureGpsUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The samples of the last finished measurement, or null before the first one.
     */
    public ArrayList<Location> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<Location> locations) {
        // The list is held as given, not copied, so later changes by the caller show through to
        // the reader.
        this.locations = locations;
    }
}
