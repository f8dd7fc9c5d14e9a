package app.ui.audiotrack

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dialogs.VideoOptionsDialog

/** A track row, with the dialog whose tracks it shows. */
class AudioTrackViewHolder(val state: VideoOptionsDialog, view: View) : RecyclerView.ViewHolder(view)
