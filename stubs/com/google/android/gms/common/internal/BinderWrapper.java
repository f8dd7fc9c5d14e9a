package com.google.android.gms.common.internal;

import android.os.IBinder;

/**
 * Stand-in for Play services' BinderWrapper: a plain holder of the fields that MultiTypeParcelCreator's case 24
 * reads from a parcel.
 */
public final class BinderWrapper {
    public IBinder l;
}
