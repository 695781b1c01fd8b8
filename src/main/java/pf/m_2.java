package pf;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Another obfuscated name of the coroutine builders that app.coroutine.m_2 hands over. */
public final class m_2 {
    private m_2() {
    }

    /** launch */
    public static Job D(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return app.coroutine.m_2.D(scope, context, start, block, mask);
    }

    /** throwIndexOverflow */
    public static void U() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
