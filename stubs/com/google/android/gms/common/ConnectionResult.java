package com.google.android.gms.common;

import android.app.PendingIntent;
import android.support.v4.media.MultiTypeParcelCreator;

/**
 * Stand-in for Play services' ConnectionResult: a plain holder of the fields that MultiTypeParcelCreator's case 10
 * reads from a parcel.
 */
public final class ConnectionResult {
    /**
     * Unlike Play services' class, this isn't Parcelable.
     */
    public static final MultiTypeParcelCreator CREATOR = new MultiTypeParcelCreator(10);

    public final int errorCode;
    public final int statusCode;
    public final PendingIntent pendingIntent;
    public final String message;

    public ConnectionResult(int errorCode, int statusCode, PendingIntent pendingIntent, String message) {
        this.errorCode = errorCode;
        this.statusCode = statusCode;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }
}
