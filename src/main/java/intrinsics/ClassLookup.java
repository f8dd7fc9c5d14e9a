package intrinsics;

/**
 * The reference to a class, as the files look it up.
 */
public final class ClassLookup {
    private ClassLookup() {
    }

    public static ClassRef of(Class jClass) {
        return new ClassRef(jClass);
    }
}
