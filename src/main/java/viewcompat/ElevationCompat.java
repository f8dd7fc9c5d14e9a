package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat's elevation read under this name.
 */
public final class ElevationCompat {
    private ElevationCompat() {
    }

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }
}
