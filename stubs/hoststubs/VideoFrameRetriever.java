package hoststubs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the phone's frame decoder (MediaMetadataRetriever), which this host can't decode with: for each
 * video the media provider stand-in serves, it gives Robolectric's retriever that file's own first frame, taken
 * with Debian's ffmpeg and decoded with BitmapFactory. Files are told apart by their content (size and first
 * 64 KiB), so a descriptor that Glide opens finds its file's frame. Set up by the start and the tests, never by
 * the app.
 */
public final class VideoFrameRetriever {
    private static final int HEAD_BYTES = 64 * 1024;
    private static final Map<String, byte[]> FIRST_FRAMES = new HashMap<>();

    private VideoFrameRetriever() {
    }

    /**
     * Registers the first frame of each video; a negative time (any frame) and time 0 both answer it. ffmpeg runs
     * once per content: the frames it gave are kept by key for later registrations.
     */
    public static void register(List<File> videos) {
        // The stream over Glide's descriptor is left open: closing it would close Glide's descriptor.
        DataSource.setFileDescriptorTransform((descriptor, offset) -> key(new FileInputStream(descriptor).getChannel()));
        for (File video : videos) {
            String key;
            try (FileInputStream in = new FileInputStream(video)) {
                key = key(in.getChannel());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            byte[] png = FIRST_FRAMES.computeIfAbsent(key, unused -> firstFramePng(video));
            Bitmap frame = BitmapFactory.decodeByteArray(png, 0, png.length);
            if (frame == null) {
                continue;
            }
            DataSource source = DataSource.toDataSource(key);
            // Only times -1 and 0 hold a frame, while a real MediaMetadataRetriever decodes a
            // frame near any requested time.
            ShadowMediaMetadataRetriever.addFrame(source, -1, frame);
            ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
        }
    }

    /** The video's first frame as a PNG from ffmpeg, empty when ffmpeg finds none. */
    private static byte[] firstFramePng(File video) {
        try {
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getAbsolutePath(), "-frames:v", "1",
                    "-f", "image2pipe", "-c:v", "png", "-").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try (InputStream out = ffmpeg.getInputStream()) {
                out.transferTo(png);
            }
            ffmpeg.waitFor();
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new byte[0];
        }
    }

    /** The content's identity: its size and a digest of its first bytes, read without moving the channel. */
    private static String key(FileChannel channel) {
        try {
            ByteBuffer head = ByteBuffer.allocate((int) Math.min(channel.size(), HEAD_BYTES));
            while (head.hasRemaining() && channel.read(head, head.position()) > 0) {
                // Reads until the head is full.
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            head.flip();
            digest.update(head);
            StringBuilder key = new StringBuilder("video:").append(channel.size()).append(':');
            for (byte b : digest.digest()) {
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
