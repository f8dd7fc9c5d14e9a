package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.RendererCapabilities;

/**
 * Stand-in base of the FFmpeg extension's renderers, whose native decoders can't load on this host: it reports
 * every format unsupported, so the player never selects it.
 */
abstract class UnsupportedRenderer extends BaseRenderer {
    private final String name;

    UnsupportedRenderer(int trackType, String name) {
        super(trackType);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int supportsFormat(Format format) {
        // Always unsupported here; the real renderers accept formats FFmpeg can decode.
        return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE);
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isEnded() {
        return true;
    }
}
