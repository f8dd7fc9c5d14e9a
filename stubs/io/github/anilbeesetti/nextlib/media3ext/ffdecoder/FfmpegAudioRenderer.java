package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import android.os.Handler;

import androidx.media3.common.C;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

/**
 * Stand-in for the FFmpeg extension's audio renderer (native decoders can't load here): reports every format
 * unsupported.
 */
public final class FfmpegAudioRenderer extends UnsupportedRenderer {
    public FfmpegAudioRenderer(Handler eventHandler, AudioRendererEventListener eventListener, MediaCodecSelector mediaCodecSelector) {
        super(C.TRACK_TYPE_AUDIO, "FfmpegAudioRenderer");
    }
}
