package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;

import factories.ViewModelCreator;

import intrinsics.Checks;
import intrinsics.ClassLookup;
import intrinsics.ClassRef;

/**
 * Builds view models for classes that have a registered initializer. Every other class is
 * rejected.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] initializers;

    public ViewModelFactory(ViewModelInitializer... initializers) {
        Checks.checkNotNullParameter("initializers", initializers);
        this.initializers = initializers;
    }

    public final ViewModel b(Class modelClass, ExtrasCopy extras) {
        ViewModelInitializer next;
        ClassRef modelClassRef = ClassLookup.of(modelClass);
        ViewModelInitializer[] initializers = this.initializers;
        // The scan runs over a copy of the array. The first initializer whose class equals the
        // requested one wins, so later duplicates are never reached.
        ViewModelInitializer[] initializersCopy = Arrays.copyOf(initializers, initializers.length);
        Checks.checkNotNullParameter("initializers", initializersCopy);
        int length = initializersCopy.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                next = null;
                break;
            }
            next = initializersCopy[index];
            if (next.clazz.equals(modelClassRef)) {
                break;
            }
            index++;
        }
        // The factory throws IllegalArgumentException naming the requested class if no initializer
        // matches or creation yields null.
        ViewModel viewModel = next != null ? (ViewModel) ViewModelCreator.INSTANCE.invoke(extras) : null;
        if (viewModel != null) {
            return viewModel;
        }
        StringBuilder sb = new StringBuilder("No initializer set for given class ");
        sb.append(android.support.v4.media.session.b_2.o(modelClassRef));
        throw new IllegalArgumentException(sb.toString().toString());
    }
}
