package extractor;

import androidx.media3.common.util.ParsableBitArray;

/**
 * Reads bit fields from a byte array, over media3's ParsableBitArray.
 */
public final class BitReader {
    private final ParsableBitArray bits = new ParsableBitArray();

    public void reset(byte[] data, int limit) {
        this.bits.reset(data, limit);
    }

    public void skipBits(int count) {
        this.bits.skipBits(count);
    }

    public int readBits(int count) {
        return this.bits.readBits(count);
    }
}
