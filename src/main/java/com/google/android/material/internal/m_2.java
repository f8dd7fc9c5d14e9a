package com.google.android.material.internal;

import viewcompat.ElevationCompat;
import viewcompat.ViewTagStore;

import android.view.View;

import java.util.Comparator;
import java.util.WeakHashMap;

import ordering.ViewOrderHolder;

/**
 * The value of l picks the ordering: 0 sorts views by top edge, 1 by ViewOrderHolder.order,
 * anything else by elevation, highest first.
 */
public final class m_2 implements Comparator {
    public final int l;

    public m_2(int i) {
        this.l = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.l) {
            case 0:
                // Plain subtraction is fine for pixel offsets but would overflow for values near
                // the int limits.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 1:
                return ((ViewOrderHolder) obj).order - ((ViewOrderHolder) obj2).order;
            default:
                // Reading the field makes sure ViewTagStore is initialized.
                WeakHashMap map = ViewTagStore.viewMap;
                float elevation1 = ElevationCompat.getElevation((View) obj);
                float elevation2 = ElevationCompat.getElevation((View) obj2);
                // Reversed comparison puts the higher elevation first; equal elevations, including
                // NaN pairs, give 0.
                if (elevation1 > elevation2) {
                    return -1;
                }
                return elevation1 < elevation2 ? 1 : 0;
        }
    }
}
