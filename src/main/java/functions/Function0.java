package functions;

/**
 * Kotlin's function of no argument under this name.
 */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
