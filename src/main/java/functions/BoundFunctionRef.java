/*
 * Wraps HomeFragment.observeFolders as a Kotlin one-argument function, bound to the fragment held
 * as the receiver. The receiver must be a HomeFragment and the value a Map, or the casts in invoke
 * throw.
 */
package functions;

import com.alsatro.clipbuddy.ui.dashboard.home.HomeFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The bound reference HomeFragment::observeFolders as a one-argument function.
 */
public final class BoundFunctionRef extends FunctionReferenceImpl implements Function1 {
    public BoundFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object folders) {
        ((HomeFragment) this.receiver).observeFolders((Map) folders);
        // Returns Unit because the wrapped method returns nothing.
        return Unit.INSTANCE;
    }
}
