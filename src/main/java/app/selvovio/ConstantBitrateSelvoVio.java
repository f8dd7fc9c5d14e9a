package app.selvovio;

import androidx.media3.extractor.ConstantBitrateSeekMap;

public final class ConstantBitrateSelvoVio extends ConstantBitrateSeekMap implements Seeker {
    public final int averageBitrate;
    public final long durationUs;

    public ConstantBitrateSelvoVio(long durationUs, long startPosition, int averageBitrate, int frameLength, boolean seekable) {
        super(durationUs, startPosition, averageBitrate, frameLength, seekable);
        this.averageBitrate = averageBitrate;
        this.durationUs = durationUs == -1 ? -1L : durationUs;
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override
    public final long getStartTimeUs() {
        return this.durationUs;
    }

    @Override
    public final long getPosition(long position) {
        // Bytes past the data start × 8,000,000 / bitrate gives microseconds. For example, 16,000
        // bytes at 128,000 gives 1,000,000 µs. Positions before the start clamp to 0.
        return getTimeUsAtPosition(position);
    }
}
