/*
 * A handler object for MovieUiModel values that does nothing; invoke returns at once.
 */
package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.data.entity.MovieUiModel

object MovieItemNoopLambda : Function1<MovieUiModel, Unit> {
    override fun invoke(p1: MovieUiModel) {}
}
