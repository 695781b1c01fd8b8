/*
 * Holds a closed float interval and gives it value equality, hashing and text form.
 * lessThanOrEqual compares two boxed numbers as floats.
 */
package app.range;

public final class FloatRange implements ClosedFloatRange {
    public final float endInclusive;
    public final float start;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public final boolean equals(Object other) {
        if (other instanceof FloatRange) {
            // Empty ranges equal each other. Otherwise each pair of bounds goes through a
            // three-way compare built from > and ==, which must give 0 for both start and end.
            return isEmpty() && ((FloatRange) other).isEmpty() || (this.start > ((FloatRange) other).start ? 1 : (this.start == ((FloatRange) other).start ? 0 : -1)) == 0 && (this.endInclusive > ((FloatRange) other).endInclusive ? 1 : (this.endInclusive == ((FloatRange) other).endInclusive ? 0 : -1)) == 0;
        }
        return false;
    }

    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Uses the same shape as the other ranges: 31 times the hash of start plus the hash of
        // end.
        return Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
    }

    // Negated so that NaN bounds count as empty.
    public final boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    public final boolean lessThanOrEqual(Comparable a, Comparable b) {
        // Compares through floatValue(), so any Number works: Integer 2 and Float 2.5f give true.
        // Arguments that are not Numbers throw ClassCastException.
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
