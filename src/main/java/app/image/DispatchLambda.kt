/*
 * Implements a one-argument function object whose behavior is chosen by caseId, with three untyped
 * slots that each case casts to the types it needs. Cases 3 and 8 take a number and start an
 * activity. Case 3 opens a song detail screen for a song from an event's items, and case 8 opens a
 * movie list built from a playlist. Case 6 receives a NavGraphBuilder and registers a nested
 * playlist navigation graph. Every other id treats its argument as comment text and submits it
 * through the feed view model. The slot values must match the case, or the casts throw
 * ClassCastException when the case runs.
 */
package app.image

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import app.event.create.NavGraphDestinations
import app.di2.AppNavigator
import app.editevent.ComposableScreenContent
import app.feed.reply.FeedClickListener2
import kotlinx.coroutines.launch
import app.feed.reply.FeedListFragment
import app.feed.reply.FocusedFeed
import app.feed.reply.MovieCommentLoader
import app.group.screens.AnimatedComposeWrapper
import app.managemembers.NavConfigLambda
import app.navigation.CoreNavigator
import app.playlist.ui.PlaylistDetailUiState
import evrara.ViewModelErrorHandler
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.response.MovieCommentFeed
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel
import jp.co.oblato.fenleno.profile.feed.FeedListController
import jp.co.oblato.fenleno.profile.feed.FeedsViewModel
import kotlin.jvm.internal.Lambda

/** Lambda shared by several call sites; [caseId] selects which body runs. */
class DispatchLambda private constructor(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reorders its arguments: callback is stored in first, target in second and viewModel in
     * third.
     */
    constructor(target: Any?, callback: Function1<*, *>, viewModel: ViewModel, caseId: Int) : this(
        caseId,
        callback,
        target,
        viewModel
    )

    /**
     * Stores the slots in the order given; caseId is the third parameter here, while third is the
     * last.
     */
    constructor(first: Any?, second: Any?, caseId: Int, third: Any?) : this(
        caseId,
        first,
        second,
        third
    )

    /**
     * For case 3 the Int is matched against song ids; for any other id it is passed unchanged to
     * movieListIntent along with every playlist movie.
     */
    fun invoke(index: Int) {
        when (caseId) {
            3 -> {
                // Takes the first song whose id equals the argument; when none matches, no
                // activity is started.
                val song: Song? = (first as EventDetailViewModel).items.firstOrNull { it.id == index }
                if (song != null) {
                    (second as Context).startActivity((third as AppNavigator).songDetailIntent(song))
                }
            }
            else -> {
                // Wraps each playlist item's movie in MovieArgs in playlist order; an empty
                // playlist still starts the activity, with an empty list.
                val movies = (first as PlaylistDetailUiState).playlistItems.map { MovieArgs(it.movie) }
                val movieArgs = ArrayList(movies)
                val context: Context = second as Context
                val navigator: AppNavigator = third as AppNavigator
                val origin: MovieOrigin = MovieOrigin.PLAYLIST_MOVIES
                // The movie screen reads MovieArgs under EXTRA_MOVIES; the navigator hands these on as they are.
                @Suppress("UNCHECKED_CAST")
                context.startActivity(navigator.movieListIntent(movieArgs as ArrayList<jp.co.oblato.fenleno.data.entity.response.Movie>, index, null, origin))
            }
        }
    }

    /**
     * caseId picks the body: 3 and 8 go to the Int overload, 6 builds
     * the playlist graph and any other id submits a feed comment.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            3 -> {
                // Accepting Number lets any boxed numeric argument through, and toInt truncates
                // fractional values.
                invoke((p1 as Number).toInt())
                return Unit
            }
            6 -> {
                val builder: NavGraphBuilder = p1 as NavGraphBuilder
                val controller: NavHostController = first as NavHostController
                val navigator: CoreNavigator = second as CoreNavigator
                val onFinish: Function0<Unit> = third as Function0<Unit>
                // A nested graph with route playlist whose start destination is create_playlist.
                val playlistGraph: NavGraphBuilder = NavGraphBuilder(builder.provider, "create_playlist", "playlist")
                playlistGraph.composable(
                    "add_to_playlist/{movie_id}/{is_add_only}",
                    deepLinks = listOf(navDeepLink { NavConfigLambda.accountPlaylistsDeepLink(this) })
                ) { entry -> NavGraphDestinations(controller, 24).Content(this, entry) }
                playlistGraph.composable("create_playlist") { entry ->
                    NavGraphDestinations(controller, 25).Content(this, entry)
                }
                // A second nested graph with route playlist_detail, starting at
                // playlist_detail_detail, that is built into playlistGraph further down.
                val detailGraph: NavGraphBuilder =
                    NavGraphBuilder(playlistGraph.provider, "playlist_detail_detail", "playlist_detail")
                detailGraph.composable(
                    "playlist_detail_detail",
                    deepLinks = listOf(
                        navDeepLink { NavConfigLambda.userPlaylistDeepLink(this) },
                        navDeepLink { uriPattern = "exampleapp://users/{user_id}/playlists/{playlist_id}" },
                        navDeepLink { NavConfigLambda.userPlaylistWebDeepLink(this) },
                        navDeepLink { NavConfigLambda.profilePlaylistDeepLink(this) },
                        navDeepLink { NavConfigLambda.profilePlaylistWebDeepLink(this) }
                    )
                ) { entry -> with(ComposableScreenContent(controller, navigator, 3)) { renderScreen(entry) } }
                detailGraph.composable("edit_playlist") { entry ->
                    AnimatedComposeWrapper(controller, onFinish, 2).renderComposable(this, entry)
                }
                // destination builds detailGraph at this point, so its composables must be added
                // before this call; anything added to detailGraph afterwards would not be part of
                // the graph.
                playlistGraph.destination(detailGraph)
                playlistGraph.bottomSheet("share_playlist") { entry ->
                    NavGraphDestinations(controller, 26).Content(this, entry)
                }
                // Attaching playlistGraph last means it includes the share bottom sheet and the
                // nested detail graph registered above.
                builder.destination(playlistGraph)
                return Unit
            }
            8 -> {
                invoke((p1 as Number).toInt())
                return Unit
            }
            else -> {
                val text: String = p1 as String
                val listener: FeedClickListener2? =
                    (first as FeedListController).clickListener
                // Without a click listener, the text is dropped and nothing is sent.
                if (listener != null) {
                    val feed: FocusedFeed = second as FocusedFeed
                    val commentId: Int = (third as MovieCommentFeed).id
                    val fragment: FeedListFragment = listener as FeedListFragment
                    val viewModel: FeedsViewModel = fragment.viewModel
                    // Invalid text is ignored here. textSending is set before the coroutine
                    // starts, so further submissions are also ignored while a send is pending.
                    if (feed.textValid && !feed.textSending) {
                        feed.textSending = true
                        val currentFeeds = viewModel.feeds
                        val value: LoadState? = viewModel.loadState.value as LoadState?
                        val state: LoadState = value ?: LoadState.LOADING
                        val nextCursor: String? = viewModel.nextCursor
                        // Pushes the current feeds back to the list with this feed flagged as
                        // sending, and uses LOADING when no load state has been published yet.
                        viewModel.listController.setData(currentFeeds, feed, state, nextCursor)
                        // The loader runs in viewModelScope, so it is cancelled together with the
                        // view model; ViewModelErrorHandler gets the same view model and feed.
                        viewModel.viewModelScope.launch(ViewModelErrorHandler(viewModel, feed)) {
                            MovieCommentLoader(viewModel, commentId, text, feed)()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
