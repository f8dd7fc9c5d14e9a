package factories;

import androidx.lifecycle.SavedStateHandlesVM;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * The one initializer that the view-model factory runs: from the creation extras to a new holder of
 * saved-state handles, as lifecycle's saved-state support registers it.
 */
public final class ViewModelCreator extends Lambda implements Function1 {
    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    private ViewModelCreator() {
        // Arity 1: the one argument is the creation extras.
        super(1);
    }

    @Override
    public Object invoke(Object extras) {
        // The extras are never read; every call returns a new holder.
        return new SavedStateHandlesVM();
    }
}
