/*
 * Stateless singleton for any (MovieUiModel) -> Unit slot that must do nothing.
 */
package app.movies

import jp.co.oblato.fenleno.data.entity.MovieUiModel

/**
 * 結果を無視する [MovieUiModel] のハンドラ。
 */
object IgnoreMovieClick : (MovieUiModel) -> Unit {
    override fun invoke(result: MovieUiModel) = Unit
}
