package homeui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Kind 0 gives the owner's view-model store, kind 1 its default creation extras. */
class StoreProducer(val owner: Lazy<Any>, val kind: Int) : () -> Any {
    /**
     * owner.value is read on each call, not at construction; any kind other than 0 gives the
     * extras.
     */
    override fun invoke(): Any = when (kind) {
        // A plain cast: an owner that is no ViewModelStoreOwner throws ClassCastException.
        0 -> (owner.value as ViewModelStoreOwner).viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

/** The owner's default view-model factory, else the fragment's. */
class ViewModelProviderFactory(val fragment: Fragment, val owner: Lazy<Any>) : () -> ViewModelProvider.Factory {
    /**
     * An owner without a default factory falls back to the fragment's.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

/** Hands each value that LiveData delivers to a function. */
class FunctionObserver(val function: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
