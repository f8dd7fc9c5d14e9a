/*
 * Glide target that draws loaded images into one ImageView; type 0 treats resources as Bitmaps,
 * and any other value treats them as Drawables. Animated drawables are started when ready and then
 * paused and resumed through the lifecycle callbacks. The pending request is stored in the view's
 * tag under a dedicated id. A size query is either answered at once or parked in a ViewSizeHelper
 * until a PreDrawListener sees a measured view.
 */
package ui.target;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.alsatro.clipbuddy.R;

import java.util.ArrayList;

public final class ImageViewTarget implements Target {
    public final int type;
    public final ImageView view;

    public final ViewSizeHelper sizeHelper;
    /**
     * Set only when the last ready resource was Animatable, so onStart and onStop touch only
     * animated content; cleared on every clear, failure and reset.
     */
    public Animatable animatable;

    public ImageViewTarget(ImageView view,int type) {
        this.type=type;
        this.view = view;
        sizeHelper = new ViewSizeHelper(view);
    }


    @Override
    public void onResourceReady(Object resource) {
        setResourceView(resource);
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }
    /**
     * A null resource clears the view with the setter matching type: a bitmap target calls
     * setImageBitmap(null), and any other target calls setImageDrawable(null).
     */
    public void setResourceView(Object resource) {
        switch (type){
            case 0:{
                // The cast throws ClassCastException if a type 0 target is handed a non-null
                // resource that is not a Bitmap.
                Bitmap drawable=(Bitmap) resource;
                view.setImageBitmap(drawable);
                break;
            }
            default:
                Drawable drawable=(Drawable) resource;
                view.setImageDrawable(drawable);
        }
    }
    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }
    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }
    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Stops a running animation, clears with the setter that matches type, then shows the
        // placeholder over it.
        if (animatable != null) {
            animatable.stop();
        }
        setResourceView(null);
        animatable = null;
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        setResourceView(null);
        animatable = null;
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setRequest(Request request) {
        // Keeping the request on the view lets getRequest find it from the view alone.
        view.setTag(R.id.glide_custom_view_target_tag, request);
    }
    @Override
    public Request getRequest() {
        Object tag = view.getTag(R.id.glide_custom_view_target_tag);
        Request request = null;
        if (tag != null) {
            // Any other object in that tag slot causes an exception instead of being returned as a
            // request.
            if (tag instanceof Request) {
                request = (Request) tag;
            } else {
                throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
            }
        }
        return request;
    }
    @Override
    public void getSize(SizeReadyCallback cb) {
        ViewSizeHelper helper = sizeHelper;
        View target = helper.view;
        int horizontalPadding = target.getPaddingLeft() + target.getPaddingRight();
        ViewGroup.LayoutParams widthParams = target.getLayoutParams();
        int paramWidth = widthParams != null ? widthParams.width : 0;
        // Each axis combines the current view size, the layout param and that axis's padding; a
        // missing LayoutParams counts as 0.
        int width = helper.getTargetDimen(target.getWidth(), paramWidth, horizontalPadding);
        int verticalPadding = target.getPaddingTop() + target.getPaddingBottom();
        ViewGroup.LayoutParams heightParams = target.getLayoutParams();
        int paramHeight = heightParams != null ? heightParams.height : 0;
        int height = helper.getTargetDimen(target.getHeight(), paramHeight, verticalPadding);
        // Integer.MIN_VALUE counts as a known size
        if (width <= 0 && width != Integer.MIN_VALUE || height <= 0 && height != Integer.MIN_VALUE) {
            // Example: width 0 with height 300 is not ready, so cb is queued once and one pre-draw
            // listener is registered; later calls add callbacks but reuse that listener.
            ArrayList callbacks = helper.callbacks;
            if (!callbacks.contains(cb)) {
                callbacks.add(cb);
            }
            if (helper.layoutListener == null) {
                helper.layoutListener = new PreDrawListener(helper);
                target.getViewTreeObserver().addOnPreDrawListener(helper.layoutListener);
            }
        } else {
            cb.onSizeReady(width, height);
        }
    }

    @Override
    public void resetTarget(Drawable errorDrawable) {
        ViewSizeHelper helper = sizeHelper;
        // The listener is removed only through a live observer. Either way the helper drops its
        // listener reference and pending callbacks, so no queued size callback fires after a
        // reset.
        ViewTreeObserver observer = helper.view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(helper.layoutListener);
        }
        helper.layoutListener = null;
        helper.callbacks.clear();
        if (animatable != null) {
            animatable.stop();
        }
        setResourceView(null);
        animatable = null;
        view.setImageDrawable(errorDrawable);
    }
    @Override
    public void removeCallback(SizeReadyCallback cb) {
        // Only a still-pending callback is removed; one that was already answered is no longer in
        // the list.
        sizeHelper.callbacks.remove(cb);
    }
    public String toString() {
        return "Target for: " + view;
    }
}
