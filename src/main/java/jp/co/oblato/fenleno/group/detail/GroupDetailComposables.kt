package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

/** Bodies of the composable lambdas that the Java holders (DetailComposables, ...) wrap. */
object GroupDetailComposables {
    /**
     * Label of the button under the empty following-movies list, which opens the recommended movies: a function reference,
     * the plain (RowScope, Composer, Int) body that DetailComposables wraps (a lambda here is a ComposableLambda itself,
     * which the wrapper's call takes for no Function3).
     */
    @JvmField val detailContentBody: @Composable RowScope.() -> Unit = RowScope::SeeRecommendedMovies
}

@Composable
private fun RowScope.SeeRecommendedMovies() = Text(stringResource(R.string.see_recommended_movies))
