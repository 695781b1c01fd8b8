package app.coroutine;

import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Obfuscated names of the same library calls that CoroutineLauncher hands over. */
public final class m_2 {
    private m_2() {
    }

    /** CoroutineScope(context) */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineLauncher.scope(context);
    }

    /** launch */
    public static Job D(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    /** runBlocking */
    public static Object P(Function2 block) {
        return CoroutineLauncher.runBlocking(block);
    }

    /** listOf */
    public static List H(Object... elements) {
        return CoroutineLauncher.H(elements);
    }
}
