/*
 * No-op callback that takes a movie UI model and discards it.
 */
package app.statistics

import jp.co.oblato.fenleno.data.entity.MovieUiModel

object MovieLongTapIgnorer : (MovieUiModel) -> Unit {
    override fun invoke(item: MovieUiModel) = Unit
}
