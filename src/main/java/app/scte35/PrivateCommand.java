/*
 * An immutable private_command splice command. writeToParcel lays its three values out in a fixed
 * order that any reader must follow.
 */
package app.scte35;

import android.os.Parcel;

import androidx.media3.extractor.metadata.scte35.SpliceCommand;

/**
 * A private_command: its 32-bit identifier, its private bytes and the section's PTS adjustment.
 */
public final class PrivateCommand extends SpliceCommand {
    public final long identifier;
    public final byte[] commandBytes;
    public final long ptsAdjustment;

    public PrivateCommand(long identifier, byte[] commandBytes, long ptsAdjustment) {
        this.identifier = identifier;
        this.commandBytes = commandBytes;
        this.ptsAdjustment = ptsAdjustment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is ptsAdjustment, identifier, bytes, which is not the constructor's
        // argument order.
        dest.writeLong(this.ptsAdjustment);
        dest.writeLong(this.identifier);
        dest.writeByteArray(this.commandBytes);
    }
}
