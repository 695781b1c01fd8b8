/*
 * Supplies one hash-combining step under eight names, so a hashCode can be built by feeding each
 * step's result in as the next step's hash. Int arithmetic wraps silently on overflow.
 */
package androidx.compose.animation.graphics.vector;

/**
 * hashCode steps under the names other data classes call them by: each is
 * (hash of value + hash) * multiplier.
 */
public final class HashingHelper {
    private HashingHelper() {
    }

    /**
     * Integer.hashCode returns the value itself, so hashInt(3, 5, 31) gives (3 + 5) * 31 = 248.
     */
    public static int hashInt(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int intHashStep(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int combineIntHash(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /**
     * The object overloads call hashCode directly, so a null argument throws NullPointerException.
     */
    public static int hashList(Object list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    public static int listHashStep(Object list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int addListHash(Object list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }

    public static int addStringHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
