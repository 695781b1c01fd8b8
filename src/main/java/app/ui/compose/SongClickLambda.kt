package app.ui.compose

import jp.co.oblato.fenleno.data.entity.SongUiModel
import kotlin.jvm.internal.Lambda

/** Click lambdas that pass the captured song, or its id, to a callback. */
class SongClickLambda(val kind: Int, val song: SongUiModel, val callback: ((Any?) -> Unit)?) :
    Lambda<Unit>(0), () -> Unit {

    /**
     * Kinds 0 and 1 require a callback and throw if it is null. Any other kind does nothing when
     * it is null.
     */
    override fun invoke() {
        when (this.kind) {
            0 -> this.callback!!.invoke(song.id)
            1 -> this.callback!!.invoke(song)
            else -> if (this.callback != null) this.callback!!.invoke(song.id)
        }
    }
}
