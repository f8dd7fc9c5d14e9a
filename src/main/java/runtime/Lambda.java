package runtime;

/**
 * Kotlin's Lambda base under this name; the arity is the number of arguments.
 */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    protected Lambda(int arity) {
        super(arity);
    }
}
