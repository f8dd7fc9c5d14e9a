package databinding;

import android.view.View;

import bindings.ActivityBinding;

/**
 * The player's view binding under the name the player controls use: bindings.ActivityBinding.
 */
public final class PlayerBinding extends ActivityBinding {
    public PlayerBinding(View root) {
        super(root);
    }
}
