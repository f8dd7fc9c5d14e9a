/*
 * Answers queries with a fresh listing of the video files under the root folder, probing each file
 * on every call; unlike Android's media provider it keeps no database, so it holds no rows of its
 * own between calls.
 */
package hoststubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the phone's media provider (authority "media"), which this host lacks: it answers a query for
 * MediaStore's videos from the video files found under one folder (setRoot), reading each file's duration
 * and size with media3's extractors. The start command and the tests register it; the app never does.
 */
public final class VideoMediaProvider extends ContentProvider {
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "mkv", "webm", "3gp", "mov", "ts");
    private static File root;

    public static void setRoot(File folder) {
        root = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Unlike MediaStore, the uri, selection, selection arguments and sort order are all ignored:
     * every video is returned, newest first, with ids numbered from 1 on each call, so an id is
     * not stable across calls.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        long id = 1;
        for (File video : videos()) {
            long[] info = probe(video);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(columns[i], id, video, info);
            }
            cursor.addRow(row);
            id++;
        }
        return cursor;
    }

    /** The video files this provider serves, newest first. */
    public static List<File> videos() {
        List<File> videos = new ArrayList<>();
        collect(root, videos);
        videos.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return videos;
    }

    private static Object value(String column, long id, File video, long[] info) {
        switch (column) {
            case MediaStore.Video.Media._ID:
                return id;
            case MediaStore.Video.Media.DISPLAY_NAME:
                return video.getName();
            case MediaStore.Video.Media.BUCKET_DISPLAY_NAME:
                return video.getParentFile().getName();
            case MediaStore.Video.Media.DATA:
                return video.getAbsolutePath();
            case MediaStore.Video.Media.DURATION:
                return info[0];
            case MediaStore.Video.Media.SIZE:
                return video.length();
            case MediaStore.Video.Media.RESOLUTION:
                return info[1] > 0 ? info[1] + "\u00d7" + info[2] : null;
            case MediaStore.Video.Media.DATE_ADDED:
                return video.lastModified() / 1000;
            // Any other column, such as the width, height or MIME type the media provider fills
            // in, comes back null here.
            default:
                return null;
        }
    }

    private static void collect(File folder, List<File> out) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                collect(file, out);
            } else if (VIDEO_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                out.add(file);
            }
        }
    }

    /** The file's duration in ms, and its video width and height (0 when unknown), read by the first extractor that sniffs it. */
    private static long[] probe(File file) {
        long[] info = new long[3];
        for (Extractor extractor : new DefaultExtractorsFactory().createExtractors()) {
            try {
                if (read(extractor, file, info)) {
                    return info;
                }
            } catch (IOException | RuntimeException e) {
                // Not this extractor's format, or a broken file: try the next one.
            }
        }
        return info;
    }

    private static boolean read(Extractor extractor, File file, long[] info) throws IOException {
        SeekMap[] seekMap = new SeekMap[1];
        extractor.init(new ExtractorOutput() {
            @Override
            public TrackOutput track(int id, int type) {
                return new FormatOutput(info);
            }

            @Override
            public void endTracks() {
            }

            @Override
            public void seekMap(SeekMap map) {
                seekMap[0] = map;
            }
        });
        Uri uri = Uri.fromFile(file);
        long position = 0;
        boolean sniffed = false;
        PositionHolder holder = new PositionHolder();
        for (int steps = 0; steps < 10_000 && seekMap[0] == null; steps++) {
            FileDataSource source = new FileDataSource();
            try {
                long length = source.open(new DataSpec.Builder().setUri(uri).setPosition(position).build());
                ExtractorInput input = new DefaultExtractorInput(source, position, position + length);
                if (!sniffed) {
                    if (!extractor.sniff(input)) {
                        return false;
                    }
                    sniffed = true;
                    input.resetPeekPosition();
                }
                int result = Extractor.RESULT_CONTINUE;
                while (result == Extractor.RESULT_CONTINUE && seekMap[0] == null) {
                    result = extractor.read(input, holder);
                }
                if (result == Extractor.RESULT_END_OF_INPUT) {
                    break;
                }
                if (result == Extractor.RESULT_SEEK) {
                    position = holder.position;
                    extractor.seek(position, 0);
                }
            } finally {
                source.close();
            }
        }
        long durationUs = seekMap[0] == null ? C.TIME_UNSET : seekMap[0].getDurationUs();
        info[0] = durationUs == C.TIME_UNSET ? 0 : durationUs / 1000;
        return seekMap[0] != null;
    }

    /** Keeps the video track's size; the samples themselves are skipped. */
    private static final class FormatOutput implements TrackOutput {
        private final long[] info;

        FormatOutput(long[] info) {
            this.info = info;
        }

        @Override
        public void format(Format format) {
            if (format.width > 0 && info[1] == 0) {
                info[1] = format.width;
                info[2] = format.height;
            }
        }

        @Override
        public int sampleData(androidx.media3.common.DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
            byte[] skipped = new byte[length];
            return input.read(skipped, 0, length);
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Insert, delete and update change nothing here and give null or 0, unlike the media provider,
     * which stores and edits rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
