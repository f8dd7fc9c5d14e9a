/*
 * Carries the single navigation argument of the video options screen, a VideoModel stored under
 * the key "videoDetails". fromBundle rebuilds the arguments from a Bundle and throws when the key
 * is absent, when VideoModel is neither Parcelable nor Serializable, or when the stored value is
 * null. Equality and the hash code depend on the video model alone.
 */
package app.storage;

import android.os.Bundle;
import android.os.Parcelable;

import com.alsatro.clipbuddy.data.model.VideoModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class VideoOptionBottomSheetFragmentArgs implements NavArgs {
    public final VideoModel videoDetails;

    public VideoOptionBottomSheetFragmentArgs(VideoModel videoModel) {
        this.videoDetails = videoModel;
    }

    public static final VideoOptionBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting this class's loader lets the Bundle unmarshal the app's VideoModel class.
        bundle.setClassLoader(VideoOptionBottomSheetFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("videoDetails")) {
            throw new IllegalArgumentException("Required argument \"videoDetails\" is missing and does not have an android:defaultValue");
        }
        // The check is made on the class itself, so for a given VideoModel definition it either
        // always passes or always throws.
        if (!Parcelable.class.isAssignableFrom(VideoModel.class) && !Serializable.class.isAssignableFrom(VideoModel.class)) {
            throw new UnsupportedOperationException(VideoModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A key mapped to null passes the containsKey check above but fails the null check here.
        VideoModel videoModel = (VideoModel) bundle.get("videoDetails");
        if (videoModel != null) {
            return new VideoOptionBottomSheetFragmentArgs(videoModel);
        }
        throw new IllegalArgumentException("Argument \"videoDetails\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoOptionBottomSheetFragmentArgs)) {
            return false;
        }
        VideoOptionBottomSheetFragmentArgs other = (VideoOptionBottomSheetFragmentArgs) obj;
        return Intrinsics.areEqual(this.videoDetails, other.videoDetails);
    }

    @Override
    public final int hashCode() {
        return this.videoDetails.hashCode();
    }

    @Override
    public final String toString() {
        return "VideoOptionBottomSheetFragmentArgs(videoDetails=" + this.videoDetails + ")";
    }
}
