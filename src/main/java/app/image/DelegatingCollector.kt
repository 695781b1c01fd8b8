/*
 * Forwards each value a flow emits to LiveMovieFragment.applyVideoQuality, and exposes a function
 * reference so that collectors wrapping the same fragment and method compare equal.
 */
package app.image

import jp.co.oblato.fenleno.data.entity.VideoQuality
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import movie.ui.LiveMovieFragment

internal class DelegatingCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {
    /**
     * A new reference is built on each call; equals and hashCode compare and hash these delegates,
     * not the collector objects.
     */
    override fun getFunctionDelegate(): Function<*> = AdaptedFunctionReference(
        2,
        (target as LiveMovieFragment),
        LiveMovieFragment::class.java,
        "applyVideoQuality",
        "applyVideoQuality(Ljp/co/oblato/fenleno/data/entity/VideoQuality;)V",
        4,
    )

    /**
     * Matches only other collectors that are also FunctionAdapters with an equal delegate, which
     * keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    /**
     * value must be a VideoQuality, or the cast throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        (target as LiveMovieFragment).applyVideoQuality(value as VideoQuality)
    }
}
