/*
 * Holds one static HashMap shared process-wide, created with initial capacity 0.
 */
package app.lyrics;

import java.util.HashMap;

public abstract class ObjectCache {
    public static final HashMap cache = new HashMap(0);
}
