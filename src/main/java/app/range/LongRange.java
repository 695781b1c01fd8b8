/*
 * Closed long range with step 1 on top of LongProgression, adding inclusive membership, emptiness,
 * equality and hashing. All empty ranges compare equal and hash to -1.
 */
package app.range;

public final class LongRange extends LongProgression implements ClosedRange {

    static {
        // Constructs an empty range, with start 1 above end 0, during class initialization.
        new LongRange(1, 0);
    }

    public LongRange(long start, long end) {
        super(start, end);
    }

    public final boolean equals(Object object) {
        if (object instanceof LongRange) {
            // Two empty ranges are equal whatever their bounds; otherwise start and end must both
            // match.
            if (!isEmpty() || !((LongRange) object).isEmpty()) {
                LongRange that = (LongRange) object;
                long otherStart = that.start;
                long thisStart = this.start;
                if (thisStart != otherStart) {
                    return false;
                }
                long otherEnd = that.endInclusive;
                long thisEnd = this.endInclusive;
                if (thisEnd != otherEnd) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean contains(long value) {
        // Inclusive at both ends, so 5..5 contains 5 and 6..5 contains nothing.
        return this.start <= value && value <= this.endInclusive;
    }

    public final Comparable getEndInclusive() {
        return Long.valueOf(this.endInclusive);
    }

    public final Comparable getStart() {
        return Long.valueOf(this.start);
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        long first = this.start;
        long last = this.endInclusive;
        // Folds each 64-bit bound to 32 bits by XORing its two halves, as Long.hashCode does, so
        // 1..3 gives 31*1+3 = 34 before the cast to int.
        return (int) (31 * (first ^ (first >>> 32)) + (last ^ (last >>> 32)));
    }

    public final boolean isEmpty() {
        // A range is empty when start is above endInclusive, as in 1..0.
        return this.start > this.endInclusive;
    }

    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
