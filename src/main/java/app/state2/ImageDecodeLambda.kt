/*
 * Wraps a call to loader.decode in a two-argument suspend lambda, so the decode can run with a
 * CoroutineScope receiver. The fetch result, decoder and options arrive in Ref.ObjectRef holders.
 * They are read only when the lambda runs, so values put into the holders after construction are
 * the ones decoded.
 */
package app.state2

import app.core.ImageDecoder
import app.core.Module
import app.fetch.FetchResult
import app.image.ImageOptions
import app.image.ImageRequest
import app.lambda.FunctionLambda
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ImageDecodeLambda(
    val loader: ImageLoader,
    val inputRef: Ref.ObjectRef<FetchResult>,
    val decoderRef: Ref.ObjectRef<ImageDecoder>,
    val request: ImageRequest,
    val input: Any,
    val optionsRef: Ref.ObjectRef<ImageOptions>,
    val module: Module,
    completion: Continuation<Any?>?
) : FunctionLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as ImageDecodeLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // The lambda passes itself as the continuation and returns decode's result unchanged.
        return loader.decode(
            inputRef.element,
            decoderRef.element,
            request,
            input,
            optionsRef.element,
            module,
            this
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        ImageDecodeLambda(
            loader,
            inputRef,
            decoderRef,
            request,
            input,
            optionsRef,
            module,
            completion as Continuation<Any?>
        )
}
