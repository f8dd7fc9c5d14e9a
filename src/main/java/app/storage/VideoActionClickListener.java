/*
 * Handles the delete and cancel clicks of VideoOptionsDialog, chosen by type.
 */
package app.storage;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import dialogs.VideoOptionsDialog;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class VideoActionClickListener implements View.OnClickListener {
    // 0 deletes the video file, any other value just closes the dialog
    public final int type;
    public final VideoOptionsDialog owner;

    public VideoActionClickListener(VideoOptionsDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VideoOptionsDialog deleteHost = this.owner;
                Intrinsics.checkNotNullParameter(deleteHost, "this$0");
                // With no path nothing happens: no coroutine starts and the dialog stays open.
                String path = deleteHost.video.getPath();
                if (path != null) {
                    File file = new File(path);
                    // The deletion runs on the IO dispatcher in GlobalScope, so it is not tied to
                    // the dialog's lifetime, and the dialog is not dismissed here.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FileDeleteCoroutine(file, deleteHost, null));
                }
                break;
            default:
                VideoOptionsDialog cancelHost = this.owner;
                Intrinsics.checkNotNullParameter(cancelHost, "this$0");
                cancelHost.dialog.dismiss();
                break;
        }
    }
}
