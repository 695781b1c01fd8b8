/*
 * A singleton callback that takes a MovieUiModel and ignores it.
 */
package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.data.entity.MovieUiModel

object MovieItemIgnoredLambda : Function1<MovieUiModel, Unit> {
    override fun invoke(p1: MovieUiModel) {}
}
