package decoder;

/**
 * The times of a metadata input buffer that the decoders read: the sample time and the offset
 * of its subsamples, both in microseconds.
 */
public final class InputBuffer {
    public long timeUs;
    public long subsampleOffsetUs;
}
