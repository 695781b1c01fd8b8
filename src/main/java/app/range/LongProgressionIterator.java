/*
 * Yields the longs of a progression from first toward last by step. The value last is returned
 * once, and then hasNext turns false.
 */
package app.range;

import java.util.NoSuchElementException;

import mg.f0_2;

public final class LongProgressionIterator extends f0_2 {

    public boolean hasNextValue;
    public final long last;
    public long next;
    public final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        // The progression is empty when first lies past last in the step's direction. In that case
        // next is set to last and hasNextValue starts false.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNextValue = z;
        this.next = z ? first : last;
    }

    public final boolean hasNext() {
        return this.hasNextValue;
    }

    public final long nextLong() {

        long value = this.next;
        // Matching last exactly ends the walk, so any call after that throws
        // NoSuchElementException. For 2 to 4 by 1 the calls return 2, 3, 4 and then throw.
        if (value == this.last) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + value;
        }

        return value;

    }
}
