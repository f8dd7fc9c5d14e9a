package com.google.android.gms.common.internal;

/**
 * Stand-in for Play services' zzaj model: a plain holder of the fields that MultiTypeParcelCreator's case 23
 * reads from a parcel.
 */
public final class zzaj {
    public final int value;

    public zzaj(int value) {
        this.value = value;
    }
}
