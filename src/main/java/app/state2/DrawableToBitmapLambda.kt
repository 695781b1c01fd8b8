/*
 * Turns an icon's drawable into a bitmap, runs it through a list of transforms and wraps the
 * result in a new IconSpec. The coroutine runtime calls invoke, which builds a fresh copy through
 * create with the scope stored in owner. invokeSuspend then reads that scope to check for
 * cancellation between transforms.
 */
package app.state2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.core.Module
import app.image.ImageOptions
import app.image.ImageRequest
import app.lambda.FunctionLambda
import app.util.SUPPORTED_BITMAP_CONFIGS
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class DrawableToBitmapLambda(
    val loader: ImageLoader,
    val spec: IconSpec,
    val request: ImageOptions,
    val transforms: List<Transform>,
    val module: Module,
    val pool: ImageRequest,
    completion: Continuation<Any?>?
) : FunctionLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    var owner: Any? = null

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as DrawableToBitmapLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // owner is set only in create, so running invokeSuspend on an instance that create did not
        // build fails this cast.
        val scope = owner as CoroutineScope
        val drawable = spec.drawable
        // 変換に対応した設定のビットマップはそのまま使い、それ以外は描画し直す
        var bitmap = (drawable as? BitmapDrawable)?.bitmap
            ?.takeIf { (it.config ?: Bitmap.Config.ARGB_8888) in SUPPORTED_BITMAP_CONFIGS }
            ?: com.android.billingclient.api.d.e(
                drawable,
                request.config,
                request.size,
                request.scale,
                request.allowInexactSize
            )
        // Transforms run in list order, and each one takes the previous output. ensureActive
        // throws once the scope is cancelled, so no later transform runs. An empty list leaves the
        // bitmap as it is.
        for (transform in transforms) {
            bitmap = transform.transform(bitmap, request.size)
            scope.coroutineContext.ensureActive()
        }
        // The new spec keeps enabled, listener and label from the old one and only swaps in the
        // bitmap, which is built against the request context's resources.
        return IconSpec(BitmapDrawable(pool.context.resources, bitmap), spec.enabled, spec.listener, spec.label)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // Each call gives a new instance bound to the given completion, so copies never share
        // owner.
        val lambda = DrawableToBitmapLambda(
            loader,
            spec,
            request,
            transforms,
            module,
            pool,
            completion as Continuation<Any?>
        )
        lambda.owner = value
        return lambda
    }
}
