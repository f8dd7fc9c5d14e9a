package scopes;

/**
 * kotlinx.coroutines' calls under this name: coroutines.CoroutineScopes.
 */
public final class CoroutineScopes extends coroutines.CoroutineScopes {
}
