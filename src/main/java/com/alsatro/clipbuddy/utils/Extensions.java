package com.alsatro.clipbuddy.utils;

import android.view.View;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * The app's small view and text helpers.
 */
public final class Extensions {
    private Extensions() {
    }

    /** Hides the view (GONE). */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Clicks on the view call the function with the view. */
    public static void onClick(View view, Function1 onClick) {
        // The method reference turns the Function1 into an OnClickListener, and the function's
        // return value is dropped.
        view.setOnClickListener(onClick::invoke);
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from an hour up. */
    public static String formatDuration(long millis) {
        // Integer division drops any fraction, so 59999 ms shows as 00:59.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // For example, 3725000 ms is 3725 s, which shows as 1:02:05.
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
