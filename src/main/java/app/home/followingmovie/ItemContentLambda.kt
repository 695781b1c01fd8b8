/*
 * One class picks a composable by an integer id. It draws either a LoadingFooter bound to one
 * screen's state and view model, or a row menu button. The payload and owner fields are untyped,
 * and each branch casts them to the types its id expects, so a mismatched pairing fails with a
 * ClassCastException. invoke(Any) routes by id to the row overload, to the block users footer, or
 * to renderItem.
 */
package app.home.followingmovie

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.blockusers.BlockUsersState
import app.live.LiveSegmentsUiState
import app.section.SectionDetailUiState
import app.settings.statistics.ContentMenuButton
import app.tagdetail.TagDetailUiState
import app.ui.compose.LoadingFooter
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel
import jp.co.oblato.fenleno.home.live.LivesViewModel
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel
import live.ui.LivesUiState

/** Item and row content shared by several screens; [switchId] selects which one is shown. */
internal class ItemContentLambda(private val switchId: Int, private val payload: Any?, private val owner: Any?) {
    /**
     * Ids 0 to 3 each map to one screen's state and retry call. Any other id reaching this method
     * takes the tag detail branch, so its payload must be a TagDetailUiState.
     */
    @Composable
    fun renderItem(scope: LazyGridItemScope) {
        when (this.switchId) {
            0 -> LoadingFooter(
                loadState = (this.payload as FollowingMoviesUiState).loadState,
                onRetryButtonClick = { (this.owner as FollowingMoviesViewModel).reload() })
            1 -> LoadingFooter(
                loadState = (this.payload as LivesUiState).loadState,
                onRetryButtonClick = { (this.owner as LivesViewModel).loadLives(null) })
            2 -> LoadingFooter(
                loadState = (this.payload as LiveSegmentsUiState).loadState,
                onRetryButtonClick = { (this.owner as LiveSegmentsViewModel).refresh() })
            3 -> LoadingFooter(
                loadState = (this.payload as SectionDetailUiState).loadState,
                onRetryButtonClick = { (this.owner as SectionDetailViewModel).fetchMovies() })
            else -> LoadingFooter(
                loadState = (this.payload as TagDetailUiState).loadState,
                onRetryButtonClick = { (this.owner as TagDetailViewModel).fetchMore() })
        }
    }

    /**
     * For id 6 the payload must be a LorneMexUiModel; for any other id it must be a MovieUiModel.
     * In both cases the owner must be a click lambda taking that model. Nothing is drawn when
     * isAvailable or isPlayable is false.
     */
    @Composable
    fun invoke(scope: RowScope) {
        when (this.switchId) {
            6 -> {
                val model = this.payload as LorneMexUiModel
                if (model.isAvailable) {
                    // Because of erasure, this cast only checks that owner is a one-argument
                    // function. A lambda with the wrong parameter type fails only when the button
                    // is clicked.
                    @Suppress("UNCHECKED_CAST")
                    val onClick = this.owner as (LorneMexUiModel) -> Unit
                    ContentMenuButton(onClick = { onClick(model) })
                }
            }
            else -> {
                val model = this.payload as MovieUiModel
                if (model.isPlayable) {
                    @Suppress("UNCHECKED_CAST")
                    val onClick = this.owner as (MovieUiModel) -> Unit
                    ContentMenuButton(onClick = { onClick(model) })
                }
            }
        }
    }

    /**
     * Entry point for every id: 6 and 7 draw row content, 5 the block users footer, and the
     * rest the grid footer.
     */
    @Composable
    fun invoke(scope: Any) {
        // For example, the grid footer built with id 0 falls to the else branch and renders the
        // followed-movies footer, which retries through reload.
        when (this.switchId) {
            6, 7 -> invoke(scope as RowScope)
            5 -> LoadingFooter(
                loadState = (this.payload as BlockUsersState).pagingState,
                onRetryButtonClick = { (this.owner as BlockUsersViewModel).loadBlockedUsers() })
            else -> renderItem(scope as LazyGridItemScope)
        }
    }
}
