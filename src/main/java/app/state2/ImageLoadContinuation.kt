/*
 * Keeps the local state of loader.load across suspensions: the request, cache key, source and Ref
 * holders sit in fields, and invokeSuspend re-enters load with this object.
 */
package app.state2

import app.image.ImageRequest
import app.lambda.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * [ImageLoader.load] の Continuation。コルーチンの状態と引数を保持する。
 */
class ImageLoadContinuation(
    val loader: ImageLoader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var receiver: ImageLoader? = null
    var request: ImageRequest? = null
    var cacheKey: Any? = null
    var source: Any? = null
    var inputRef: Ref.ObjectRef<*>? = null
    var decoderRef: Ref.ObjectRef<*>? = null
    var optionsRef: Ref.ObjectRef<*>? = null
    var resultRef: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit while keeping the low bits, so label 2 becomes Integer.MIN_VALUE + 2.
        // load is then called with null for all four arguments and with this continuation.
        label = label or Integer.MIN_VALUE
        return loader.load(null, null, null, null, this)
    }
}
