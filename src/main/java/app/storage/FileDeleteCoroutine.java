/*
 * Wraps the delete as a Kotlin suspend lambda so Java code can launch it. It keeps the resume
 * state that the coroutine machinery needs between calls to invokeSuspend.
 */
package app.storage;

import dialogs.VideoOptionsDialog;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The delete as a coroutine block, so Java can launch it: runs FileDeleteCoroutine(file, host) and finishes
 * when it does.
 */
public final class FileDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final VideoOptionsDialog host;
    /**
     * 0 before the first run. It is set to 1 before the call, so a resume after suspension skips
     * straight to returning Unit.
     */
    private int label;

    public FileDeleteCoroutine(File file, VideoOptionsDialog host, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.host = host;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance through create, so every launch starts with
        // label 0.
        return ((FileDeleteCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FileDeleteCoroutine(this.file, this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When resumed with a failure, this rethrows that exception instead of continuing.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            Object outcome = FileDeleteCoroutineKt.FileDeleteCoroutine(this.file, this.host, this);
            // The suspended marker is passed up so the caller waits for a later resume rather than
            // treating the delete as finished.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
