/*
 * Comparator in descending natural order: compare(1, 2) calls 2.compareTo(1) and so is positive.
 * Arguments must be non-null Comparables, and reversed gives back the NaturalOrder singleton.
 */
package app.util.ordering;

import java.util.Comparator;

import app.settings.NullChecks;

public final class ReverseOrder implements Comparator {
    public static final ReverseOrder instance = new ReverseOrder();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable a = (Comparable) obj;
        Comparable b = (Comparable) obj2;
        NullChecks.checkParameter(a, "a");
        NullChecks.checkParameter(b, "b");
        return b.compareTo(a);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        return NaturalOrder.instance;
    }
}
