package ui.target;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded resource and reports its size. The request is stored on the target so it can
 * be found again.
 */
public interface Target extends com.bumptech.glide.request.target.Target<Object> {
    void setRequest(Request request);
    Request getRequest();
    void onLoadFailed(Drawable errorDrawable);
    void onResourceReady(Object resource);
    void onLoadCleared(Drawable placeholder);
    void getSize(SizeReadyCallback cb);
    void resetTarget(Drawable errorDrawable);
    void removeCallback(SizeReadyCallback cb);

    // Glide's calls: a loaded resource, and the start of a load, which shows the placeholder as a
    // cleared load does.
    @Override
    default void onResourceReady(Object resource, Transition transition) {
        onResourceReady(resource);
    }

    @Override
    default void onLoadStarted(Drawable placeholder) {
        onLoadCleared(placeholder);
    }
}
