/*
 * Comparator in ascending natural order for Comparable values. Both arguments must be non-null
 * Comparables, and reversed returns the ReverseOrder singleton instead of wrapping this one.
 */
package app.util.ordering;

import java.util.Comparator;

import app.settings.NullChecks;

public final class NaturalOrder implements Comparator {
    public static final NaturalOrder instance = new NaturalOrder();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable a = (Comparable) obj;
        Comparable b = (Comparable) obj2;
        NullChecks.checkParameter(a, "a");
        NullChecks.checkParameter(b, "b");
        return a.compareTo(b);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        return ReverseOrder.instance;
    }
}
