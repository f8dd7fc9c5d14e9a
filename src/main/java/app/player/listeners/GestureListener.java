/*
 * Touch gestures on the player screen drive playback, volume, brightness and the controls. Double
 * taps on the left or right half rewind or fast-forward, and horizontal drags seek in one-second
 * steps. Vertical drags change media volume on the right half and window brightness on the left
 * half, and confirmed single taps show or hide the playback controller. Every handler reads and
 * writes the activity's binding, player, audioManager and counters directly, and a field still
 * unset when its branch runs throws UninitializedPropertyAccessException naming that field.
 */
package app.player.listeners;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.media3.ui.PlayerView;

import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.ui.PlayerControlView;

import kotlin.jvm.internal.Intrinsics;

import com.alsatro.clipbuddy.databinding.ActivityVideoPlayerBinding;


public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final VideoPlayerActivity activity;
    /**
     * Minimum drag in pixels, measured from the gesture's first down event, before a scroll counts
     * as a seek or a volume or brightness swipe.
     */
    public final int swipeThreshold;

    public GestureListener(VideoPlayerActivity activity) {
        super();
        this.activity = activity;
        this.swipeThreshold = 100;
    }

    /**
     * Splits at the integer half of the player view width: with a width of 1080, x below 540
     * rewinds and 540 or more fast-forwards. The event is always consumed.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        VideoPlayerActivity videoPlayerActivity = this.activity;
        ActivityVideoPlayerBinding activityBinding = videoPlayerActivity.binding;
        if (activityBinding != null) {
            if (motionEvent.getX() < activityBinding.playerView.getWidth() / 2) {
                videoPlayerActivity.rewind();
            } else {
                videoPlayerActivity.fastForward();
            }
            return true;
        }
        // Reached only when binding is null; the helper always throws, so the following throw is
        // never executed.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Direction is chosen from the total movement since the down event (e1 to e2), while volume
     * and brightness use the per-callback distanceY, so one long drag fires this handler many
     * times.
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float clampedBrightness;
        int newVolume;
        Intrinsics.checkNotNullParameter(e2, "e2");
        // With no start event nothing happens, but the event is still reported as consumed.
        if (e1 != null) {
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            float abs = Math.abs(x);
            float abs2 = Math.abs(y);
            int threshold = this.swipeThreshold;
            VideoPlayerActivity videoPlayerActivity = this.activity;
            // Each callback past the threshold seeks once, so a long horizontal drag keeps
            // stepping by one second per callback.
            int seekStepMs = 1000;
            // The drag is treated as horizontal only when the x movement is larger than the y
            // movement and above the threshold. For example, dx 150 and dy 40 seeks, dx 80 and dy
            // 20 does nothing, and dx 90 and dy 150 falls to the vertical branch.
            if (abs > abs2 && ((float) Math.abs(x)) > ((float) threshold)) {
                // Since |x| is already above the threshold here, x above it means a rightward drag
                // (forward), and the else branch means x is below minus the threshold (backward).
                if (x > ((float) threshold)) {
                    ExoPlayer mediaPlayer = videoPlayerActivity.player;
                    if (mediaPlayer != null) {
                        // The step is relative to the position read now, not to where the drag
                        // began.
                        long position = mediaPlayer.getCurrentPosition() + ((long) seekStepMs);
                        Player playerCommands = videoPlayerActivity.player;
                        if (playerCommands != null) {
                            playerCommands.seekTo(position);
                            // seekAmountMs grows by 1000 in both directions; the direction is
                            // passed separately as '+' or '-'.
                            videoPlayerActivity.seekAmountMs += seekStepMs;
                            videoPlayerActivity.showSeekIndicator('+');
                            return true;
                        }
                    }
                } else {
                    ExoPlayer mediaPlayer = videoPlayerActivity.player;
                    if (mediaPlayer != null) {
                        // Near the start this can be negative; the value goes to seekTo unchanged.
                        long position = mediaPlayer.getCurrentPosition() - ((long) seekStepMs);
                        Player playerCommands = videoPlayerActivity.player;
                        if (playerCommands != null) {
                            playerCommands.seekTo(position);
                            videoPlayerActivity.seekAmountMs += seekStepMs;
                            videoPlayerActivity.showSeekIndicator('-');
                            return true;
                        }
                    }
                }
                // Reached when player is null in either direction.
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            } else if (((float) Math.abs(y)) > ((float) threshold)) {
                float touchX = e1.getX();
                ActivityVideoPlayerBinding activityBinding = videoPlayerActivity.binding;
                if (activityBinding != null) {
                    // Right half of the screen controls volume, left half controls brightness
                    if (touchX > ((float) (activityBinding.playerView.getWidth() / 2))) {
                        AudioManager audioManager = videoPlayerActivity.audioManager;
                        if (audioManager != null) {
                            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            AudioManager audioManager2 = videoPlayerActivity.audioManager;
                            if (audioManager2 != null) {
                                int currentVolume = audioManager2.getStreamVolume(AudioManager.STREAM_MUSIC);
                                // distanceY is the previous y minus the current y, so it is
                                // positive when the finger moves up and an upward drag raises
                                // volume. It is doubled and accumulated so that small moves add up
                                // to a whole step.
                                videoPlayerActivity.volumeScrollDelta += distanceY * ((float) 2);
                                ActivityVideoPlayerBinding activityBinding2 = videoPlayerActivity.binding;
                                if (activityBinding2 != null) {
                                    // The accumulated delta is converted into volume steps,
                                    // truncated toward zero. For example, with height 1000,
                                    // maxVolume 15 and delta 70: 70/1000*15 = 1.05, giving 1 step.
                                    // A delta of 60 gives 0.9, which truncates to 0, so nothing
                                    // changes and the delta keeps growing.
                                    int volumeChange = (int) ((videoPlayerActivity.volumeScrollDelta / ((float) activityBinding2.playerView.getHeight())) * ((float) maxVolume));
                                    // The delta is kept until it yields a nonzero step and is
                                    // cleared only after that step is applied.
                                    if (volumeChange != 0) {
                                        int targetVolume = currentVolume + volumeChange;
                                        // Range check for the clamp to [0, maxVolume]: a negative
                                        // maximum throws IllegalArgumentException instead of
                                        // clamping.
                                        if (maxVolume < 0) {
                                            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum "
                                                    + maxVolume + " is less than minimum 0.");
                                        }
                                        // Clamp example with maxVolume 15: a target of -2 becomes
                                        // 0 and 17 becomes 15.
                                        if (targetVolume < 0) {
                                            newVolume = 0;
                                        } else {
                                            newVolume = targetVolume > maxVolume ? maxVolume : targetVolume;
                                        }
                                        AudioManager audioManager3 = videoPlayerActivity.audioManager;
                                        if (audioManager3 != null) {
                                            // Flags 0 sets the volume without asking for the
                                            // system volume UI or a sound.
                                            audioManager3.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                                            ActivityVideoPlayerBinding activityBinding3 = videoPlayerActivity.binding;
                                            if (activityBinding3 != null) {
                                                videoPlayerActivity.showOverlay(activityBinding3.volumeLayout);
                                                ActivityVideoPlayerBinding activityBinding4 = videoPlayerActivity.binding;
                                                if (activityBinding4 != null) {
                                                    // Shown as a truncated whole percent: volume 7 of 15
                                                    // gives 46.
                                                    activityBinding4.volumeText.setText(String.valueOf((int) ((((float) newVolume) / ((float) maxVolume)) * ((float) 100))));
                                                    ActivityVideoPlayerBinding activityBinding5 = videoPlayerActivity.binding;
                                                    if (activityBinding5 != null) {
                                                        activityBinding5.volumeProgress.setProgress((int) ((((float) newVolume) / ((float) maxVolume)) * ((float) 100)));
                                                        // Reset so the next step starts from zero movement;
                                                        // the fraction lost in the truncation is dropped
                                                        // too.
                                                        videoPlayerActivity.volumeScrollDelta = 0.0f;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                            throw null;
                        }
                    } else {
                        // The window attributes are reread on every callback, so the window's
                        // current brightness, not the activity field, is the starting point.
                        WindowManager.LayoutParams attributes = videoPlayerActivity.getWindow().getAttributes();
                        float currentBrightness = attributes.screenBrightness;
                        videoPlayerActivity.brightness = currentBrightness;
                        // A negative screenBrightness means the window has no override (the
                        // default), so the swipe starts from the midpoint 0.5.
                        if (currentBrightness < 0.0f) {
                            videoPlayerActivity.brightness = 0.5f;
                        }
                        ActivityVideoPlayerBinding activityBinding6 = videoPlayerActivity.binding;
                        if (activityBinding6 != null) {
                            // Unlike volume, there is no doubling or accumulating: an upward drag
                            // of the full view height adds 1.0. For example, height 1000 and
                            // distanceY 50 take 0.5 to 0.55.
                            float newBrightness =
                                    videoPlayerActivity.brightness + (distanceY / ((float) activityBinding6.playerView.getHeight()));
                            videoPlayerActivity.brightness = newBrightness;
                            // Clamps to [0, 1], the range screenBrightness accepts as an override.
                            if (newBrightness < 0.0f) {
                                clampedBrightness = 0.0f;
                            } else {
                                clampedBrightness = newBrightness > 1.0f ? 1.0f : newBrightness;
                            }
                            videoPlayerActivity.brightness = clampedBrightness;
                            attributes.screenBrightness = clampedBrightness;
                            // Changing the field alone has no effect on screen; setAttributes
                            // applies the changed attributes to the window.
                            videoPlayerActivity.getWindow().setAttributes(attributes);
                            ActivityVideoPlayerBinding activityBinding7 = videoPlayerActivity.binding;
                            if (activityBinding7 != null) {
                                videoPlayerActivity.showOverlay(activityBinding7.brightnessLayout);
                                ActivityVideoPlayerBinding activityBinding8 = videoPlayerActivity.binding;
                                if (activityBinding8 != null) {
                                    // Shown as a truncated whole percent, so 0.55 reads 55.
                                    activityBinding8.brightnessText.setText(String.valueOf((int) (videoPlayerActivity.brightness * ((float) 100))));
                                    ActivityVideoPlayerBinding activityBinding9 = videoPlayerActivity.binding;
                                    if (activityBinding9 != null) {
                                        activityBinding9.brightnessProgress.setProgress((int) (videoPlayerActivity.brightness * ((float) 100)));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Every scroll is reported as consumed, including ones below the threshold.
        return true;
    }

    /**
     * Confirmed single taps fire only when no double tap follows, so they never race with
     * onDoubleTap.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        VideoPlayerActivity videoPlayerActivity = this.activity;
        ActivityVideoPlayerBinding activityBinding = videoPlayerActivity.binding;
        if (activityBinding != null) {
            // A missing controller, or one only partly visible (for example, while animating),
            // counts as hidden, so the tap shows the controls.
            PlayerControlView playbackController = activityBinding.playerView.findViewById(androidx.media3.ui.R.id.exo_controller);
            if (playbackController == null || !playbackController.isFullyVisible()) {
                ActivityVideoPlayerBinding activityBinding2 = videoPlayerActivity.binding;
                if (activityBinding2 != null) {
                    PlayerView playerView = activityBinding2.playerView;
                    playerView.showController();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ActivityVideoPlayerBinding activityBinding3 = videoPlayerActivity.binding;
                if (activityBinding3 != null) {
                    // Looked up again from the binding; if it is missing, the hide is skipped.
                    PlayerControlView controller = activityBinding3.playerView.findViewById(androidx.media3.ui.R.id.exo_controller);
                    if (controller != null) {
                        controller.hide();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
