package profile.uploadedcontent.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/**
 * An extension on the fragment, so it can reach viewModel directly. Screen actions go through
 * UploadedContentsActionRef, whose kind picks the action.
 */
@Composable
internal fun UploadedContentsFragment.UploadedContentsScreenContent() {
    UploadedContentList(
        viewModel = viewModel,
        onMovieClick = { movie -> UploadedContentsActionRef(this, 4)(viewModel.uiState.movies.indexOf(movie)) },
        onUpdateMovieButtonClick = UploadedContentsActionRef(this, 5),
        onMovieGiftSenderRankingClick = UploadedContentsActionRef(this, 6),
        onLorneMexClick = UploadedContentsActionRef(this, 7),
        onUpdateLorneMexButtonClick = UploadedContentsActionRef(this, 8),
        onLorneMexGiftSenderRankingClick = UploadedContentsActionRef(this, 9),
        onUploadButtonClick = UploadedContentsActionRef(this, 10),
        modifier = Modifier
            .fillMaxSize()
            // Lets View-based nested scrolling parents take part in this list's scrolling.
            .nestedScroll(rememberNestedScrollInteropConnection()),
    )
}
