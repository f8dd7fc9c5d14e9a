package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers as the files call them.
 */
public final class Strings {
    private Strings() {
    }

    /** The file extension: what follows the last dot, or missing when there is no dot. */
    public static String extension(String name, String missing) {
        return StringsKt.substringAfterLast(name, '.', missing);
    }
}
