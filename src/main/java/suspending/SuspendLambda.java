package suspending;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda under this name, for blocks of two arguments (the scope and the continuation).
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(Continuation continuation) {
        super(2, continuation);
    }
}
