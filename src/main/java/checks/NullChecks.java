/*
 * Static wrappers that hand null and equality checks to Kotlin's Intrinsics, which throw the
 * Kotlin exceptions that name the value. checkParameter and checkNotNullParameter do the same
 * thing, as do checkNotNull and checkValue.
 */
package checks;

import java.util.List;

/** Null and equality checks that hand over to kotlin.jvm.internal.Intrinsics. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkValue(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /**
     * True when both values are null, or when first.equals(second) holds.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** Checks both parameters and tells whether the list is empty. */
    public static boolean isEmptyList(List list, String listName, Object other, String otherName) {
        // The list is checked before the other parameter, and either check throws before isEmpty
        // runs; for example, a null list fails naming listName.
        checkNotNullParameter(list, listName);
        checkNotNullParameter(other, otherName);
        return list.isEmpty();
    }
}
