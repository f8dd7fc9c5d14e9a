package com.google.android.gms.common.api;

import android.app.PendingIntent;
import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' Status: a plain holder of the fields that MultiTypeParcelCreator's case 16
 * reads from a parcel.
 */
public final class Status {
    /**
     * No CREATOR here, unlike Play services' Status.
     */
    public final int version;
    public final int statusCode;
    public final String string;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int version, int statusCode, String string, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.version = version;
        this.statusCode = statusCode;
        this.string = string;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }
}
