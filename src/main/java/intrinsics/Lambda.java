package intrinsics;

/**
 * Kotlin's Lambda base under this name: runtime.Lambda.
 */
public abstract class Lambda extends runtime.Lambda {
    protected Lambda(int arity) {
        super(arity);
    }
}
