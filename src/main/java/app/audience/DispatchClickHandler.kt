/*
 * Adapts fragment and Compose callbacks to one-argument function objects. The mode chosen at
 * construction decides whether an input string triggers a view model action or a pointer change is
 * passed to a callback held in State.
 */
package app.audience

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.fragment.app.Fragment
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import kotlin.jvm.internal.Lambda
import movie.ui.LiveMovieFragment

// Type 0 and other fragment types handle a text callback; type 1 forwards a pointer's horizontal move to a stored callback.
class DispatchClickHandler_Factory : Lambda<Any>, Function1<Any?, Any> {
    /**
     * 0 selects the AudienceFragment path, 1 the State path, and any other value the
     * LiveMovieFragment path.
     */
    val type: Int
    val flag: Boolean
    val ref: Any

    constructor(type: Int, fragment: Fragment, flag: Boolean) : super(1) {
        this.type = type
        this.flag = flag
        this.ref = fragment
    }

    /**
     * Always builds the pointer mode, so ref is a State whose value must be a (Boolean, Float)
     * function.
     */
    constructor(state: State<*>, flag: Boolean) : super(1) {
        this.type = 1
        this.ref = state
        this.flag = flag
    }

    /**
     * Returns true only when flag is set, after sending a comment (type 0) or refreshing (other
     * types). The string itself is not read.
     */
    fun invoke(s: String): Boolean {
        var b = true
        when (type) {
            0 -> {
                if (flag) {
                    val fragment = ref as AudienceFragment
                    fragment.audienceViewModel.sendComment()
                } else {
                    b = false
                }
                return b
            }
            else -> {
                if (flag) {
                    val fragment = ref as LiveMovieFragment
                    fragment.liveViewModel.refresh()
                } else {
                    b = false
                }
                return b
            }
        }
    }

    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> return invoke(p1 as String)
            1 -> {
                val change = p1 as PointerInputChange
                ((ref as State<*>).value as (Boolean, Float) -> Any?).invoke(flag, change.positionChange().x)
                return Unit
            }
            else -> return invoke(p1 as String)
        }
    }
}
