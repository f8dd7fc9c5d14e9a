package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat's request for window insets under this name.
 */
public final class ViewInsetsCompat {
    private ViewInsetsCompat() {
    }

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
