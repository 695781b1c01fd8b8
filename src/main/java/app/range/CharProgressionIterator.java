/*
 * Walks a char progression from first toward last by step and returns boxed Characters. last is
 * the final value produced, after which hasNext reports false.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class CharProgressionIterator implements Iterator<Character>, xg.a_2 {

    /**
     * True while at least one value remains, counting last itself.
     */
    public boolean hasNextValue;

    public final int last;

    /**
     * The value the next call returns. It is set to last when the progression is empty.
     */
    public int next;

    public final int step;

    public CharProgressionIterator(char first, char last, int step) {

        this.step = step;

        char lastChar = (char) last;
        this.last = lastChar;

        boolean notEmpty = true;
        // The progression is empty if step is positive and first is above last, or if step is
        // non-positive and first is below last. For example, 'c' to 'a' with step 1 yields
        // nothing.
        if (step <= 0 ? Intrinsics.compare(first, lastChar) < 0 : Intrinsics.compare(first, lastChar) > 0) {
            notEmpty = false;
        }

        this.hasNextValue = notEmpty;

        this.next = !notEmpty ? (int) lastChar : (int) first;

    }

    public final Character nextChar() {

        int value = this.next;

        // Reaching last ends the iteration instead of stepping past it, and any further call
        // throws.
        if (value == this.last) {

            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }

        } else {
            this.next = this.step + value;
        }

        return (char) value;

    }

    /**
     * remove() always lands here, since the iterator is read-only.
     */
    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void remove() {
        throwReadOnly();
    }

    public final boolean hasNext() {
        return this.hasNextValue;
    }

    public final Character next() {
        return nextChar();
    }
}
