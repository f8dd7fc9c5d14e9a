package app.viewmodel;

import intrinsics.ClassRef;

/**
 * ViewModelFactory matches requested classes against clazz using equals.
 */
public final class ViewModelInitializer {
    public final ClassRef clazz;

    public ViewModelInitializer(ClassRef clazz) {
        this.clazz = clazz;
    }
}
