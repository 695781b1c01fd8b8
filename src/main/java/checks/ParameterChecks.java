package checks;

/** The edit-profile and badge screens' names for kotlin.jvm.internal.Intrinsics checks. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void assertParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
