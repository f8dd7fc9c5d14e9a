/*
 * Zero-argument supplier for the activity's view model parts, selected by kind: 0 returns its
 * ViewModelStore, 1 its default factory, and any other value its default creation extras.
 */
package app.player.listeners;

import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda implements Function0 {
    public final int kind;
    public final VideoPlayerActivity activity;

    public ProviderLambda(VideoPlayerActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1, including negatives, falls through to the creation extras.
        switch (kind) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
