/*
 * Yields the ints of a progression from first toward last by step, and stops after returning last
 * itself.
 */
package app.range;

import java.util.NoSuchElementException;

import mg.e0_2;

public final class IntProgressionIterator extends e0_2 {

    public boolean hasNextValue;

    public final int last;
    public  int next;

    public final int step;

    public IntProgressionIterator(int first, int last, int step) {

        this.step = step;
        this.last = last;

        boolean notEmpty = true;

        // Same empty test as the char iterator: step 2 from 5 down to 1 is empty, so next starts
        // at last and hasNext is false.
        if (step <= 0 ? first < last : first > last) notEmpty = false;
        this.hasNextValue = notEmpty;
        this.next = !notEmpty ? last : first;
    }

    public final boolean hasNext() {
        return this.hasNextValue;
    }

    public final int nextInt() {
        
        int value = this.next;

        // Iteration ends only on an exact match with last, so last must lie on the step grid from
        // first, as 1, 3, 5 do for 1 to 5 by 2.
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
