package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.data.entity.LorneMexUiModel

/**
 * Ignores the given archive. Use it where a (LorneMexUiModel) -> Unit is required but nothing
 * should happen.
 */
object LorneMexNoOpListener : Function1<LorneMexUiModel, Unit> {
    override fun invoke(it: LorneMexUiModel) {
        // no-op
    }
}
