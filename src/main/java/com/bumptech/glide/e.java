package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding's lookup: the first view with the id below the root's direct children, or null.
 */
public final class e {
    private e() {
    }

    public static View y(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
