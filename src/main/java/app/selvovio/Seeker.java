package app.selvovio;

import androidx.media3.extractor.SeekMap;

/**
 * An MP3 stream's seek map that also maps a byte position to its time, and tells the stream's start and
 * average bitrate (unset as Integer.MIN_VALUE + 1).
 */
public interface Seeker extends SeekMap {
    long getPosition(long position);

    long getStartTimeUs();

    int getAverageBitrate();
}
