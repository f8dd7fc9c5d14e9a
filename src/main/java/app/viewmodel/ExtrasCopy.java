package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasCopy extends Extras {
    // The argument is ignored; the copy starts from the empty extras.
    public ExtrasCopy(int flags) {
        this(EmptyExtras.INSTANCE);
    }

    /**
     * Every entry of initialExtras is copied into this instance's map after a null check.
     */
    public ExtrasCopy(Extras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
