package activitycompat;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * ActivityCompat's view lookup under this name.
 */
public final class ActivityViewCompat {
    private ActivityViewCompat() {
    }

    public static <T extends View> T requireViewById(Activity activity, int id) {
        return ActivityCompat.requireViewById(activity, id);
    }
}
