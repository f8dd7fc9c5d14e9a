package c1;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * A subtitle extractor's samples: every parsed sample (c), the time seeked to (j, unset for none), and the
 * track output that b writes a sample to.
 */
public final class h_2 {
    public final List<g> c = new ArrayList<>();
    public long j = C.TIME_UNSET;
    public final TrackOutput output;

    public h_2(TrackOutput output) {
        this.output = output;
    }

    public void b(g sample) {
        output.sampleData(new ParsableByteArray(sample.b), sample.b.length);
        output.sampleMetadata(sample.a, C.BUFFER_FLAG_KEY_FRAME, sample.b.length, 0, null);
    }
}
