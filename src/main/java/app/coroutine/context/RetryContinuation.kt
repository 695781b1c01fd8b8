/*
 * Holds the state of a suspended call, namely the resumed result and a label whose sign bit is set
 * on resume, and re-enters q1.j_2.c0 with itself.
 */
package app.coroutine.context

class RetryContinuation(
    completion: kotlin.coroutines.Continuation<Any?>?
) : app.lambda.ContinuationImpl(completion) {
    @JvmField
    var ref: kotlin.jvm.internal.c0_2<*>? = null
    @JvmField
    var function: kotlin.jvm.functions.Function2<*, *, *>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var labelState = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend function.
        this.labelState = labelState or Int.MIN_VALUE
        return q1.j_2.c0(0L, null, this)
    }
}
