/*
 * Coroutine body that reports the outcome of a video deletion, held in deleted. On success it
 * shows a toast and invokes onResult with null; on failure it shows a failure toast; in both cases
 * the dialog is dismissed. invoke builds a fresh copy through create and runs its invokeSuspend
 * once with Unit, so the instance carrying the flag and the dialog can be reused.
 */
package app.storage;

import android.widget.Toast;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import dialogs.VideoOptionsDialog;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeleteVideoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean deleted;
    public final VideoOptionsDialog host;

    public DeleteVideoContinuation(boolean deleted, VideoOptionsDialog host, Continuation continuation) {
        super(2, continuation);
        this.deleted = deleted;
        this.host = host;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteVideoContinuation task = (DeleteVideoContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteVideoContinuation(this.deleted, this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any UI is touched.
        ResultKt.throwOnFailure(result);
        if (this.deleted) {
            Toast.makeText(this.host.activity, "Video Deleted successfully", Toast.LENGTH_SHORT).show();
            this.host.onResult.invoke(null);
        } else {
            Toast.makeText(this.host.activity, "Video Delete Failed", Toast.LENGTH_SHORT).show();
        }
        this.host.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
