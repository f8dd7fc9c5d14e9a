package d1;

import androidx.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

/**
 * A subtitle decoder's free output buffers (b), to which released buffers return.
 */
public final class i_2 {
    public final ArrayDeque<SubtitleOutputBuffer> b = new ArrayDeque<>();
}
