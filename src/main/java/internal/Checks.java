package internal;

/**
 * The Kotlin checks under this name: runtime.Checks.
 */
public final class Checks extends runtime.Checks {
}
