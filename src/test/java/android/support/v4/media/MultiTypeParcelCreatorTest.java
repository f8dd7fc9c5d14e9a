/*
 * Checks that MultiTypeParcelCreator, picked by an integer kind, reads back several unrelated
 * Parcelable types. Support-media, media3, Material and Activity Result objects go through their
 * own writers and come back through roundTrip. The gms models Status, ConnectionResult and Feature
 * are instead written by hand as id-tagged fields, using begin, end and writeInt. Further tests
 * confirm that a bad header or field size throws BadParcelableException and that newArray returns
 * an array typed for the kind.
 */
package android.support.v4.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.media3.common.Metadata;
import androidx.media3.container.Mp4TimestampData;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.material.internal.ParcelableSparseBooleanArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeParcelCreatorTest {
    /** Writes the value as its own writer does, then reads it back with the creator of the kind. */
    private static Object roundTrip(Parcelable value, int kind) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so rewinding to 0 lets the creator
        // read from the first byte written.
        parcel.setDataPosition(0);
        return new MultiTypeParcelCreator(kind).createFromParcel(parcel);
    }

    @Test
    public void mediaCompatDescriptionKeepsItsExtrasAndMediaUri() {
        Bundle extras = new Bundle();
        extras.putString("artist", "someone");
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder().setMediaId("clip-1").setTitle("Clip")
                .setExtras(extras).setMediaUri(Uri.parse("file:///videos/clip.mp4")).build();

        // Kind 0 reads a MediaDescriptionCompat. getTitle returns a CharSequence, so the title is
        // compared through toString.
        MediaDescriptionCompat read = (MediaDescriptionCompat) roundTrip(description, 0);
        assertEquals("clip-1", read.getMediaId());
        assertEquals("Clip", read.getTitle().toString());
        assertEquals("someone", read.getExtras().getString("artist"));
        assertEquals(Uri.parse("file:///videos/clip.mp4"), read.getMediaUri());

        // Kind 2 reads a RatingCompat. A 4-of-5-star rating must come back as exactly 4, hence the
        // zero tolerance.
        RatingCompat rating = (RatingCompat) roundTrip(RatingCompat.newStarRating(RatingCompat.RATING_5_STARS, 4f), 2);
        assertEquals(4f, rating.getStarRating(), 0f);
    }

    @Test
    public void media3MetadataKeepsItsEntries() {
        // Kind 4 reads a media3 Metadata. Its single Mp4TimestampData entry is compared by value
        // with a fresh copy holding the same three numbers.
        Metadata read = (Metadata) roundTrip(new Metadata(new Mp4TimestampData(1, 2, 3)), 4);
        assertEquals(new Mp4TimestampData(1, 2, 3), read.get(0));
    }

    @Test
    public void sparseArrayAndActivityResult() {
        ParcelableSparseBooleanArray flags = new ParcelableSparseBooleanArray();
        flags.put(3, true);
        flags.put(9, false);
        // Kind 6 reads the Material sparse array. The entry for key 9 holds false but still
        // counts, so size is 2.
        ParcelableSparseBooleanArray readFlags = (ParcelableSparseBooleanArray) roundTrip(flags, 6);
        assertEquals(2, readFlags.size());
        assertTrue(readFlags.get(3));
        // Keys come back in ascending order, so index 1 holds key 9.
        assertEquals(9, readFlags.keyAt(1));

        // Kind 8 reads an ActivityResult together with its Intent, whose action survives the trip.
        ActivityResult result = (ActivityResult) roundTrip(new ActivityResult(Activity.RESULT_OK, new Intent("open")), 8);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("open", result.getData().getAction());
    }

    /**
     * Opens a variable-size field. The header int carries 0xFFFF in its upper 16 bits and the id
     * in the lower 16, followed by a placeholder size of 0. The returned position is the first
     * byte of the field's body and must be passed to end.
     */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Closes a field opened by begin. It measures the bytes written since start, writes that count
     * over the placeholder four bytes before start, then moves back to the end so writing can go
     * on.
     */
    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Writes an int field with its size inline: 4 in the upper 16 bits of the header, the id in
     * the lower 16, then the four value bytes.
     */
    private static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    @Test
    public void playServicesModelIsReadFieldByField() {
        Parcel parcel = Parcel.obtain();
        // The outer object uses id 0x4F45 as its header. Its fields go inside it, and end patches
        // the object's total size last.
        int status = begin(parcel, 0x4F45);
        writeInt(parcel, 1, 16);
        int message = begin(parcel, 2);
        parcel.writeString("canceled");
        end(parcel, message);
        // A field this reader doesn't know is skipped by its size.
        int unknown = begin(parcel, 77);
        parcel.writeLong(42L);
        end(parcel, unknown);
        // Field 4 holds a nested object: a second 0x4F45 header inside the field, with its own
        // field 2 set to 7, closed before the outer field.
        int nested = begin(parcel, 4);
        int connection = begin(parcel, 0x4F45);
        writeInt(parcel, 2, 7);
        end(parcel, connection);
        end(parcel, nested);
        // Field 1000 sets version to 1.
        writeInt(parcel, 1000, 1);
        end(parcel, status);
        parcel.setDataPosition(0);

        // Kind 16 reads the bytes as a Status. Because field 77 was skipped by its size, the
        // fields after it still land in place.
        Status read = (Status) new MultiTypeParcelCreator(16).createFromParcel(parcel);
        assertEquals(16, read.statusCode);
        assertEquals("canceled", read.string);
        assertEquals(1, read.version);
        // No field for pendingIntent was written, so it stays null.
        assertNull(read.pendingIntent);
        assertEquals(7, ((ConnectionResult) read.connectionResult).statusCode);
    }

    @Test
    public void playServicesReaderRejectsABadHeaderAndAWrongFieldSize() {
        Parcel notAnObject = Parcel.obtain();
        // The first int is an inline int-field header rather than an object header, so reading as
        // kind 23 throws.
        notAnObject.writeInt(4 << 16 | 1);
        notAnObject.writeInt(5);
        notAnObject.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new MultiTypeParcelCreator(23).createFromParcel(notAnObject));

        Parcel wrongSize = Parcel.obtain();
        int feature = begin(wrongSize, 0x4F45);
        // Field 3 declares 4 bytes, a size the Feature reader behind kind 11 rejects.
        wrongSize.writeInt(4 << 16 | 3);
        wrongSize.writeInt(5);
        end(wrongSize, feature);
        wrongSize.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new MultiTypeParcelCreator(11).createFromParcel(wrongSize));
    }

    @Test
    public void newArrayGivesAnArrayOfTheKindsType() {
        // newArray needs no parcel; kind 11 returns a Feature[] of the requested length.
        Object[] features = new MultiTypeParcelCreator(11).newArray(3);
        assertEquals(3, features.length);
        assertTrue(features instanceof Feature[]);
        assertTrue(new MultiTypeParcelCreator(29).newArray(1) instanceof HlsTrackMetadataEntry[]);
        // A zero-length request for kind 0 gives an empty array, which assertArrayEquals accepts
        // against an empty Object[].
        assertArrayEquals(new Object[0], new MultiTypeParcelCreator(0).newArray(0));
    }
}
