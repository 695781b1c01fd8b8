/*
 * Wraps URL-encoding of one fixed string as a two-argument suspend lambda so it can serve as a
 * coroutine body. create copies the text into a fresh instance, and invoke builds one and runs it
 * at once. invokeSuspend returns the UTF-8 form-encoded text without suspending.
 */
package app.repository;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UrlEncodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;

    public UrlEncodeCoroutine(String text, Continuation continuation) {
        // Arity 2 matches Function2: a first value, which create ignores, and the continuation.
        super(2, continuation);
        this.text = text;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable java.lang.Object value, @NotNull Continuation<?> continuation) {
        return new UrlEncodeCoroutine(this.text, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2) {
        return ((UrlEncodeCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final java.lang.Object invokeSuspend(@NotNull java.lang.Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value is a failure result, so a failed resume never reaches the
        // encoding.
        ResultKt.throwOnFailure(obj);
        try {
            // URLEncoder applies form encoding: for example, "a b&c" becomes "a+b%26c", with the
            // space turned into a plus and the ampersand into %26.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // rethrown unchecked, since invokeSuspend declares no checked exceptions
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked exception escape without a throws
     * clause. The RuntimeException return type exists only so callers can write throw in front of
     * the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
