/*
 * Holds the Kotlin class that ViewModelFactory compares each requested class against.
 */
package app.viewmodel;

import kotlin.reflect.KClass;

public final class ViewModelInitializer {
    public final KClass clazz;

    public ViewModelInitializer(KClass clazz) {
        this.clazz = clazz;
    }
}
