/*
 * Coroutine body that URL-encodes one string as UTF-8 form data and returns it as the coroutine
 * result. invoke builds a fresh instance bound to the given continuation via create, then runs
 * invokeSuspend with Unit. invokeSuspend first passes the resume value to
 * ResultUtils.throwOnFailure, then encodes.
 */
package app.webview;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import result.ResultUtils;

public final class EncodeUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;

    public EncodeUrlCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EncodeUrlCoroutine(this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EncodeUrlCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        try {
            // Form encoding turns spaces into +, so "a b&c" yields "a+b%26c".
            return URLEncoder.encode(this.text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch exists only to satisfy the
            // checked-exception rule.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, since the overridden method declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged. The
        // declared RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
