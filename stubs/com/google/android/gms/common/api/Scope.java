package com.google.android.gms.common.api;

import android.support.v4.media.MultiTypeParcelCreator;

/**
 * Stand-in for Play services' Scope: a plain holder of the fields that MultiTypeParcelCreator's case 15
 * reads from a parcel.
 */
public final class Scope {
    /**
     * Play services' Scope is Parcelable; this isn't.
     */
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(15);

    public final String string;
    public final int version;

    public Scope(String string, int version) {
        this.string = string;
        this.version = version;
    }
}
