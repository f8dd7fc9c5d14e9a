package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

/**
 * The framework MediaDescription's media URI (API 23 and up).
 */
public final class MediaDescriptionUris {
    private MediaDescriptionUris() {
    }

    /**
     * Call only on API 23 or later, where getMediaUri exists.
     */
    public static Uri getMediaUri(MediaDescription description) {
        return description.getMediaUri();
    }
}
