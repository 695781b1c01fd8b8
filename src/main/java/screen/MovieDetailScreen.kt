package screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.di2.AppNavigator
import app.event.CachedMovie
import app.navigation.CoreNavigator
import app.ui.compose.GradientAppBar
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import moviedetail.MovieDetailFunctionRef0
import moviedetail.MovieDetailNavHostContent
import moviedetail.MovieUpdate

/**
 * The movie detail flow: an app bar (back, and delete while editing a posted movie) above the
 * graph of the form and its tag, artwork and event pages, all sharing the activity's view model.
 */
@Composable
fun MovieDetailScreen(
    navigator: CoreNavigator,
    onBack: () -> Unit,
    showSubscriptionDialog: (Int) -> Unit,
    onPostSuccess: (CachedMovie) -> Unit,
    onUpdateOrDeleteSuccess: () -> Unit,
) {
    val viewModel: MovieDetailViewModel = hiltViewModel()
    val navController = rememberNavController()
    Scaffold(topBar = {
        GradientAppBar(stringResource(R.string.action_post_movie), onNavigationClick = onBack) {
            if (viewModel.action is MovieUpdate) {
                IconButton(onClick = MovieDetailFunctionRef0(viewModel, 2)) {
                    Icon(Icons.Default.Delete, stringResource(R.string.action_delete))
                }
            }
        }
    }) { padding ->
        MovieDetailNavHostContent(navController, navigator as AppNavigator, viewModel, onUpdateOrDeleteSuccess, showSubscriptionDialog, onPostSuccess, padding)
    }
}
