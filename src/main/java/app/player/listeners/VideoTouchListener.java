package app.player.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.DropdownToggle;
import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

public final class VideoTouchListener implements View.OnTouchListener{
    public final Object target;
    public final int mode;

    public VideoTouchListener(Object target,int mode) {
        this.mode=mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            // Mode 0 feeds every event to the activity's gesture detector and consumes it.
            case 0:
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GestureDetector gestureDetector = activity.gestureDetector;
                if (gestureDetector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
                    throw null;
                }
                gestureDetector.onTouchEvent(event);
                return true;
            default:
                DropdownToggle delegate = (DropdownToggle) target;
                // getClass() throws NullPointerException when target is null.
                delegate.getClass();
                // On release, dropdownPopupDirty is cleared before showHideDropdown() runs when more than 300 ms have passed since
                // the previous release or the clock went backwards. Releases at 1000 and 1400 ms
                // clear it; releases at 1000 and 1250 do not. dropdownPopupDirty is then set and the time recorded.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long clickDuration = System.currentTimeMillis() - delegate.dropdownPopupActivatedAt;
                    boolean doubleClicked = !(clickDuration >= 0 && clickDuration <= 300);
                    if (doubleClicked) delegate.dropdownPopupDirty=false;
                    delegate.showHideDropdown();
                    delegate.dropdownPopupDirty=true;
                    delegate.dropdownPopupActivatedAt=System.currentTimeMillis();
                }
                // Not consumed, so the view still handles the touch itself.
                return false;
        }
    }
}
