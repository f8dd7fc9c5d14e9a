package functions;

/**
 * Kotlin's function of two arguments under this name.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
