/*
 * Base for ascending long sequences with step 1. It keeps start, an aligned inclusive end and the
 * step, and iterates through LongProgressionIterator.
 */
package app.range;

import java.util.Iterator;

public abstract class LongProgression implements Iterable<Long>, xg.a_2 {
    public final long start;
    public final long endInclusive;
    public final long step;

    public LongProgression(long start, long end) {
        this.start = start;
        // Aligns the last element to the step of 1.
        if (start < end) {
            // Any long modulo 1 is 0, so every correction here is 0 and end keeps its value; 3..10
            // stays 3..10. When start is not below end this block is skipped entirely.
            long endMod = end % 1;
            if (endMod < 0) {
                endMod += 1;
            }
            long startMod = start % 1;
            if (startMod < 0) {
                startMod += 1;
            }
            long diffMod = (endMod - startMod) % 1;
            if (diffMod < 0) {
                diffMod += 1;
            }
            end -= diffMod;
        }
        this.endInclusive = end;
        this.step = 1;
    }

    public final Iterator<Long> iterator() {
        return new LongProgressionIterator(this.start, this.endInclusive, this.step);
    }
}
