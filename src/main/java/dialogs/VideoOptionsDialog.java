/*
 * Builds a Dialog in one of two modes, decided by the constructor. Video mode has no tracks or
 * selection, and track mode has no video. Buttons and list rows are handled by listener and
 * adapter classes that receive this instance and read its public fields, such as onResult and
 * dialog. The caller shows dialog itself.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.AudioTrackClickListener;
import app.storage.VideoActionClickListener;
import app.ui.audiotrack.AudioTrackAdapter;

import com.alsatro.clipbuddy.data.model.VideoModel;

import com.alsatro.clipbuddy.databinding.DialogVideoOptionsBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The app's choice dialog. Built for a video, it renames it (rename true) or deletes it, and tells onResult the
 * renamed file, or null after a delete. Built for tracks, it lists them with the selected one marked and tells
 * onResult the one chosen.
 */
public final class VideoOptionsDialog {
    public final AppCompatActivity activity;
    public final VideoModel video;
    public final Function1 onResult;
    public final Dialog dialog;
    /**
     * An empty list in video mode and the caller's list in track mode.
     */
    public final ArrayList tracks;
    public final String selectedTrackId;

    public VideoOptionsDialog(AppCompatActivity activity, VideoModel video, boolean rename, Function1 onResult) {
        this.activity = activity;
        this.video = video;
        this.onResult = onResult;
        this.tracks = new ArrayList();
        this.selectedTrackId = null;
        // The message and the name field both start out with the video's current name.
        DialogVideoOptionsBinding binding = DialogVideoOptionsBinding.inflate(activity.getLayoutInflater());
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(binding.root);
        binding.messageText.setText(video.getName());
        binding.editText.setText(video.getName());
        // rename true shows the field and save button and hides delete, and false does the
        // reverse, so one layout serves both actions.
        binding.editText.setVisibility(rename ? View.VISIBLE : View.GONE);
        binding.btnSave.setVisibility(rename ? View.VISIBLE : View.GONE);
        binding.btnDelete.setVisibility(rename ? View.GONE : View.VISIBLE);
        // The save listener also receives the binding, so it can read the edited name from
        // editText.
        binding.btnSave.setOnClickListener(new AudioTrackClickListener(binding, 0, this));
        // Delete and cancel share one listener class, told apart by kind 0 and kind 1.
        binding.btnDelete.setOnClickListener(new VideoActionClickListener(this, 0));
        binding.btnCancel.setOnClickListener(new VideoActionClickListener(this, 1));
    }

    public VideoOptionsDialog(AppCompatActivity activity, String selectedTrackId, ArrayList tracks, String title, Function1 onResult) {
        this.activity = activity;
        this.video = null;
        this.onResult = onResult;
        this.tracks = tracks;
        this.selectedTrackId = selectedTrackId;
        // The track list is a bare RecyclerView built in code. It needs a layout manager, or it
        // lays out no rows.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives the whole dialog, from which it can read tracks, selectedTrackId
        // and onResult.
        list.setAdapter(new AudioTrackAdapter(this));
        this.dialog = new Dialog(activity);
        this.dialog.setTitle(title);
        this.dialog.setContentView(list);
    }
}
