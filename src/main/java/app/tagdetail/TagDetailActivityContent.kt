/*
 * Hosts the tag detail screen inside an activity. Back finishes the activity, and tapping an item
 * opens a movie screen using the activity's view model and navigator.
 */
package app.tagdetail

import androidx.compose.runtime.Composable

import app.login.LoginIntents
import app.theme.FenlenoTheme

import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.tagdetail.TagDetailActivity

internal class TagDetailActivityContent(private val kind: Int, private val activity: TagDetailActivity) {

    @Composable
    fun Content() {
        // kind 0 renders without FenlenoTheme; any other value wraps the screen in it.
        if (this.kind == 0) {
            this.ActivityScreen()
        } else {
            FenlenoTheme {
                ActivityScreen()
            }
        }
    }

    @Composable
    private fun ActivityScreen() {
        // The movie list is copied into an ArrayList and sent with the tapped index and the view
        // model's current cursor, marked with the tag-movies origin.
        TagDetailScreen(
            viewModel = activity.viewModel.value,
            onBackButtonClick = { activity.finish() }
        ) { movies, index ->
            activity.startActivity(
                LoginIntents.createMovieIntent(
                    activity.coreNavigator,
                    ArrayList(movies),
                    index,
                    activity.viewModel.value.cursor,
                    MovieOrigin.TAG_MOVIES
                )
            )
        }
    }
}
