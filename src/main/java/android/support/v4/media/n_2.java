package android.support.v4.media;

/**
 * Code sequences that the compiler shared between many data classes (hashCode and toString steps),
 * under the short names their callers use.
 */
public final class n_2 {
    private n_2() {
    }

    /** One hashCode step: (hash of value + hash) * multiplier. */
    public static int b(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** The last toString step: appends value and suffix, then builds the string. */
    public static String p(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
