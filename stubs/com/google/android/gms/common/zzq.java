package com.google.android.gms.common;

/**
 * Stand-in for Play services' zzq model: a plain holder of the fields that MultiTypeParcelCreator's case 13
 * reads from a parcel.
 */
public final class zzq {
    public final boolean flag1;
    public final String string;
    public final int value3;
    public final int value4;

    public zzq(boolean flag1, String string, int value3, int value4) {
        this.flag1 = flag1;
        this.string = string;
        this.value3 = value3;
        this.value4 = value4;
    }
}
