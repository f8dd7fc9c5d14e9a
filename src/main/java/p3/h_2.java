package p3;

/**
 * The Kotlin parameter check under this name: runtime.Checks.
 */
public final class h_2 extends runtime.Checks {
    public static void e(String name, Object value) {
        checkParameterNotNull(name, value);
    }
}
