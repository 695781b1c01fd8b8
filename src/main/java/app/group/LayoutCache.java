/*
 * Holds a shared map from string keys to integers that starts empty.
 */
package app.group;

import java.util.HashMap;

public abstract class LayoutCache {

    public static final HashMap<String, Integer> cache = new HashMap<>(0);
}
