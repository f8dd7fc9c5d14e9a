package base;

/**
 * Kotlin's Unit under this name: its INSTANCE is kotlin.Unit's.
 */
public class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    protected Unit() {
    }
}
