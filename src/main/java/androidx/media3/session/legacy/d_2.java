package androidx.media3.session.legacy;

import kotlin.ResultKt;

/**
 * Kotlin's result check under this name: a failed result throws its exception.
 */
public final class d_2 {
    private d_2() {
    }

    public static void F(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
