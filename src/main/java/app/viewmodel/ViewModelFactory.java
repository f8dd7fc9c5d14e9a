/*
 * Creates a view model when the requested class matches the Kotlin class of one of the registered
 * initializers. create converts the Java class to a KClass, scans a copy of the initializers in
 * order, and stops at the first one that is equal. On a match it builds the view model by invoking
 * ViewModelCreator with the given extras. If nothing matches, or that call returns null, it throws
 * IllegalArgumentException naming the class.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;

import factories.ViewModelCreator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer[] initializers;

    public ViewModelFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    public final ViewModel create(Class modelClass, ExtrasCopy extras) {
        ViewModelInitializer next;
        KClass modelClassRef = Reflection.getOrCreateKotlinClass(modelClass);
        ViewModelInitializer[] initializers = this.initializers;
        ViewModelInitializer[] initializersCopy = Arrays.copyOf(initializers, initializers.length);
        Intrinsics.checkNotNullParameter(initializersCopy, "initializers");
        int length = initializersCopy.length;
        int index = 0;
        // For example, with initializers for A and B, a request for B checks A, then B, and breaks
        // with next set; a request for C ends the loop with next null.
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
        ViewModel viewModel = next != null ? (ViewModel) ViewModelCreator.INSTANCE.invoke(extras) : null;
        if (viewModel != null) {
            return viewModel;
        }
        StringBuilder sb = new StringBuilder("No initializer set for given class ");
        sb.append(JvmClassMappingKt.getJavaClass(modelClassRef).getName());
        throw new IllegalArgumentException(sb.toString().toString());
    }
}
