package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extras handed to a view model's creation: a map of keys to values.
 */
public abstract class Extras {
    /**
     * LinkedHashMap iterates keys in the order they were inserted.
     */
    public final Map map = new LinkedHashMap();
}
