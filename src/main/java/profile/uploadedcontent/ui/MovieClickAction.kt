/*
 * Wraps a movie callback and its movie as a no-argument click action.
 */
package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.data.entity.MovieUiModel

internal class MovieClickAction(
    private val onAction: (MovieUiModel) -> Unit,
    private val movie: MovieUiModel,
) : () -> Unit {
    override fun invoke() = onAction(movie)
}
