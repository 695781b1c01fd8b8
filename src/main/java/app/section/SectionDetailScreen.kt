/*
 * Lays out the section detail screen: a Scaffold whose top bar comes from ScreenLambda with the
 * title and back callback, and whose body is the movie grid.
 */
package app.section

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.ui.compose.ScreenLambda
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SectionDetailScreen(
    title: String,
    viewModel: SectionDetailViewModel,
    onBackButtonClick: () -> Unit,
    onMovieClick: (movies: List<Movie>, position: Int) -> Unit,
) {
    // Pinned behavior keeps the top bar in place, and nestedScroll feeds it the grid's scrolling
    // so it can change appearance when content scrolls beneath it.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // The Scaffold's inner padding is applied to the grid so its first rows are not hidden under
    // the top bar.
    Scaffold(
        modifier =
            Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar =
            { ScreenLambda(10, scrollBehavior, onBackButtonClick, title, 0)() },
        content =
            { padding ->
                SectionMoviesGrid(
                    viewModel = viewModel,
                    onMovieClick = onMovieClick,
                    modifier =
                        Modifier.fillMaxSize().padding(padding),
                )
            })
}
