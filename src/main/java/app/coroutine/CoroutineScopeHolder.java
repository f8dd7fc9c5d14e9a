/*
 * Wraps a coroutine context as a CoroutineScope that works in try-with-resources, so closing it
 * cancels the context's Job and the coroutines started in this scope.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopeHolder implements AutoCloseable, CoroutineScope {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void close() {
        // A null cause cancels with a default CancellationException, and a context without a Job
        // is left unchanged.
        JobKt.cancel(this.coroutineContext, null);
    }
}
