package app.util;

/** kotlin.ResultKt.throwOnFailure under the name the preference lambdas call it by. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
