/*
 * Handles two clicks of VideoOptionsDialog, chosen by type. One renames the dialog's video file
 * from the text in the binding's edit field; the other hands a selected track group back through
 * the dialog's onResult. A rename strips the video's own extension from the typed name if it is
 * there, keeps that extension on the new file in the same folder, and reports success through
 * onResult with the new File and a toast. The dialog is dismissed after every rename attempt. The
 * track case passes the group to onResult and closes the dialog if it is still showing.
 */
package app.storage;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.Tracks;

import com.alsatro.clipbuddy.databinding.DialogVideoOptionsBinding;

import dialogs.VideoOptionsDialog;

import kotlin.jvm.internal.Intrinsics;

import android.util.Pair;

import kotlin.text.StringsKt;

import java.io.File;

public final class AudioTrackClickListener implements View.OnClickListener {
    // 0 renames the video file, any other value passes the track to the callback
    public final int type;
    /**
     * What owner and arg hold depends on type. For 0, owner is the binding holding the text field
     * and arg is the dialog. Otherwise, owner is the dialog and arg is the chosen Tracks.Group.
     */
    public final Object owner;
    public final Object arg;

    public AudioTrackClickListener(Object owner, int type, Object arg) {
        this.type = type;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        Pair result;
        switch (this.type) {
            case 0:
                DialogVideoOptionsBinding binding = (DialogVideoOptionsBinding) this.owner;
                VideoOptionsDialog host = (VideoOptionsDialog) this.arg;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The typed text is used as it stands. Only an empty string is rejected, so a name
                // made of spaces still goes on to the rename.
                String newName = binding.editText.getText().toString();
                AppCompatActivity activity = host.activity;
                if (newName.length() > 0) {
                    String path = host.video.getPath();
                    if (path == null) {
                        result = new Pair(Boolean.FALSE, null);
                    } else {
                        File file = new File(path);
                        if (file.exists()) {
                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            // The suffix is the current file's extension with its dot, for example
                            // ".mp4" for clip.mp4.
                            String suffix = ".".concat(StringsKt.substringAfterLast(name, '.', ""));
                            Intrinsics.checkNotNullParameter(suffix, "suffix");
                            String baseName;
                            // For clip.mp4, typing "holiday.mp4" or "holiday" both give baseName
                            // "holiday" and the target holiday.mp4. A different extension such as
                            // "holiday.mkv" stays in the base name, giving holiday.mkv.mp4.
                            if (newName.endsWith(suffix)) {
                                baseName = newName.substring(0, newName.length() - suffix.length());
                                Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
                            } else {
                                baseName = newName;
                            }
                            // The renamed file stays in the original folder.
                            File parentFile = file.getParentFile();
                            String currentName = file.getName();
                            Intrinsics.checkNotNullExpressionValue(currentName, "getName(...)");
                            File renamedFile = new File(parentFile, baseName + "." + StringsKt.substringAfterLast(currentName, '.', ""));
                            // renameTo reports failure by returning false rather than throwing.
                            // Another video already under the new name fails the rename too, as
                            // renameTo would replace it. The flag and the target travel together in the pair.
                            result = new Pair(Boolean.valueOf((renamedFile.equals(file) || !renamedFile.exists()) && file.renameTo(renamedFile)), renamedFile);
                        } else {
                            result = new Pair(Boolean.FALSE, null);
                        }
                    }
                    // A missing path or a missing file arrives here as a false flag with no
                    // target, so it shows the same failure toast as a refused rename.
                    boolean renamed = ((Boolean) result.first).booleanValue();
                    File renamedTarget = (File) result.second;
                    if (renamed) {
                        // onResult receives the new File object, not the typed text.
                        host.onResult.invoke(renamedTarget);
                        Toast.makeText(activity, "File renamed to ".concat(newName), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "Rename failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Name cannot be empty", Toast.LENGTH_SHORT).show();
                }
                // Dismissal follows every rename attempt, including empty names and failures.
                host.dialog.dismiss();
                break;
            default:
                VideoOptionsDialog trackHost = (VideoOptionsDialog) this.owner;
                Intrinsics.checkNotNullParameter(trackHost, "this$0");
                Tracks.Group trackGroup = (Tracks.Group) this.arg;
                trackHost.onResult.invoke(trackGroup);
                Dialog dialog = trackHost.dialog;
                // The dialog is dismissed only while it is showing, so a dialog that has already
                // closed is not dismissed again.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
