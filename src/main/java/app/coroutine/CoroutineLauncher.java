/*
 * Java code calls Kotlin top-level and extension functions through these static wrappers. Most
 * methods pass their arguments straight on. launch resolves its context and start through the two
 * mask helpers at the end. async fills a null context with EmptyCoroutineContext. runBlocking
 * rethrows InterruptedException without declaring it. No state is held.
 */
package app.coroutine;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Static entry points of kotlinx.coroutines and the Kotlin standard library as this tree calls
 * them; each hands over to the library. In the launch and async forms, a set bit of mask means
 * "use the default": bit 0 the context, bit 1 the start mode.
 */
public final class CoroutineLauncher {
    /**
     * No instances; every member is static.
     */
    private CoroutineLauncher() {
    }

    /**
     * Mask 3 drops both arguments, so launch(scope, ctx, CoroutineStart.LAZY, block, 3) starts at
     * once in the scope's own context; with mask 0 a null context or start still falls back to the
     * default.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context(context, mask), start(start, mask), block);
    }

    /**
     * Carries the name of Kotlin's default-argument bridge and only delegates, so its mask rules
     * are those of launch.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /**
     * There is no mask here: a null context becomes EmptyCoroutineContext, and start is always
     * DEFAULT, so the block is scheduled at once.
     */
    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block) {
        return BuildersKt.async(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /**
     * The library adds a Job when the context has none, so the scope can be cancelled as a whole.
     */
    public static CoroutineScope scope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Blocks until block completes; an interruption passes out unchecked, as from Kotlin. */
    public static Object runBlocking(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // T is inferred as RuntimeException, so javac needs no throws clause; the return never
            // completes.
            return CoroutineLauncher.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object sneakyThrow(Throwable t) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown unchanged.
        throw (T) t;
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Same as listOf, but varargs, so callers can pass elements one by one.
     */
    public static List H(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Both this and singleItemList give a read-only one-element list.
     */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static List singleItemList(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static Lazy lazy(Function0 initializer) {
        // The library default is synchronized: the initializer runs at most once across threads.
        return LazyKt.lazy(initializer);
    }

    public static boolean isWhitespace(char ch) {
        return CharsKt.isWhitespace(ch);
    }

    public static long copyTo(InputStream in, OutputStream out, int bufferSize) {
        // Returns the number of bytes copied; neither stream is closed.
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /** The Material theme overlay wrapper that Material views apply to their context. */
    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Bit 0 or a null context gives EmptyCoroutineContext; mask 2 keeps a given context and only
     * resets start.
     */
    static CoroutineContext context(CoroutineContext context, int mask) {
        return (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
    }

    static CoroutineStart start(CoroutineStart start, int mask) {
        // Bit 1 or a null start gives DEFAULT; mask 1 keeps a given start.
        return (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
    }
}
