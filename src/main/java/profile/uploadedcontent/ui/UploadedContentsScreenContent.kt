package profile.uploadedcontent.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/**
 * An extension on the fragment, so it can reach viewModel directly. Each callback forwards its
 * argument to the view model method of the same purpose.
 */
@Composable
internal fun UploadedContentsFragment.UploadedContentsScreenContent() {
    // Lambdas capture viewModel rather than binding methods up front.
    UploadedContentList(
        viewModel = viewModel,
        onSelectionStarted = { viewModel.onSelectionStarted(it) },
        onMovieClick = { viewModel.onMovieClick(it) },
        onMoviePinToggle = { viewModel.onMoviePinToggle(it) },
        canDeleteMovies = { viewModel.canDeleteMovies(it) },
        onDeleted = { viewModel.onMovieDeleted(it) },
        onWebMovieDelete = { viewModel.onWebMovieDelete(it) },
        onSelectedMoviesDeleted = { viewModel.onSelectedMoviesDeleted(it) },
        modifier = Modifier
            .fillMaxSize()
            // Lets View-based nested scrolling parents take part in this list's scrolling.
            .nestedScroll(rememberNestedScrollInteropConnection()),
    )
}
