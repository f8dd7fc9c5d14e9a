package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import android.os.Handler;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

/**
 * Stand-in for the FFmpeg extension's audio renderer, whose native decoders can't load on this host: it
 * reports every format unsupported, so the player never selects it.
 */
public final class FfmpegAudioRenderer extends BaseRenderer {
    public FfmpegAudioRenderer(Handler eventHandler, AudioRendererEventListener eventListener, MediaCodecSelector mediaCodecSelector) {
        super(C.TRACK_TYPE_AUDIO);
    }

    @Override
    public String getName() {
        return "FfmpegAudioRenderer";
    }

    @Override
    public int supportsFormat(Format format) {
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
