package app.mp3;

import androidx.media3.extractor.SeekMap;

/**
 * An MP3 stream's seek map that also maps a byte position to its time, and tells where the stream's data
 * ends and its average bitrate (unset as Integer.MIN_VALUE + 1).
 */
public interface Seeker extends SeekMap {
    long getTimeUs(long position);

    /**
     * The implementations here return C.INDEX_UNSET when the end is not known.
     */
    long getDataEndPosition();

    int getAverageBitrate();
}
