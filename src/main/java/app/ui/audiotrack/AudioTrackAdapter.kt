/*
 * Feeds a RecyclerView with one plain text row per audio track group held by the video options
 * dialog. Each row shows the first format's label and language name, is tinted when its group id
 * matches the selected track id, and gets a click listener built from that group.
 */
package app.ui.audiotrack

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import app.storage.AudioTrackClickListener
import com.alsatro.clipbuddy.R
import dialogs.VideoOptionsDialog
import androidx.media3.common.Tracks
import java.util.Locale

@UnstableApi
class AudioTrackAdapter(val state: VideoOptionsDialog) : RecyclerView.Adapter<AudioTrackViewHolder>() {
    override fun getItemCount(): Int =
        (state.tracks as ArrayList<Tracks.Group>).size

    override fun onBindViewHolder(holder: AudioTrackViewHolder, position: Int) {

        val audio =
            (state.tracks as ArrayList<Tracks.Group>)[position]

        (holder.itemView as TextView).apply {
            includeFontPadding = false
            val format =
                audio.mediaTrackGroup.getFormat(0)

            val builder = StringBuilder()

            format.label?.apply {
                builder.append(this)
            }

            // The code "und" is skipped; for example, label "Stereo" with language "en" gives
            // "Stereo - English" in an English locale, while no label with "fr" gives " - French".
            format.language?.let { local ->
                if (local != "und"){
                    builder.append(" - ${Locale(local).displayLanguage}")
                }
            }

            text = builder.toString()
            holder.state.selectedTrackId.also {
                if (audio.mediaTrackGroup.id == it){
                    // Highlight colour of the selected track
                    setBackgroundColor(context.getColor(R.color.selected_track))
                }else{
                    // Resetting to transparent is needed because rows are recycled and would
                    // otherwise keep an earlier highlight.
                    setBackgroundColor(context.getColor(android.R.color.transparent))
                }
            }
        }.rootView.setOnClickListener(
            AudioTrackClickListener(
                holder.state, 1, audio
        ))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): AudioTrackViewHolder {
        return AudioTrackViewHolder(
            state,
            LayoutInflater.from(parent.context).inflate(
                android.R.layout.simple_list_item_1,
                parent,
                false
            ).rootView
        )
    }
}
