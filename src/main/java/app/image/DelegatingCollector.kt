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
     * The delegate names the target and its method, so two collectors with the same target and
     * kind compare equal and share a hash code.
     */
    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> AdaptedFunctionReference(
                2,
                (target as ScreenState),
                ScreenState::class.java,
                "updateState",
                "updateState(Lcoil/compose/AsyncImagePainter\$State;)V",
                4,
            )
            else -> AdaptedFunctionReference(
                2,
                (target as LiveMovieFragment),
                LiveMovieFragment::class.java,
                "setVideoQuality",
                "setVideoQuality(Ljp/co/oblato/fenleno/data/entity/VideoQuality;)V",
                4,
            )
        }
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        else -> other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
    /**
     * value must be an ImageState for kind 0 and a VideoQuality otherwise, or the cast throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ImageState
                (target as ScreenState).updateState(state)
            }

            else -> {
                val quality = value as VideoQuality
                (target as LiveMovieFragment).setVideoQuality(quality)
            }
        }
    }
}
