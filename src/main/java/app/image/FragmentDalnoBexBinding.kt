package app.image

import android.content.Context
import android.view.ViewTreeObserver
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.a_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navDeepLink
import app.animation.FrameAnimation
import app.card.CardComposables
import app.channel.ChannelSymbols
import app.channel.CoroutineFunction
import app.coroutine.CoroutineLauncher
import app.di2.AppNavigator
import app.edittags.ListItemContent
import app.edittags.TagListItemProvider
import app.editevent.ComposableScreenContent
import app.feed.load.CoroutineScopeArg
import app.feed.reply.FeedClickListener
import app.feed.reply.FeedListFragment
import app.feed.reply.FocusedFeed
import app.feed.reply.MovieCommentLoader
import app.group.screens.AnimatedComposeWrapper
import app.home.followingmovie.ItemContentLambda
import app.live.FooterSpanProvider
import app.live.FullLineSpanProvider
import app.live.LiveSegmentsUiState
import app.live.SegmentGridItem
import app.managemembers.NavConfigLambda
import app.nav.NavControllerContent
import app.navigation.CoreNavigator
import app.playlist.ui.PlaylistDetailUiState
import app.request.Request
import app.viewsize.PreDrawSizeListener
import app.viewsize.ViewSizeSource
import coil.request.NullRequestDataException
import evrara.ViewModelErrorHandler
import com.google.android.play.core.splitinstall.w_2
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.MovieArgs
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.response.MovieCommentFeed
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel
import jp.co.oblato.fenleno.home.live.LivesViewModel
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel
import jp.co.oblato.fenleno.profile.feed.FeedListController
import jp.co.oblato.fenleno.profile.feed.FeedsViewModel
import kotlin.jvm.internal.Lambda
import live.ui.FullLineSpan
import live.ui.LivesGridHeaderItem
import live.ui.LivesUiState
import live.ui.MaxLineSpanProvider
import kotlin.coroutines.CoroutineContext

/** Lambda shared by several call sites; [caseId] selects which body runs. */
class FragmentDalnoBexBinding private constructor(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Arguments are stored out of order: callback becomes first, target second and viewModel
     * third. This is the layout the grid cases read back as click handler, state and view model.
     */
    constructor(target: Any?, callback: Function1<*, *>, viewModel: ViewModel, caseId: Int) : this(
        caseId,
        callback,
        target,
        viewModel
    )

    constructor(first: Any?, second: Any?, caseId: Int, third: Any?) : this(
        caseId,
        first,
        second,
        third
    )

    fun invoke(scope: LazyGridScope) {
        when (caseId) {
            4 -> {
                val state: LivesUiState = second as LivesUiState
                scope.item(
                    span = MaxLineSpanProvider,
                    content = composableLambdaInstance(627699160, true, LivesGridHeaderItem(state))
                        as @Composable LazyGridItemScope.() -> Unit
                )
                val lives = state.lives
                val onClick: Function1<Any?, Any?> = first as Function1<Any?, Any?>
                val contentType: NavConfigLambda = NavConfigLambda.liveContentType
                // One cell per live. No key function is given, so cells are keyed by position.
                scope.items(
                    lives.size,
                    null,
                    null,
                    TagListItemProvider(20, lives, contentType),
                    composableLambdaInstance(699646206, true, ListItemContent(4, lives, onClick))
                        as @Composable LazyGridItemScope.(Int) -> Unit
                )
                // The loading footer is added only while more pages remain, so it disappears once
                // pagination ends.
                if (!state.loadState.endOfPaginationReached) {
                    scope.item(
                        span = FullLineSpan,
                        content = composableLambdaInstance(
                            400548915,
                            true,
                            ItemContentLambda(1, state, third as LivesViewModel)
                        ) as @Composable LazyGridItemScope.() -> Unit
                    )
                }
            }
            else -> {
                val state: LiveSegmentsUiState = second as LiveSegmentsUiState
                val onClick: Function1<Any?, Any?> = first as Function1<Any?, Any?>
                for (section in state.sections) {
                    // Sections without lives get no header either, so no empty heading is shown.
                    if (!section.lives.isEmpty()) {
                        scope.item(
                            span = FullLineSpanProvider,
                            content = composableLambdaInstance(-895275181, true, SegmentGridItem(section))
                                as @Composable LazyGridItemScope.() -> Unit
                        )
                        val contentType: NavConfigLambda = NavConfigLambda.segmentLiveContentType
                        val lives = section.lives
                        scope.items(
                            lives.size,
                            null,
                            null,
                            TagListItemProvider(
                                21,
                                lives,
                                contentType
                            ),
                            composableLambdaInstance(699646206, true, ListItemContent(5, lives, onClick))
                                as @Composable LazyGridItemScope.(Int) -> Unit
                        )
                    }
                }
                // The footer is added once after all sections, not per section, and only while
                // more pages remain.
                if (!state.loadState.endOfPaginationReached) {
                    scope.item(
                        span = FooterSpanProvider,
                        content = composableLambdaInstance(
                            -1694734943,
                            true,
                            ItemContentLambda(2, state, third as LiveSegmentsViewModel)
                        ) as @Composable LazyGridItemScope.() -> Unit
                    )
                }
            }
        }
    }

    fun invoke(index: Int) {
        when (caseId) {
            3 -> {
                // Here index is matched as a song id, not a list position. If no song matches,
                // nothing is opened.
                val song: Song? = (first as EventDetailViewModel).songs.firstOrNull { it.id == index }
                if (song != null) {
                    (second as Context).startActivity((third as AppNavigator).createSongIntent(song))
                }
            }
            else -> {
                // Here index is a position in the playlist and is passed as the starting movie:
                // with five movies, index 2 starts on the third.
                val movies = (first as PlaylistDetailUiState).movies.map { MovieArgs(it.movieId) }
                val movieArgs = ArrayList(movies)
                val context: Context = second as Context
                val navigator: AppNavigator = third as AppNavigator
                val origin: MovieOrigin = MovieOrigin.PLAYLIST_MOVIES
                context.startActivity(navigator.createMovieIntent(movieArgs, index, null, origin))
            }
        }
    }

    /**
     * caseId picks the body. Ids 2, 10 and any unlisted id go to the Throwable overload, 3 and 8
     * to the Int overload, and 4 and 5 to the grid overload.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val state: EpoxyItemDalnoBexBroadcasterFooterBinding =
                    p1 as EpoxyItemDalnoBexBroadcasterFooterBinding
                // At most one nullable callback runs, chosen by the state's type.
                // DialogRequestDuetBinding and any other type trigger nothing.
                if (state is BaseGiftDialogFragment) {
                    (first as Function1<Any?, Any?>?)?.invoke(state)
                } else if (state is BaseCheerDialogFragment) {
                    (second as Function1<Any?, Any?>?)?.invoke(state)
                } else if (state is CameraIdHolder) {
                    (third as Function1<Any?, Any?>?)?.invoke(state)
                } else if (state is DialogRequestDuetBinding) {
                    // no callback for this state
                }
                return Unit
            }
            1 -> {
                val state: EpoxyItemDalnoBexBroadcasterFooterBinding =
                    p1 as EpoxyItemDalnoBexBroadcasterFooterBinding
                // Only gift and camera states can get a painter swapped in. Every other state is
                // returned as it came.
                if (state is BaseGiftDialogFragment) {
                    val painter: Painter? = first as Painter?
                    var result: EpoxyItemDalnoBexBroadcasterFooterBinding = state
                    if (painter != null) {
                        result = BaseGiftDialogFragment(painter)
                    }
                    return result
                } else {
                    return if (state is CameraIdHolder) {
                        var result: EpoxyItemDalnoBexBroadcasterFooterBinding = state
                        val request: Request = state.request
                        // Coil reports null request data as NullRequestDataException, and that
                        // case takes second as the painter. Any other failure takes third. When
                        // the chosen painter is null, the state is returned unchanged.
                        if (request.throwable is NullRequestDataException) {
                            val painter: Painter? = second as Painter?
                            if (painter != null) {
                                result = CameraIdHolder(painter, request)
                            }
                        } else {
                            val painter: Painter? = third as Painter?
                            if (painter != null) {
                                result = CameraIdHolder(painter, request)
                            }
                        }
                        result
                    } else {
                        state
                    }
                }
            }
            2 -> {
                invoke(p1 as Throwable)
                return Unit
            }
            3 -> {
                invoke((p1 as Number).toInt())
                return Unit
            }
            4 -> {
                invoke((p1 as LazyGridScope))
                return Unit
            }
            5 -> {
                invoke((p1 as LazyGridScope))
                return Unit
            }
            6 -> {
                val builder: NavGraphBuilder = p1 as NavGraphBuilder
                val controller: NavHostController = first as NavHostController
                val navigator: CoreNavigator = second as CoreNavigator
                val onFinish: Function0<Unit> = third as Function0<Unit>
                // Nested graph with route "playlist", whose start destination is create_playlist.
                val playlistGraph: NavGraphBuilder = NavGraphBuilder(builder.provider, "create_playlist", "playlist")
                kotlin.jvm.internal.m_2.w(
                    playlistGraph,
                    "add_to_playlist/{movie_id}/{is_add_only}",
                    null,
                    CoroutineLauncher.singleItemList(
                        navDeepLink(NavConfigLambda.addToPlaylistDeepLink)
                    ),
                    a_2.b(controller, 24, 173957329, true),
                    122
                )
                kotlin.jvm.internal.m_2.w(
                    playlistGraph,
                    "create_playlist",
                    null,
                    null,
                    a_2.b(controller, 25, 1082043357, true),
                    126
                )
                // Nested detail graph that starts at playlist_detail_detail and can be entered
                // through any of four deep links.
                val detailGraph: NavGraphBuilder =
                    NavGraphBuilder(playlistGraph.provider, "playlist_detail_detail", "playlist_detail")
                kotlin.jvm.internal.m_2.w(
                    detailGraph,
                    "playlist_detail_detail",
                    null,
                    CoroutineLauncher.itemList(
                        navDeepLink(NavConfigLambda.firstPlaylistDetailDeepLink),
                        navDeepLink(NavConfigLambda.secondPlaylistDetailDeepLink),
                        navDeepLink(NavConfigLambda.thirdPlaylistDetailDeepLink),
                        navDeepLink(NavConfigLambda.fourthPlaylistDetailDeepLink)
                    ),
                    composableLambdaInstance(-451741013, true, ComposableScreenContent(controller, navigator, 3)),
                    122
                )
                kotlin.jvm.internal.m_2.w(
                    detailGraph,
                    "edit_playlist",
                    null,
                    null,
                    composableLambdaInstance(-899441881, true, AnimatedComposeWrapper(controller, onFinish, 2)),
                    126
                )
                // NavGraphBuilder.destination builds a nested graph at the moment it is called.
                // The detail routes must therefore be added before this line, and share_playlist
                // before the playlist graph is handed to the builder.
                playlistGraph.destination(detailGraph)
                w_2.a(
                    playlistGraph,
                    "share_playlist",
                    composableLambdaInstance(963032871, true, NavControllerContent(controller, 26))
                )
                builder.destination(playlistGraph)
                return Unit
            }
            7 -> {
                // Frame timestamps arrive boxed and are widened to Long so the elapsed time is
                // computed without Int overflow.
                val timestamp: Long = (p1 as Number).toLong()
                val startTime: kotlin.jvm.internal.b0_2 =
                    first as kotlin.jvm.internal.b0_2
                val start: Long = startTime.a
                // A start of 0 means no frame has been seen yet, so the first frame only records
                // its timestamp. Later frames pass the elapsed time: a start of 1000 and a frame
                // at 1016 give 16.
                if (start == 0L) {
                    startTime.a = timestamp
                } else {
                    val animationSpec: kotlin.jvm.internal.z_2 =
                        second as kotlin.jvm.internal.z_2
                    val receiver: FrameAnimation = third as FrameAnimation
                    animationSpec.a = receiver.calculate(
                        timestamp - start,
                        receiver.config
                    )
                }
                return Unit
            }
            8 -> {
                invoke((p1 as Number).toInt())
                return Unit
            }
            9 -> {
                val text: String = p1 as String
                val listener: FeedClickListener? =
                    (first as FeedListController).clickListener
                if (listener != null) {
                    val feed: FocusedFeed = second as FocusedFeed
                    val commentId: Int = (third as MovieCommentFeed).id
                    val fragment: FeedListFragment = listener as FeedListFragment
                    val viewModel: FeedsViewModel = fragment.getViewModel()
                    // textSending is set before the launch, so a second submit while the request
                    // runs is ignored. The controller then receives the feed with the flag set,
                    // with LOADING used when no load state exists yet.
                    if (feed.textValid && !feed.textSending) {
                        feed.textSending = true
                        val currentFeeds = viewModel.feeds
                        val value: LoadState? = viewModel.loadState.value as LoadState?
                        val state: LoadState = value ?: LoadState.LOADING
                        val nextCursor: String? = viewModel.nextCursor
                        viewModel.listController.setData(currentFeeds, feed, state, nextCursor)
                        CoroutineLauncher.launch(
                            viewModel.viewModelScope,
                            ViewModelErrorHandler(viewModel, feed),
                            null,
                            MovieCommentLoader(viewModel, commentId, text, feed, null),
                            2
                        )
                    }
                }
                return Unit
            }
            10 -> {
                invoke((p1 as Throwable))
                return Unit
            }
            else -> {
                invoke((p1 as Throwable))
                return Unit
            }
        }
    }

    operator fun invoke(cause: Throwable) {
        when (caseId) {
            2 -> {
                val source: ViewSizeSource = first as ViewSizeSource
                val observer: ViewTreeObserver = second as ViewTreeObserver
                val listener: PreDrawSizeListener = third as PreDrawSizeListener
                // Removing a listener from a ViewTreeObserver that is no longer alive throws. In
                // that case the view's current observer is used instead of the captured one.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    source.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            10 -> {
                // NO_VALUE marks that no element was held, so the handler runs only for a real
                // element.
                if (first !== ChannelSymbols.NO_VALUE) {
                    CardComposables.invokeHandler(
                        (second as CoroutineFunction).handler,
                        first,
                        (third as CoroutineScopeArg).context
                    )
                }
            }
            else -> {
                CardComposables.invokeHandler(
                    first as Function1<Any?, Any?>,
                    second,
                    third as CoroutineContext
                )
            }
        }
    }
}
