/*
 * Coroutine body that shows a "File not found" toast in the dialog's activity, leaving the dialog
 * open and onResult uncalled. invoke copies the instance through create, bound to the given
 * continuation, and runs invokeSuspend once with Unit.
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

public final class ShowFileNotFoundContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoOptionsDialog host;

    public ShowFileNotFoundContinuation(VideoOptionsDialog host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowFileNotFoundContinuation task = (ShowFileNotFoundContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowFileNotFoundContinuation(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the toast appears only on a normal resume.
        ResultKt.throwOnFailure(result);
        Toast.makeText(this.host.activity, "File not found", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
