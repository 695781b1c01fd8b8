/*
 * Lays out the tag detail screen as a scaffold with a pinned top app bar and a movie grid filling
 * the remaining space. The screen only forwards callbacks: back and movie clicks go to the caller,
 * and the view model feeds both the title and the grid.
 */
package app.tagdetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TagDetailScreen(
    viewModel: TagDetailViewModel,
    onBackButtonClick: () -> Unit,
    onMovieClick: (List<Movie>, Int) -> Unit
) {
    val pinnedScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Attaching the bar's nested scroll connection lets the grid's scrolling reach the app bar,
    // which stays pinned but reacts to content scrolled under it.
    val modifier = Modifier.nestedScroll(pinnedScrollBehavior.nestedScrollConnection)
    // innerPadding keeps the grid from drawing under the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TagDetailScreenTopAppBar(
                pinnedScrollBehavior,
                viewModel,
                onBackButtonClick
            )
        }
    ) { innerPadding ->
        TagMoviesGrid(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            viewModel = viewModel,
            onMovieClick = onMovieClick
        )
    }
}

/** The pinned top bar: the tag as title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TagDetailScreenTopAppBar(
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: TagDetailViewModel,
    onBackButtonClick: () -> Unit,
) {
    TopAppBar(
        title = { TagTitleText(viewModel) },
        navigationIcon = {
            IconButton(onClick = onBackButtonClick) { BackButtonIcon() }
        },
        scrollBehavior = scrollBehavior,
    )
}
