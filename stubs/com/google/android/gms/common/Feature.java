package com.google.android.gms.common;

import android.support.v4.media.MultiTypeParcelCreator;

/**
 * Stand-in for Play services' Feature: a plain holder of the fields that MultiTypeParcelCreator's case 11
 * reads from a parcel.
 */
public final class Feature {
    /**
     * Play services' Feature is Parcelable; this isn't.
     */
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(11);

    public final String name;
    public final int intVersion;
    public final long longVersion;

    public Feature(String name, int intVersion, long longVersion) {
        this.name = name;
        this.intVersion = intVersion;
        this.longVersion = longVersion;
    }
}
