package android.support.v4.media.session;

import intrinsics.ClassRef;

/**
 * The class helpers the files call under this name.
 */
public final class b_2 {
    private b_2() {
    }

    /** The referenced class's name. */
    public static String o(ClassRef classRef) {
        return classRef.jClass.getName();
    }
}
