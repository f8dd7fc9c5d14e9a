/*
 * Pre-draw hook with two roles, chosen by which constructor built it. Built from a ViewSizeHelper,
 * it holds that helper weakly and measures the helper's view on each pre-draw. Once both
 * dimensions are usable, it notifies every queued size callback and unregisters itself. Built from
 * a CoordinatorLayout, it holds the layout directly and, before every draw, dispatches a
 * dependent-views change for each child.
 */
package ui.target;

import com.bumptech.glide.request.target.SizeReadyCallback;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    public final Object ref;
    public final int kind;
    public PreDrawListener(ViewSizeHelper obj) {
        kind=0;
        // The weak reference lets the helper be collected while this listener is still registered;
        // onPreDraw then finds null and does nothing.
        ref = new WeakReference<>(obj);
    }
    public PreDrawListener(CoordinatorLayout obj) {
        kind=1;
        ref=obj;
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean onPreDraw() {
        switch (kind){
            case 0:{
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                WeakReference<ViewSizeHelper> reference = (WeakReference<ViewSizeHelper>) ref;
                ViewSizeHelper targetTracker = reference.get();
                if (targetTracker != null) {
                    ArrayList callbacks = targetTracker.callbacks;
                    if (!callbacks.isEmpty()) {
                        View view = targetTracker.view;
                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams widthParams = view.getLayoutParams();
                        int paramWidth = widthParams != null ? widthParams.width : 0;
                        int width = targetTracker.getTargetDimen(view.getWidth(), paramWidth, horizontalPadding);
                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        int paramHeight = heightParams != null ? heightParams.height : 0;
                        int height = targetTracker.getTargetDimen(view.getHeight(), paramHeight, verticalPadding);
                        // Same readiness rule as ImageViewTarget.getSize: each dimension must be
                        // positive or Integer.MIN_VALUE, otherwise the callbacks stay queued for
                        // the next pre-draw.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Iterating over a copy keeps the loop valid if a callback changes the
                            // helper's list, for example through removeCallback.
                            for (Object callback : new ArrayList<>(callbacks)) {
                                ((SizeReadyCallback) callback).onSizeReady(width, height);
                            }
                            ViewTreeObserver obx = view.getViewTreeObserver();
                            if (obx.isAlive()) {
                                // Removes the listener stored in the helper, which is this one
                                // when it was registered by getSize.
                                obx.removeOnPreDrawListener(targetTracker.layoutListener);
                            }
                            targetTracker.layoutListener = null;
                            callbacks.clear();
                        }
                    }
                }
                // Returning true lets the pending draw proceed whether or not the size was ready.
                return true;
            }
            default:
                CoordinatorLayout layout = (CoordinatorLayout) ref;
                // This branch never unregisters itself, so every child gets a dispatch before
                // every frame while the listener is attached.
                for (int i = 0; i < layout.getChildCount(); i++) {
                    layout.dispatchDependentViewsChanged(layout.getChildAt(i));
                }
                return true;
        }
    }
}
