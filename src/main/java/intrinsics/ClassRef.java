package intrinsics;

/**
 * A reference to a class: two references are equal when they name the same class.
 */
public final class ClassRef {
    public final Class jClass;

    public ClassRef(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassRef && ((ClassRef) other).jClass.equals(this.jClass);
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }
}
