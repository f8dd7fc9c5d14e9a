package androidx.media3.exoplayer.hls;

import android.os.Parcel;

import androidx.media3.common.Metadata;

/**
 * Stand-in for media3-exoplayer-hls' track metadata entry (that module isn't served for media3 1.5.1): a
 * metadata entry naming a track's group and name, which crosses a Parcel as those two strings.
 */
public final class HlsTrackMetadataEntry implements Metadata.Entry {
    public final String groupId;
    public final String name;

    public HlsTrackMetadataEntry(Parcel in) {
        this.groupId = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // media3's entry also writes its variant infos.
        dest.writeString(this.groupId);
        dest.writeString(this.name);
    }
}
