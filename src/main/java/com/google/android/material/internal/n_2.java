package com.google.android.material.internal;

import viewcompat.ViewInsetsCompat;
import viewcompat.ViewTagStore;

import android.view.View;

import java.util.WeakHashMap;

/**
 * One-shot listener that waits for attachment before asking for insets.
 */
public final class n_2 implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removed first so insets are requested only once, on the first attach.
        view.removeOnAttachStateChangeListener(this);
        // Reading the field makes sure ViewTagStore is initialized.
        WeakHashMap map = ViewTagStore.viewMap;
        // Insets are only dispatched to attached views, which is why this waits for attachment.
        ViewInsetsCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
