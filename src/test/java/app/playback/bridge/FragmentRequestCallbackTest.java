/*
 * Exercises FragmentRequestCallback, whose behaviour is mostly picked by an int kind. The roles
 * tested are subtitle sample writing, player and metrics event delivery, FLAC time-to-sample
 * mapping, committed content, codec scoring, track selection, back press, fragment results and
 * subtitle buffer release. A recording TrackOutput collects the sample times that reach output.
 * Each test builds the callback around the object its kind works on, then checks the side effect.
 */
package app.playback.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentRequestCallbackTest {
    /** Sample times that reach the track output. */
    private final List<Long> written = new ArrayList<>();

    /**
     * Only sampleMetadata records anything. The sampleData overloads report or skip the full
     * length, so callers see every byte consumed.
     */
    private final TrackOutput output = new TrackOutput() {
        @Override
        public void format(Format format) {
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
            // Claims the whole length without reading from input.
            return length;
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            // Skipping moves the array's position past the sample.
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            written.add(timeUs);
        }
    };

    private static CuesWithTiming cue(long startUs) {
        // Each cue has the text hi and lasts 1000 us from startUs.
        return new CuesWithTiming(ImmutableList.of(new Cue.Builder().setText("hi").build()), startUs, 1000);
    }

    @Test
    public void cuesAreAllKeptButOnlyThoseFromTheSeekTimeOnAreWritten() {
        SubtitleSampleWriter extractor = new SubtitleSampleWriter(output);
        // Kind 8 feeds cues into the writer.
        FragmentRequestCallback callback = new FragmentRequestCallback(extractor, 8);
        // Before any seek time is set, the cue at 500 us is written.
        callback.accept(cue(500));
        extractor.seekTimeUs = 1000;
        // 999 is before the seek time of 1000, so it is stored but not written; 1000 itself is
        // written.
        callback.accept(cue(999));
        callback.accept(cue(1000));

        assertEquals(3, extractor.samples.size());
        assertEquals(List.of(500L, 1000L), written);
    }

    @Test
    public void playerAndAnalyticsEventsReachTheirListeners() {
        List<Object> heard = new ArrayList<>();
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                heard.add(mediaMetadata);
            }

            @Override
            public void onMetadata(Metadata metadata) {
                heard.add(metadata);
            }

            @Override
            public void onCues(List<Cue> cues) {
                heard.add(cues);
            }
        };
        MediaMetadata title = new MediaMetadata.Builder().setTitle("t").build();
        Metadata metadata = new Metadata();
        // Kinds 12, 16 and 17 call onMediaMetadataChanged, onMetadata and onCues with the wrapped
        // value, so heard keeps their order.
        new FragmentRequestCallback(title, 12).invoke(listener);
        new FragmentRequestCallback(metadata, 16).invoke(listener);
        new FragmentRequestCallback(Collections.emptyList(), 17).invoke(listener);
        assertEquals(List.of(title, metadata, Collections.emptyList()), heard);

        PlaybackMetricsListener metrics = new PlaybackMetricsListener();
        DecoderCounters counters = new DecoderCounters();
        counters.droppedBufferCount = 2;
        counters.renderedOutputBufferCount = 30;
        // Kind 20 adds the counters to the totals, so two calls give 2 + 2 dropped and 30 + 30
        // played frames.
        new FragmentRequestCallback(counters, 20).invoke(metrics);
        new FragmentRequestCallback(counters, 20).invoke(metrics);
        // The five-argument form carries MediaLoadData, and its data type becomes the listener's
        // ioErrorType.
        new FragmentRequestCallback(null, null, new MediaLoadData(C.DATA_TYPE_MEDIA), null, false).invoke(metrics);
        assertEquals(4, metrics.droppedFrames);
        assertEquals(60, metrics.playedFrames);
        assertEquals(C.DATA_TYPE_MEDIA, metrics.ioErrorType);
    }

    @Test
    public void aTimeMapsToItsSampleNumberWithinTheStream() {
        // The arguments give block sizes of 4096, a 44,100 Hz rate, 2 channels, 16 bits and 88,200
        // samples in all, or 2 s of audio.
        FlacStreamMetadata flac = new FlacStreamMetadata(4096, 4096, 0, 0, 44100, 2, 16, 88200, new ArrayList<>(), new ArrayList<>());
        FragmentRequestCallback callback = new FragmentRequestCallback(flac, 0);

        // 1 s is sample 44,100. Negative times clamp to 0, and times past the end clamp to the
        // last sample, 88,199.
        assertEquals(44100, callback.timeUsToTargetTime(1_000_000));
        assertEquals(0, callback.timeUsToTargetTime(-5));
        assertEquals(88199, callback.timeUsToTargetTime(10_000_000));
    }

    @Test
    public void committedContentIsHandedToTheViewAsItsReceivedContent() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<Uri> received = new ArrayList<>();
        // Returning null from the listener means it took all of the content.
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            received.add(payload.getClip().getItemAt(0).getUri());
            return null;
        });
        Uri content = Uri.parse("content://images/1");
        InputContentInfoCompat info = new InputContentInfoCompat(content, new ClipDescription("image", new String[] {"image/png"}), null);

        // onCommitContent hands the content URI to the view's receive listener as a clip and
        // reports true.
        assertTrue(new FragmentRequestCallback(view, 0).onCommitContent(info, 0, null));
        assertEquals(List.of(content), received);
    }

    @Test
    public void aCodecMatchesByItsMimeTypeOrTheAlternative() {
        Format aac = new Format.Builder().setSampleMimeType("audio/mp4a-latm").build();
        MediaCodecInfo aacCodec = MediaCodecInfo.newInstance("c2.aac", "audio/mp4a-latm", "audio/mp4a-latm", null, false, true, false, false, false);
        MediaCodecInfo avcCodec = MediaCodecInfo.newInstance("c2.avc", "video/avc", "video/avc", null, false, true, false, false, false);

        // An AAC format scores 1 against an AAC codec and 0 against an AVC one.
        assertEquals(1, new FragmentRequestCallback(aac, 0).getScore(aacCodec));
        assertEquals(0, new FragmentRequestCallback(aac, 0).getScore(avcCodec));
    }

    @Test
    public void trackSelectionFactoriesMakeOneEntryPerTrack() {
        TrackGroup group = new TrackGroup(new Format.Builder().setId("a").build(), new Format.Builder().setId("b").build());
        DefaultTrackSelector.Parameters parameters = DefaultTrackSelector.Parameters.DEFAULT;
        // Renderer index 1 and support levels 4 and 3 give one TrackInfo per track, each with its
        // own format and support.
        ImmutableList texts = new FragmentRequestCallback(parameters, 0).createTrackSelection(1, group, new int[] {4, 3});
        assertEquals(2, texts.size());
        assertEquals("b", ((TrackInfo) texts.get(1)).format.id);
        assertEquals(3, ((TrackInfo) texts.get(1)).support);

        DefaultTrackSelector selector = new DefaultTrackSelector(RuntimeEnvironment.getApplication());
        // 9 is the entry at index 1 of the factory's array, and it shows up as the second track's
        // mixedMimeTypeAdaptationSupport.
        ImmutableList audio = new FixedTrackSelectionFactory(selector, parameters, true, new int[] {7, 9}).createTrackSelection(1, group, new int[] {4, 4});
        AudioTrackInfo second = (AudioTrackInfo) audio.get(1);
        assertEquals(1, second.trackIndex);
        assertEquals(9, second.mixedMimeTypeAdaptationSupport);
        // Both entries share one channel-count constraint object.
        assertSame(((AudioTrackInfo) audio.get(0)).withinAudioChannelCountConstraints, second.withinAudioChannelCountConstraints);
    }

    @Test
    public void backPressResultAndReleasedBufferGoWhereTheyBelong() {
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();
        boolean[] handled = {false};
        dispatcher.addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handled[0] = true;
            }
        });
        // run forwards a back press to the dispatcher, which reaches the enabled callback.
        new FragmentRequestCallback(dispatcher, 0).run();
        assertTrue(handled[0]);

        List<String> keys = new ArrayList<>();
        // The one-argument form passes each fragment result's request key on to the lambda.
        new FragmentRequestCallback((key, bundle) -> keys.add((String) key)).onFragmentResult("videoOptions", new Bundle());
        assertEquals(List.of("videoOptions"), keys);

        SubtitleBufferPool decoder = new SubtitleBufferPool();
        SubtitleOutputBuffer buffer = new SubtitleOutputBuffer() {
            @Override
            public void release() {
            }
        };
        buffer.timeUs = 5;
        // Releasing clears the buffer, resetting timeUs from 5 to 0, and puts it at the head of
        // the pool's free buffers.
        new FragmentRequestCallback(decoder, 0).releaseOutputBuffer(buffer);
        assertEquals(0, buffer.timeUs);
        assertSame(buffer, decoder.availableOutputBuffers.peek());
    }
}
