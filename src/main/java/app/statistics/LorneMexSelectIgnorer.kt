/*
 * No-op callback that takes a live archive UI model and discards it.
 */
package app.statistics

import jp.co.oblato.fenleno.data.entity.LorneMexUiModel

object LorneMexSelectIgnorer : (LorneMexUiModel) -> Unit {
    override fun invoke(item: LorneMexUiModel) = Unit
}
