package com.bumptech.glide;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import decoder.InputBuffer;

import java.nio.ByteBuffer;

/**
 * media3's SimpleMetadataDecoder as the app's decoders extend it: j decodes the buffer's bytes,
 * given the buffer's times.
 */
public abstract class d_2 extends SimpleMetadataDecoder {
    public abstract Metadata j(InputBuffer inputBuffer, ByteBuffer buffer);

    @Override
    protected final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        InputBuffer times = new InputBuffer();
        times.timeUs = inputBuffer.timeUs;
        times.subsampleOffsetUs = inputBuffer.subsampleOffsetUs;
        return j(times, buffer);
    }
}
