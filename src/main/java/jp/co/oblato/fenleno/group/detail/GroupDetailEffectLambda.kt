package jp.co.oblato.fenleno.group.detail

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import jp.co.oblato.fenleno.group.GroupViewModel

/**
 * Kind 0: lifecycle observer effect for the group detail screen.
 * Other kinds: maps an item index to the result of a function applied to the list element.
 */
class GroupDetailEffectLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
): Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects a DisposableEffectScope as arg, a LifecycleOwner in first and a
                // GroupViewModel in second. The observer is removed on dispose, so it never
                // outlives the effect.
                val scope = arg as DisposableEffectScope
                val observer = `GroupDetailScreenKt$GroupDetailScreen$19$observer$1`(second as GroupViewModel)
                val lifecycleOwner = first as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                return scope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            else -> {
                // For other kinds, arg is an index into the list in second, and an index out of
                // range throws. The element is passed to the function in first.
                val index = (arg as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                return (first as (Any?) -> Any?).invoke((second as List<*>)[index])
            }
        }
    }
}
