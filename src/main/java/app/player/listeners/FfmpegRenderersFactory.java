/*
 * Extends the default Media3 renderer factory so that, after the stock audio and video renderers
 * are built, an FFmpeg-based audio renderer and an FFmpeg-based video renderer are each inserted
 * into the same output list. Where each one goes depends on the extension renderer mode. When
 * extensions are off, nothing is added. In prefer mode, the new renderer goes just before the last
 * stock entry; otherwise it is appended. The player tries renderers in list order, so this
 * position decides when FFmpeg decoding is picked over the stock decoders.
 */
package app.player.listeners;

import android.content.Context;
import android.os.Handler;

import com.alsatro.clipbuddy.ui.videoPlayer.VideoPlayerActivity;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegAudioRenderer;
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegVideoRenderer;

import java.util.ArrayList;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import android.util.Log;

public final class FfmpegRenderersFactory extends DefaultRenderersFactory{
    @Override
    public void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, AudioSink audioSink, Handler eventHandler, AudioRendererEventListener eventListener, ArrayList out) {
        // The stock renderers must be in the list first, because the insertion index below is
        // derived from how many the parent added.
        super.buildAudioRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, audioSink, eventHandler, eventListener, out);

        if (extensionRendererMode == EXTENSION_RENDERER_MODE_OFF) {
            return;
        }
        // Worked case: if the parent added three audio renderers, size is 3. Prefer mode inserts
        // at index 2, ahead of the third stock renderer, while on mode appends at index 3.
        int extensionRendererIndex = out.size();
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_PREFER) {
            extensionRendererIndex--;
        }

        // Any failure while constructing or inserting the renderer is rethrown unchecked, so
        // renderer building stops instead of quietly continuing without FFmpeg audio.
        try {
            out.add(extensionRendererIndex, new FfmpegAudioRenderer(eventHandler, eventListener, mediaCodecSelector));
            Log.i("FfmpegRenderersFactory", "Loaded FfmpegAudioRenderer.");
        } catch (Exception e) {
            // The extension is present, but instantiation failed.
            throw new RuntimeException("Error instantiating Ffmpeg extension", e);
        }

    }

    @Override
    public void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener, long allowedVideoJoiningTimeMs, ArrayList out) {
        super.buildVideoRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener, allowedVideoJoiningTimeMs, out);

        if (extensionRendererMode == EXTENSION_RENDERER_MODE_OFF) {
            return;
        }

        // Same placement rule as for audio: prefer mode puts the FFmpeg video renderer one slot
        // before the end of the stock list, and on mode puts it last.
        int extensionRendererIndex = out.size();
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_PREFER) {
            extensionRendererIndex--;
        }

        try {
            out.add(extensionRendererIndex, new FfmpegVideoRenderer(eventHandler, eventListener));
            Log.i("FfmpegRenderersFactory", "Loaded FfmpegVideoRenderer.");
        } catch (Exception e) {
            // The extension is present, but instantiation failed.
            throw new RuntimeException("Error instantiating Ffmpeg extension", e);
        }
    }

    /**
     * The activity is handed to the parent as its Context.
     */
    public FfmpegRenderersFactory(VideoPlayerActivity context) {
        super(context);
    }
}
