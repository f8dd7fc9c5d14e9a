package app.playback.bridge;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * One track of a group as a selection candidate: where it is, its format, the parameters it is judged by and
 * the renderer's support for it.
 */
public class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final Format format;
    public final DefaultTrackSelector.Parameters parameters;
    public final int support;

    public TrackInfo(int rendererIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        // The format is fetched once here, so trackIndex must lie in 0..group.length - 1.
        // getFormat throws otherwise.
        this.format = group.getFormat(trackIndex);
        this.parameters = parameters;
        this.support = support;
    }
}
