package app.viewmodel;

/**
 * The extras with no entry.
 */
public final class EmptyExtras extends Extras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    /**
     * The constructor is private so INSTANCE stays the only instance.
     */
    private EmptyExtras() {
    }
}
