package util;

import android.util.Log;

/**
 * The log call the files make: an info line under the tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
