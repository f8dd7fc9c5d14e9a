package com.google.android.gms.common;

import android.os.IBinder;

/**
 * Stand-in for Play services' zzs model: a plain holder of the fields that MultiTypeParcelCreator's case 14
 * reads from a parcel.
 */
public final class zzs {
    public final String string;
    public final IBinder iBinder;
    public final boolean flag3;
    public final boolean flag4;

    public zzs(String string, IBinder iBinder, boolean flag3, boolean flag4) {
        this.string = string;
        this.iBinder = iBinder;
        this.flag3 = flag3;
        this.flag4 = flag4;
    }
}
