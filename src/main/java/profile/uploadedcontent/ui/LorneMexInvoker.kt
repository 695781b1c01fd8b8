/*
 * Binds one archive to a callback, so invoking it with no arguments calls action with that item.
 */
package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.data.entity.LorneMexUiModel

class LorneMexInvoker(
    @JvmField
    val action: (LorneMexUiModel) -> Unit,
    @JvmField
    val item: LorneMexUiModel,
    @JvmField
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        action(item)
    }
}
