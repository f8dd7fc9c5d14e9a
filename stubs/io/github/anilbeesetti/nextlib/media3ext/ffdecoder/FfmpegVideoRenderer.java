package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import android.os.Handler;

import androidx.media3.common.C;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Stand-in for the FFmpeg extension's video renderer (native decoders can't load here): reports every format
 * unsupported.
 */
public final class FfmpegVideoRenderer extends UnsupportedRenderer {
    public FfmpegVideoRenderer(Handler eventHandler, VideoRendererEventListener eventListener) {
        super(C.TRACK_TYPE_VIDEO, "FfmpegVideoRenderer");
    }
}
