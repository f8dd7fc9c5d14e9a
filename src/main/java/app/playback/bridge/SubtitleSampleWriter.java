package app.playback.bridge;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * A subtitle extractor's samples: every parsed sample, the time seeked to (unset for none), and the
 * track output that writeToOutput writes a sample to.
 */
public final class SubtitleSampleWriter {
    public final List<SubtitleSample> samples = new ArrayList<>();
    public long seekTimeUs = C.TIME_UNSET;
    public final TrackOutput output;

    public SubtitleSampleWriter(TrackOutput output) {
        this.output = output;
    }

    public void writeToOutput(SubtitleSample sample) {
        // Data goes in before metadata. An offset of 0 in sampleMetadata means the sample ends at
        // the bytes just written.
        output.sampleData(new ParsableByteArray(sample.data), sample.data.length);
        // Every sample is flagged as a key frame. The size must equal the bytes written just
        // above.
        output.sampleMetadata(sample.timeUs, C.BUFFER_FLAG_KEY_FRAME, sample.data.length, 0, null);
    }
}
