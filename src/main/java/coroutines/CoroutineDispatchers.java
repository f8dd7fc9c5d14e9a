package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher for blocking work: Dispatchers.IO.
 */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher BACKGROUND = Dispatchers.getIO();

    private CoroutineDispatchers() {
    }
}
