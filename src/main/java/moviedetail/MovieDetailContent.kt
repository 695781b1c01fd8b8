/*
 * Renders the movie detail screen for an activity, optionally inside the app theme. The screen's
 * callbacks are wired to the activity through function-reference objects chosen by kind.
 */
package moviedetail

import androidx.compose.runtime.Composable
import jp.co.oblato.fenleno.moviedetail.MovieDetailActivity
import app.theme.FenlenoTheme
import screen.MovieDetailScreen

@Composable
internal fun MovieDetailContent(activity: MovieDetailActivity, theme: Int) {
    when (theme) {
        // Theme 1 wraps the content in FenlenoTheme and recurses with theme 0, so the wrapping
        // happens once; any other value renders without it.
        1 -> FenlenoTheme { MovieDetailContent(activity = activity, theme = 0) }
        else -> {
            // Callbacks passed in order: finish, show the subscription dialog, enqueue work and
            // open main, then finish with RESULT_OK.
            MovieDetailScreen(
                activity.coreNavigator,
                MovieDetailFunctionRef0(receiver = activity, kind = 0),
                MovieDetailFunctionRef1(receiver = activity, kind = 0),
                MovieDetailFunctionRef1(receiver = activity, kind = 1),
                MovieDetailFunctionRef0(receiver = activity, kind = 1),
            )
        }
    }
}
