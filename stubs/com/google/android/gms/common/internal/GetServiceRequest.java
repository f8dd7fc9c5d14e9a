/*
 * A field holder only: unlike Play services' class, it has no CREATOR, is not Parcelable and never
 * writes itself to a parcel.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/**
 * Stand-in for Play services' GetServiceRequest: a plain holder of the fields that MultiTypeParcelCreator's case 27
 * reads from a parcel. z and A are the empty scopes and features a request starts from.
 */
public final class GetServiceRequest {
    public static final Scope[] z = new Scope[0];
    public static final Feature[] A = new Feature[0];

    public final int value1;
    public final int value2;
    public final int value3;
    public final String string4;
    public final IBinder iBinder;
    public final Scope[] scopeArray;
    public final Bundle bundle;
    public final Account account;
    public final Feature[] featureArray;
    public final Feature[] featureArray11;
    public final boolean flag12;
    public final int value13;
    public final boolean flag14;
    public final String string15;

    public GetServiceRequest(int value1, int value2, int value3, String string4, IBinder iBinder, Scope[] scopeArray, Bundle bundle, Account account, Feature[] featureArray, Feature[] featureArray11, boolean flag12, int value13, boolean flag14, String string15) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.string4 = string4;
        this.iBinder = iBinder;
        this.scopeArray = scopeArray;
        this.bundle = bundle;
        this.account = account;
        this.featureArray = featureArray;
        this.featureArray11 = featureArray11;
        this.flag12 = flag12;
        this.value13 = value13;
        this.flag14 = flag14;
        this.string15 = string15;
    }
}
