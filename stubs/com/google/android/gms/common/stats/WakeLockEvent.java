/*
 * A field holder only: unlike Play services' class, it has no CREATOR and is not Parcelable.
 */
package com.google.android.gms.common.stats;

import java.util.ArrayList;

/**
 * Stand-in for Play services' WakeLockEvent: a plain holder of the fields that MultiTypeParcelCreator's case 28
 * reads from a parcel.
 */
public final class WakeLockEvent {
    public final int value1;
    public final long long2;
    public final int value11;
    public final String string4;
    public final int value5;
    public final ArrayList<String> arrayList;
    public final String string12;
    public final long long8;
    public final int value14;
    public final String string10;
    public final String string13;
    public final float float15;
    public final long long16;
    public final String string17;
    public final boolean flag18;

    public WakeLockEvent(int value1, long long2, int value11, String string4, int value5, ArrayList<String> arrayList, String string12, long long8, int value14, String string10, String string13, float float15, long long16, String string17, boolean flag18) {
        this.value1 = value1;
        this.long2 = long2;
        this.value11 = value11;
        this.string4 = string4;
        this.value5 = value5;
        this.arrayList = arrayList;
        this.string12 = string12;
        this.long8 = long8;
        this.value14 = value14;
        this.string10 = string10;
        this.string13 = string13;
        this.float15 = float15;
        this.long16 = long16;
        this.string17 = string17;
        this.flag18 = flag18;
    }
}
