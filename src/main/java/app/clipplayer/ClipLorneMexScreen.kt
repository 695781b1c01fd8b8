package app.clipplayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.garrozo.LorneMexViewModel2
import app.ui.showErrorToast
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel

/**
 * The clip step of a live archive: the archive that the detail host holds is loaded once, the
 * range is chosen on the slider, and Next opens the post step.
 */
@Composable
fun ClipLorneMexScreen(navController: NavController, lorneMexViewModel: LorneMexViewModel2) {
    val viewModel: ClipLorneMexViewModel = hiltViewModel()
    val context = LocalContext.current
    val uiState = viewModel.uiState
    // Errors are cleared before the toast, so the next recomposition does not repeat it.
    uiState.error?.let { error ->
        viewModel.state.value = uiState.copy(error = null)
        context.showErrorToast(error)
    }
    LaunchedEffect(Unit) {
        SelectLorneMexJob(viewModel, lorneMexViewModel, null).invoke(this, null)
    }
    ClipLorneMexScreenContent(
        uiState = uiState,
        onRetry = LoadLorneMexAction(viewModel),
        onNext = NavigateToPostAction(navController),
        onPlayWhenReadyChange = ClipLorneMexActionRef(viewModel, 1),
        onDurationChange = ClipLorneMexActionRef(viewModel, 0),
        onSetlistClick = NavigateToSongsAction(navController),
        onRangeChange = ClipLorneMexActionRef(viewModel, 2),
    )
}
