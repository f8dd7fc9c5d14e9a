/*
 * A Seeker for a constant-bitrate stream: ConstantBitrateSeekMap does the seek-point and
 * position-to-time arithmetic, and this class keeps the bitrate and data end that the Seeker
 * interface also asks for.
 */
package app.mp3;

import androidx.media3.common.C;
import androidx.media3.extractor.ConstantBitrateSeekMap;

public final class ConstantBitrateSeeker extends ConstantBitrateSeekMap implements Seeker {
    public final int averageBitrate;
    public final long dataEndPosition;

    public ConstantBitrateSeeker(long inputLength, long firstFramePosition, int averageBitrate, int frameLength, boolean seekable) {
        super(inputLength, firstFramePosition, averageBitrate, frameLength, seekable);
        this.averageBitrate = averageBitrate;
        // An unknown input length (C.LENGTH_UNSET) becomes C.INDEX_UNSET, the value Seeker callers
        // read as "end unknown".
        this.dataEndPosition = inputLength == C.LENGTH_UNSET ? C.INDEX_UNSET : inputLength;
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final long getTimeUs(long position) {
        // Delegates to the superclass's arithmetic from the first frame position and bitrate.
        return getTimeUsAtPosition(position);
    }
}
