/*
 * Closed int range with step 1, built on IntProgression, that gives inclusive membership,
 * emptiness and value equality. EMPTY is a shared empty instance, 1..0.
 */
package app.range;

public final class IntRange extends IntProgression implements ClosedRange {


    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    public final boolean equals(Object object) {
        if (object instanceof IntRange) {
            // Two empty ranges such as 5..2 and 1..0 are equal without their bounds being
            // compared.
            if (!isEmpty() || !((IntRange) object).isEmpty()) {
                IntRange appIntRange = (IntRange) object;
                int otherStart = appIntRange.start;
                int thisStart = this.start;
                if (thisStart != otherStart) {
                    return false;
                }
                int otherEnd = appIntRange.endInclusive;
                int thisEnd = this.endInclusive;
                if (thisEnd != otherEnd) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean contains(int value) {
        // Inclusive at both ends: 1..3 contains 3. An empty range contains nothing, since no value
        // can be both at least start and at most end.
        return this.start <= value && value <= this.endInclusive;
    }

    public final Integer getEndInclusive() {
        return this.endInclusive;
    }

    public final Integer getStart() {
        return this.start;
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // 1..3 hashes to 1*31+3 = 34. Int overflow in this sum simply wraps.
        return this.start * 31 + this.endInclusive;
    }

    public final boolean isEmpty() {
        // A range is empty when start is above endInclusive, as in 1..0.
        return this.start > this.endInclusive;
    }

    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
