package viewcompat;

import java.util.WeakHashMap;

/**
 * The view helpers' static store of per-view values, held weakly by view. Reading it sets the class up.
 */
public final class ViewTagStore {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewTagStore() {
    }
}
