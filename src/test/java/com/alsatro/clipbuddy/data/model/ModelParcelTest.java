/*
 * Writes a folder to a Parcel and reads it back through the CREATOR, expecting an equal folder.
 * The folder holds one fully filled video and one with null fields and zero duration.
 */
package com.alsatro.clipbuddy.data.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {
    @Test
    public void folderWithVideosCrossesAParcel() {
        VideoModel full = new VideoModel(7L, "a.mp4", "Movies", "/x/Movies/a.mp4", 61_000L, 2048L, "640x360", 1_700_000_000L);
        VideoModel sparse = new VideoModel(null, "b.mp4", null, null, 0L, null, null, null);
        FolderModel folder = new FolderModel("Movies", Arrays.asList(full, sparse));
        Parcel parcel = Parcel.obtain();
        folder.writeToParcel(parcel, 0);
        // Reading must start from the beginning, since writing leaves the position at the end of
        // the data.
        parcel.setDataPosition(0);
        assertEquals(folder, FolderModel.CREATOR.createFromParcel(parcel));
        // No bytes are left over, so reading consumes exactly what writing produced.
        assertEquals(0, parcel.dataAvail());
        assertEquals(3, FolderModel.CREATOR.newArray(3).length);
        assertEquals(2, VideoModel.CREATOR.newArray(2).length);
    }
}
