package com.google.android.gms.common.internal;

import android.support.v4.media.MultiTypeParcelCreator;

/**
 * Stand-in for Play services' RootTelemetryConfiguration: a plain holder of the fields that MultiTypeParcelCreator's case 22
 * reads from a parcel.
 */
public final class RootTelemetryConfiguration {
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(22);

    public final int version;
    public final boolean flag2;
    public final boolean flag3;
    public final int value4;
    public final int value5;

    public RootTelemetryConfiguration(int version, boolean flag2, boolean flag3, int value4, int value5) {
        this.version = version;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.value4 = value4;
        this.value5 = value5;
    }
}
