package app.startlive

import jp.co.oblato.fenleno.data.entity.PublishType

// Accepts any publish type without further checks.
object PublishTypeValidator : (PublishType) -> Unit {
    /**
     * As an object, this one shared instance serves every caller.
     */
    override fun invoke(publishType: PublishType) {
    }
}
