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

    /** Linear interpolation: (a - b) * fraction + start. */
    public static float a(float a, float b, float fraction, float start) {
        return (a - b) * fraction + start;
    }

    /** A two-step hashCode: (value + hash) * multiplier + last. */
    public static int c(int value, int hash, int multiplier, int last) {
        return (value + hash) * multiplier + last;
    }

    /** prefix followed by the number. */
    public static String j(String prefix, long value) {
        return prefix + value;
    }

    /** prefix followed by the value. */
    public static String m(String prefix, Object value) {
        return prefix + value;
    }

    /** The three parts joined. */
    public static String n(String first, Object second, String third) {
        return first + second + third;
    }

    /** The last toString step: appends value and the closing character, then builds the string. */
    public static String q(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The last toString step: appends value and suffix, then builds the string. */
    public static String r(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Runs a composable slot with its changed flags; true when a trace section is to be closed. */
    public static boolean z(int changed, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> content, androidx.compose.runtime.Composer composer) {
        content.invoke(composer, changed);
        return androidx.compose.runtime.ComposerKt.isTraceInProgress();
    }
}
