package core;

/**
 * Kotlin's Unit under this name: base.Unit.
 */
public final class Unit extends base.Unit {
}
