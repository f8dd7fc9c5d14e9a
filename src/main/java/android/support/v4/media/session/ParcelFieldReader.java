package android.support.v4.media.session;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

/**
 * Reads Play services' field-by-field parcels. An object starts with a header (field id 0x4F45) and its
 * size; each field starts with a header int holding its id in the low 16 bits and its size in the high
 * 16 bits, or 0xFFFF there and the size in the next int.
 */
public final class ParcelFieldReader {
    private static final int OBJECT_HEADER = 0x4F45;

    private ParcelFieldReader() {
    }

    /**
     * When the high 16 bits are all ones, the size is the next int in the parcel. Otherwise it is
     * the high 16 bits: header 0x00080003 gives size 8 with no further read.
     */
    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads the object header and gives the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // The start is taken after the size is read, so end counts from the first field and not
        // from the header.
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches an int overflow from a huge size. end past dataSize means the object
        // claims more bytes than the parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Moves by the declared size, so a field this reader does not know leaves the position at
        // the next header.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureFieldSize(Parcel parcel, int header, int size) {
        int fieldSize = readSize(parcel, header);
        if (fieldSize != size) {
            throw new BadParcelableException("Expected size " + size + " got " + fieldSize + " (0x" + Integer.toHexString(fieldSize) + ")");
        }
    }

    public static int readInt(Parcel parcel, int header) {
        // Int and boolean fields must both declare exactly 4 bytes, or BadParcelableException is
        // thrown.
        ensureFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        ensureFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /** A field of variable size: null when empty, else what read takes, the position then moved past the field. */
    private static <T> T readField(Parcel parcel, int header, Function<Parcel, T> read) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // With size 0 the position already sits at the next header, so it is left as is.
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        // Jumping to start + size moves past the whole field, however many bytes read consumed.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readString);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readStrongBinder);
    }

    public static Object createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(parcel, header, creator::createFromParcel);
    }

    public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(parcel, header, in -> in.createTypedArray(creator));
    }

    /** Throws unless the reads stopped exactly at the object's end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
