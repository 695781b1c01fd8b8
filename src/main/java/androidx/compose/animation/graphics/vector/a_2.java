package androidx.compose.animation.graphics.vector;

/**
 * hashCode steps that the compiler shared between many data classes, under the short names their
 * callers use.
 */
public final class a_2 {
    private a_2() {
    }

    /** (hash of value + hash) * multiplier */
    public static int b(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** (value.hashCode() + hash) * multiplier */
    public static int f(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    /** (list.hashCode() + hash) * multiplier */
    public static int g(Object list, int hash, int multiplier) {
        return (list.hashCode() + hash) * multiplier;
    }
}
