/*
 * Routes many unrelated callbacks through one small object that holds an int tag and an untyped
 * target. Each interface method casts target to the type it needs, so a caller must pair an
 * instance with the method that matches its target, or the cast throws ClassCastException. Only
 * accept and invoke branch on the tag. The other methods ignore it and use target directly. Some
 * constructors take the tag as an argument, while others fix it and keep just one of their
 * arguments as the target.
 */
package app.playback.bridge;

import com.google.common.collect.ImmutableList;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import android.view.View;

import com.alsatro.clipbuddy.ui.dashboard.home.HomeFragment;

import folders.FolderViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


// One class for several callbacks; the tag picks which body a call runs.
public final class FragmentRequestCallback implements TrackSelectionFactory, SeekTimestampConverter, ActivityResultCallback, FragmentResultListener, com.google.common.base.Function, InputConnectionCompat.OnCommitContentListener, Consumer, DecoderOutputBuffer.Owner, ListenerSet.Event, ScoreProvider, Runnable {
    /**
     * Fixed at construction. Only accept and invoke read it.
     */
    public final int tag;
    /**
     * Its runtime type has to match the cast in whichever interface method is called on this
     * instance.
     */
    public final Object target;

    /**
     * The event-time argument is not stored. Only target and tag are kept.
     */
    public FragmentRequestCallback(AnalyticsListener.EventTime source, Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Tag 8 handles cues; every other tag passes the cue straight to the Consumer held in target.
        int i = this.tag;
        CuesWithTiming cue = (CuesWithTiming) obj;
        switch (i) {
            case 8:
                SubtitleSampleWriter output = (SubtitleSampleWriter) this.target;
                output.getClass();
                // Each entry pairs the cue's start time with the encoded bytes of its cues over
                // its duration.
                SubtitleSample entry = new SubtitleSample(cue.startTimeUs, new CueEncoder().encode(cue.cues, cue.durationUs));
                // The entry is always kept in output.samples, even when it is not written below.
                output.samples.add(entry);
                long j = output.seekTimeUs;
                // With no seek time every entry is written; otherwise only entries whose
                // cue.startTimeUs is at or after output.seekTimeUs are.
                if (j != C.TIME_UNSET) {
                    // For example, with seekTimeUs at 2,000,000, a cue starting at 1,500,000 is
                    // stored but not written, and one starting at 2,000,000 is written.
                    if (cue.startTimeUs >= j) {
                        output.writeToOutput(entry);
                        return;
                    }
                    return;
                }
                output.writeToOutput(entry);
                return;
            default:
                ((Consumer) this.target).accept(cue);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // The input is returned unchanged. target is only dereferenced, which fails with
        // NullPointerException if it is null.
        Object value = obj;
        this.target.getClass();
        return value;
    }

    @Override
    public void invoke(Object obj) {
        // Tags 12 to 17 call a Player.Listener, using target as the payload or, for tag 15, as the
        // player to read metadata from. Tags 19 to 21 cast the listener to PlaybackMetricsListener
        // and update its fields. Tag 18, tag 22 and any other tag only dereference the listener.
        switch (this.tag) {
            case 12:
                ((Player.Listener) obj).onMediaMetadataChanged((MediaMetadata) this.target);
                return;
            case 13:
                ((Player.Listener) obj).onPlaybackParametersChanged((PlaybackParameters) this.target);
                return;
            case 14:
                ((Player.Listener) obj).onCues((CueGroup) this.target);
                return;
            case 15:
                ((Player.Listener) obj).onMediaMetadataChanged(((Player) this.target).getMediaMetadata());
                return;
            case 16:
                ((Player.Listener) obj).onMetadata((Metadata) this.target);
                return;
            case 17:
                ((Player.Listener) obj).onCues((List) this.target);
                return;
            case 18:
            case 22:
            default:
                ((AnalyticsListener) obj).getClass();
                return;
            case 19:
                ((PlaybackMetricsListener) ((AnalyticsListener) obj)).pendingPlayerError = (PlaybackException) this.target;
                return;
            case 20:
                PlaybackMetricsListener listener = (PlaybackMetricsListener) ((AnalyticsListener) obj);
                int i = listener.droppedFrames;
                DecoderCounters counters = (DecoderCounters) this.target;
                // Counts add up across events. For example, 5 dropped so far plus a
                // droppedBufferCount of 3 gives 8.
                listener.droppedFrames = counters.droppedBufferCount + i;
                listener.playedFrames += counters.renderedOutputBufferCount;
                return;
            case 21:
                PlaybackMetricsListener loadListener = (PlaybackMetricsListener) ((AnalyticsListener) obj);
                loadListener.getClass();
                // Each call overwrites the earlier value with the data type of the latest failed
                // load.
                loadListener.ioErrorType = ((MediaLoadData) this.target).dataType;
                return;
        }
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // j is a time in microseconds and the result is a sample index. A time past the end of the
        // stream clamps to the last sample, totalSamples - 1.
        FlacStreamMetadata seekInfo = (FlacStreamMetadata) this.target;
        // Multiplying before dividing keeps small products from dropping to 0, for example a
        // sampleRate of 100 and j=1500000 give 150. The result is clamped to the range 0 to
        // seekInfo.totalSamples - 1.
        return Util.constrainValue((seekInfo.sampleRate * j) / 1000000, 0L, seekInfo.totalSamples - 1);
    }

    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        // On API 25 and above, when the lowest flag bit is set, read permission on the content is
        // requested first. If that request throws, the commit is rejected with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            InputContentInfoCompat info = inputContentInfo;
            try {
                info.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object unwrapped = info.unwrap();
            // The caller's bundle is copied rather than modified, and the platform content info is
            // added to the copy.
            Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) unwrapped);
            bundle = bundle2;
        }
        InputContentInfoCompat content = inputContentInfo;
        // The clip carries the content URI with the content's description.
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        ContentInfoCompat.Builder builder;
        // The clip comes from the input method.
        builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle);
        // This is true only when performReceiveContent leaves nothing unconsumed (null).
        return ViewCompat.performReceiveContent((View) this.target, builder.build()) == null;
    }

    @Override
    public int getScore(Object obj) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        // Fails with NullPointerException on a null codec before the format is read.
        codecInfo.getClass();
        Format format = (Format) this.target;
        String str = format.sampleMimeType;
        String str2 = codecInfo.mimeType;
        // This returns 1 when the codec's MIME type equals the format's sample MIME type or its
        // alternative codec MIME type, and the codec functionally supports the format.
        return (str2.equals(str) || str2.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) && codecInfo.isFormatFunctionallySupported(format) ? 1 : 0;
    }

    @Override
    public ImmutableList createTrackSelection(int rendererIndex, TrackGroup group, int[] supports) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // Every entry shares the same Parameters, which is the target cast for this method.
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            // supports must have at least group.length entries, one per track.
            builder.add(new TrackInfo(rendererIndex, group, trackIndex, (DefaultTrackSelector.Parameters) this.target, supports[trackIndex]));
        }
        return builder.build();
    }

    @Override
    public void onActivityResult(Object obj) {
        Map permissions = (Map) obj;
        HomeFragment fragment = (HomeFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // An empty map has no denied entry, so it ends up loading folders just as an all-granted
        // map does.
        if (!permissions.isEmpty()) {
            Iterator iterator = permissions.entrySet().iterator();
            while (iterator.hasNext()) {
                // A denied permission goes to the fragment; all granted falls through.
                if (!((Boolean) ((Map.Entry) iterator.next()).getValue())) {
                    fragment.showEmptyState();
                    return;
                }
            }
        }
        ((FolderViewModel) fragment.viewModel.getValue()).loadFolders();
    }

    @Override
    public void run() {
        // target has to be an OnBackPressedDispatcher, and each run simply triggers its back
        // handling.
        OnBackPressedDispatcher callback = (OnBackPressedDispatcher) this.target;
        Intrinsics.checkNotNullParameter(callback, "this$0");
        callback.onBackPressed();
    }

    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer outputBuffer) {
        SubtitleOutputBuffer buffer = (SubtitleOutputBuffer) outputBuffer;
        SubtitleBufferPool decoder = (SubtitleBufferPool) this.target;
        decoder.getClass();
        // The buffer is cleared before going back into the pool so the next use starts empty.
        buffer.clear();
        // Once back in availableOutputBuffers, the buffer is ready for reuse.
        decoder.availableOutputBuffers.add(buffer);
    }

    /**
     * The request key and bundle are passed on unchanged, and the function's return value is
     * discarded.
     */
    public void onFragmentResult(String str, Bundle bundle) {
        ((Function2) this.target).invoke(str, bundle);
    }

    /**
     * The tag is fixed at 22, so invoke only dereferences the listener. The event time and the
     * long argument are not kept.
     */
    public FragmentRequestCallback(AnalyticsListener.EventTime source, Object obj, long j) {
        this.tag = 22;
        this.target = obj;
    }

    /**
     * The tag is fixed at 21 and only mediaLoadData is kept, so invoke can record its data type.
     * The load info, exception and flag are dropped.
     */
    public FragmentRequestCallback(AnalyticsListener.EventTime source, LoadEventInfo eventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        this.tag = 21;
        this.target = mediaLoadData;
    }

    /**
     * Takes the tag from the caller, so the caller must pick a tag that fits how target will be
     * used.
     */
    public FragmentRequestCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Wraps a two-argument function for onFragmentResult under the fixed tag 6.
     */
    public FragmentRequestCallback(Function2 function) {
        this.tag = 6;
        this.target = function;
    }
}
