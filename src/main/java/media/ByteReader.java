package media;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Reads big-endian fields from a byte array, over media3's ParsableByteArray.
 */
public final class ByteReader {
    private final ParsableByteArray bytes = new ParsableByteArray();

    public void reset(byte[] data, int limit) {
        this.bytes.reset(data, limit);
    }

    public void skipBytes(int count) {
        this.bytes.skipBytes(count);
    }

    public int readUnsignedByte() {
        return this.bytes.readUnsignedByte();
    }

    public int readUnsignedShort() {
        return this.bytes.readUnsignedShort();
    }

    public long readUnsignedInt() {
        return this.bytes.readUnsignedInt();
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        this.bytes.readBytes(buffer, offset, length);
    }
}
