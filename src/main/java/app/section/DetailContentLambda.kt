/*
 * Composable content for the section detail activity: kind 0 builds SectionDetailScreen wired to
 * the activity, and any other kind wraps a kind-0 instance in FenlenoTheme. The title is read from
 * the shared ref on each composition, and a movie click opens the movie list at the clicked
 * position.
 */
package app.section

import androidx.compose.runtime.Composable
import app.theme.FenlenoTheme
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailActivity
import kotlin.jvm.internal.Ref

internal class DetailContentLambda(
    private val titleRef: Ref.ObjectRef<String>,
    private val activity: SectionDetailActivity,
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // Back uses DetailCallbackAdapter kind 0, which finishes the activity.
                SectionDetailScreen(
                    title = titleRef.element,
                    viewModel = activity.viewModel,
                    onBackButtonClick = DetailCallbackAdapter(activity, 0),
                    onMovieClick = { movies: List<Movie>, position: Int ->
                        val origin: MovieOrigin = when (activity.section) {
                            // This when has no else branch, so adding a SectionCategory value
                            // stops compilation until it is given an origin here.
                            SectionCategory.CLIPPED_LIVE_ARCHIVES -> MovieOrigin.CLIPPED_LIVE_ARCHIVES
                            SectionCategory.OFFICIAL -> MovieOrigin.OFFICIAL_MOVIES
                            SectionCategory.FEATURED -> MovieOrigin.FEATURED_MOVIES
                            SectionCategory.RANKING -> MovieOrigin.RANKING_MOVIES
                            SectionCategory.LATEST -> MovieOrigin.LATEST_MOVIES
                            SectionCategory.FIRST -> MovieOrigin.FIRST_MOVIES
                            SectionCategory.UNKNOWN -> MovieOrigin.UNKNOWN
                        }
                        activity.startActivity(
                            activity.navigator.movieListIntent(
                                    ArrayList(movies),
                                    position,
                                    activity.viewModel.lastEndpoint,
                                    origin
                                )
                        )
                    }
                )
            }

            else -> {
                FenlenoTheme(content = { DetailContentLambda(titleRef, activity, 0)() })
            }
        }
    }
}
