package androidx.compose.material3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parameter checks and toString steps that the compiler shared between many classes, under the
 * short names their callers use.
 */
public final class b {
    private b() {
    }

    /** checkNotNullParameter of three parameters. */
    public static void x(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }

    /** The last toString step: appends value and suffix, then builds the string. */
    public static String m(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The last toString step: appends value and suffix, then builds the string. */
    public static String n(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The owner's ViewModelStore, checked non-null under the given name. */
    public static androidx.lifecycle.ViewModelStore e(androidx.lifecycle.ViewModelStoreOwner owner, String name) {
        androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, name);
        return store;
    }

    /** prefix followed by the value. */
    public static String h(String prefix, Object value) {
        return prefix + value;
    }

    /** The two strings joined. */
    public static String i(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /** The three strings joined. */
    public static String k(Object first, String separator, Object second) {
        return first + separator + second;
    }
}
