/*
 * Checks a factory built from a single initializer, keyed by the Kotlin class of
 * SavedStateHandlesVM, and the copy constructor of ExtrasCopy.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;

public class ViewModelFactoryTest {
    @Test
    public void createsOnlyForARegisteredClass() {
        // The factory knows only this one class, so a request for any other class finds no
        // initializer.
        ViewModelFactory factory = new ViewModelFactory(new ViewModelInitializer(Reflection.getOrCreateKotlinClass(SavedStateHandlesVM.class)));
        ExtrasCopy extras = new ExtrasCopy(0);

        assertTrue(factory.create(SavedStateHandlesVM.class, extras) instanceof SavedStateHandlesVM);
        // ViewModel itself is not registered, and the message names the requested class by its
        // fully qualified name.
        IllegalArgumentException rejected = assertThrows(IllegalArgumentException.class, () -> factory.create(ViewModel.class, extras));
        assertEquals("No initializer set for given class androidx.lifecycle.ViewModel", rejected.getMessage());
    }

    @Test
    public void aCopyHoldsTheEntriesOfItsExtras() {
        ExtrasCopy original = new ExtrasCopy(0);
        original.map.put("key", "value");

        ExtrasCopy copy = new ExtrasCopy(original);
        assertEquals("value", copy.map.get("key"));
        // Adding to the copy leaves the original at its single entry, so the copy keeps a map of
        // its own.
        copy.map.put("other", 1);
        assertEquals(1, original.map.size());
    }
}
