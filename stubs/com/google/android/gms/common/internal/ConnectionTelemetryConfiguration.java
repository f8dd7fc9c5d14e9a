/*
 * A field holder only: unlike Play services' class, it is not Parcelable and writes nothing back.
 */
package com.google.android.gms.common.internal;

import android.support.v4.media.MultiTypeParcelCreator;

/**
 * Stand-in for Play services' ConnectionTelemetryConfiguration: a plain holder of the fields that MultiTypeParcelCreator's case 26
 * reads from a parcel.
 */
public final class ConnectionTelemetryConfiguration {
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(26);

    public final RootTelemetryConfiguration rootTelemetryConfiguration;
    public final boolean flag2;
    public final boolean flag3;
    public final int[] intArray4;
    public final int value5;
    public final int[] intArray6;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration rootTelemetryConfiguration, boolean flag2, boolean flag3, int[] intArray4, int value5, int[] intArray6) {
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.intArray4 = intArray4;
        this.value5 = value5;
        this.intArray6 = intArray6;
    }
}
