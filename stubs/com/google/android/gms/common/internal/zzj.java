package com.google.android.gms.common.internal;

import android.os.Bundle;
import com.google.android.gms.common.Feature;

/**
 * Stand-in for Play services' zzj model: a plain holder of the fields that MultiTypeParcelCreator's case 25
 * reads from a parcel.
 */
public final class zzj {
    public Bundle l;
    public Feature[] m;
    public int n;
    public ConnectionTelemetryConfiguration o;
}
