package com.google.android.gms.common;

import android.os.IBinder;

/**
 * Stand-in for Play services' zzo model: a plain holder of the fields that MultiTypeParcelCreator's case 12
 * reads from a parcel.
 */
public final class zzo {
    public final String string;
    public final boolean flag2;
    public final boolean flag3;
    public final IBinder iBinder;
    public final boolean flag5;

    public zzo(String string, boolean flag2, boolean flag3, IBinder iBinder, boolean flag5) {
        this.string = string;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.iBinder = iBinder;
        this.flag5 = flag5;
    }
}
