package app.playback.bridge;

import androidx.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;

/**
 * A subtitle decoder's free output buffers, to which released buffers return.
 */
public final class SubtitleBufferPool {
    /**
     * ArrayDeque throws NullPointerException on null elements and is not thread-safe.
     */
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers = new ArrayDeque<>();
}
