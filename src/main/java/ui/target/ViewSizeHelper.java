package ui.target;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Works out the size a view target loads at, and keeps the size callbacks waiting for a layout with the
 * pre-draw listener that answers them.
 */
public final class ViewSizeHelper {
    public final View view;
    public final ArrayList callbacks = new ArrayList();
    public PreDrawListener layoutListener;

    public ViewSizeHelper(View view) {
        this.view = view;
    }

    /**
     * The usable size along one axis: the layout param's size less padding, else the laid-out size less
     * padding, else the view's wrap-content size without a limit (Integer.MIN_VALUE), else 0 while the size
     * is still pending.
     */
    public int getTargetDimen(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        // The layout param comes first: a fixed 200 px with 20 px padding gives 180 before any
        // layout pass.
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so they never pass the first test.
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        // Wrap-content counts as unbounded only when no layout is pending.
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Integer.MIN_VALUE;
        }
        return 0;
    }
}
