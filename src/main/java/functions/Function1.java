package functions;

/**
 * Kotlin's function of one argument under this name.
 */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
