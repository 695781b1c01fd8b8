/*
 * Provides a single shared static HashMap, created empty with initial capacity zero.
 */
package app.di;

import java.util.HashMap;

public abstract class LookupCache {

    public static final HashMap cache = new HashMap(0);

}
