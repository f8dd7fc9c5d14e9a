/*
 * Orders objects for sorting, with the rule fixed by mode when the comparator is built.
 */
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.Comparator;

import ordering.ViewOrderHolder;

/**
 * The value of mode picks the ordering: 0 sorts views by top edge, 1 by ViewOrderHolder.order,
 * anything else by elevation, highest first.
 */
public final class ViewComparator implements Comparator {
    public final int mode;

    public ViewComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // A smaller top sorts first. Example: tops 10 and 30 give -20.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 1:
                return ((ViewOrderHolder) obj).order - ((ViewOrderHolder) obj2).order;
            default:
                float elevation1 = ViewCompat.getElevation((View) obj);
                float elevation2 = ViewCompat.getElevation((View) obj2);
                // Returns -1 for the higher elevation, so the order is descending. Equal values,
                // or a NaN on either side, give 0.
                if (elevation1 > elevation2) {
                    return -1;
                }
                return elevation1 < elevation2 ? 1 : 0;
        }
    }
}
