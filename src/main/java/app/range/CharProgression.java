/*
 * Base for ascending char sequences with step 1. The constructor stores the bounds, and iterator()
 * passes them to a CharProgressionIterator.
 */
package app.range;

import java.util.Iterator;
import kotlin.internal.ProgressionUtilKt;


public abstract class CharProgression implements Iterable<Character>, xg.a_2 {

    public final char start;
    public final char endInclusive;
    public final int step;

    public CharProgression(char first, char last) {
        this.start = first;
        // With step 1, getProgressionLastElement returns last unchanged, so 'a' to 'e' keeps 'e'.
        this.endInclusive = (char) ProgressionUtilKt.getProgressionLastElement(first, last, 1);
        this.step = 1;
    }

    public final Iterator<Character> iterator() {
        return new CharProgressionIterator(this.start, this.endInclusive, this.step);
    }
}
