package ui.target;

import lifecycle.LifecycleListener;

import request.Request;
import request.SizeReadyCallback;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded resource and reports its size. The request is stored on the target so it can
 * be found again.
 */
public interface Target extends LifecycleListener {
    void setRequest(Request request);
    Request getRequest();
    void onLoadFailed(Drawable errorDrawable);
    void onResourceReady(Object resource);
    void onLoadCleared(Drawable placeholder);
    void getSize(SizeReadyCallback cb);
    void resetTarget(Drawable errorDrawable);
    void removeCallback(SizeReadyCallback cb);
}
