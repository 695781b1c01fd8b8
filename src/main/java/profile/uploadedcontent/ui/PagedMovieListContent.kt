/*
 * Builds the rows of a paged movie LazyColumn as a function object that a LazyColumn content
 * lambda calls with its list scope. Each movie becomes one row, followed by at most one
 * PagingLoadStateFooter that shows loadState and offers onRetry. The two public constructors take
 * the same values and differ only in parameter order, and that order fixes the variant.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.event.CachedMovie
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/**
 * Content of a movie LazyColumn. [variant] selects which of the two lists is built:
 * 0 adds a footer until the last page is reached, 1 adds it while [showLoadingFooter] is set.
 */
internal class PagedMovieListContent private constructor(
    private val variant: Int,
    private val movies: List<MovieUiModel>,
    private val loadState: PagingLoadState,
    private val onMovieClick: (MovieUiModel) -> Unit,
    private val onMovieLongClick: (MovieUiModel) -> Unit,
    private val showLoadingFooter: Boolean,
    private val onMenuClick: (CachedMovie) -> Unit,
    private val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Variant 0: loadState is the second argument and showLoadingFooter the fifth.
     */
    constructor(
        movies: List<MovieUiModel>,
        loadState: PagingLoadState,
        onMovieClick: (MovieUiModel) -> Unit,
        onMovieLongClick: (MovieUiModel) -> Unit,
        showLoadingFooter: Boolean,
        onMenuClick: (CachedMovie) -> Unit,
        onRetry: () -> Unit,
    ) : this(0, movies, loadState, onMovieClick, onMovieLongClick, showLoadingFooter, onMenuClick, onRetry)

    /**
     * Variant 1: showLoadingFooter is the second argument and loadState the sixth. Overload
     * resolution picks the variant from this order of types.
     */
    constructor(
        movies: List<MovieUiModel>,
        showLoadingFooter: Boolean,
        onMovieClick: (MovieUiModel) -> Unit,
        onMovieLongClick: (MovieUiModel) -> Unit,
        onMenuClick: (CachedMovie) -> Unit,
        loadState: PagingLoadState,
        onRetry: () -> Unit,
    ) : this(1, movies, loadState, onMovieClick, onMovieLongClick, showLoadingFooter, onMenuClick, onRetry)

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                // In this variant each UploadedMovieRow also receives showLoadingFooter, while the
                // footer itself follows loadState.
                scope.items(movies) { movie ->
                    UploadedMovieRow(movie, onMovieClick, onMovieLongClick, showLoadingFooter, onMenuClick)
                }
                // For example, while more pages remain, the footer is appended whatever
                // showLoadingFooter says. After the last page it is never shown.
                if (!loadState.endOfPaginationReached) {
                    scope.item { PagingLoadStateFooter(loadState, onRetry) }
                }
            }
            else -> {
                // These rows never see showLoadingFooter. The flag only decides whether the footer
                // item is added.
                scope.items(movies) { movie ->
                    LorneMexRow(movie, onMovieClick, onMovieLongClick, onMenuClick)
                }
                if (showLoadingFooter) {
                    scope.item { PagingLoadStateFooter(loadState, onRetry) }
                }
            }
        }
    }
}
