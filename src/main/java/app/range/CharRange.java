/*
 * Closed char range with step 1 that adds inclusive membership, emptiness and value equality to
 * CharProgression. All empty ranges are equal to each other and hash to -1, whatever their bounds.
 */
package app.range;

import kotlin.jvm.internal.Intrinsics;

public final class CharRange extends CharProgression implements ClosedRange {

    static {
        // Constructs an empty range, with start 1 above end 0, during class initialization.
        new CharRange((char) 1, (char) 0);
    }

    public CharRange(char first, char last) {
        super(first, last);
    }

    public final boolean equals(Object object) {
        if (object instanceof CharRange) {
            // Bounds are compared only when at least one side is non-empty. Two empty ranges such
            // as 'b'..'a' and 'z'..'y' fall through to true.
            if (!isEmpty() || !((CharRange) object).isEmpty()) {
                CharRange that = (CharRange) object;
                char otherStart = that.start;
                char thisStart = this.start;
                if (thisStart != otherStart) {
                    return false;
                }
                char otherEnd = that.endInclusive;
                char thisEnd = this.endInclusive;
                if (thisEnd != otherEnd) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean contains(char value) {
        // Both ends are inclusive: 'a'..'c' contains 'a' and 'c' but not 'd'.
        return Intrinsics.compare(this.start, value) <= 0 && Intrinsics.compare(value, this.endInclusive) <= 0;
    }

    public final Comparable getEndInclusive() {
        return (Character) this.endInclusive;
    }

    public final Comparable getStart() {
        return (Character) this.start;
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // The chars widen to int, so 'a'..'c' hashes to 97*31+99 = 3106.
        return this.start * 31 + this.endInclusive;
    }

    public final boolean isEmpty() {

        char first = this.start;

        char last = this.endInclusive;

        // A range is empty when start is above endInclusive, as in 'b'..'a'.
        return Intrinsics.compare(first, last) > 0;

    }

    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
