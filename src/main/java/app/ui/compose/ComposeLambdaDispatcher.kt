/*
 * Wraps 28 different composable calls in one object of type (Composer, Int) -> Unit. Each instance
 * holds an integer kind, three untyped slots named modifier, content and value, and the changed
 * and default bit masks to forward. A constructor fills the slots, and the title-bar constructor
 * also fixes the kind. When invoke runs later, it switches on kind, casts the slots to the
 * parameter types of the chosen composable and calls it with the composer and the masks. The slot
 * names say nothing reliable about their contents: what each slot holds depends entirely on kind.
 */
package app.ui.compose

import android.net.Uri
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import search.artist.ui.ArtistItem
import search.artist.ui.ArtistUiModel
import artwork.EditArtworkContent
import app.player.ui.EditArtworkUiState
import app.gift2.CachedGiftItem
import app.group.comments.GroupCommentUiModel
import comments.RootCommentItem
import contenttype.ContentsTypeChips
import app.statistics.StatisticsUiState
import dashboard.Songs
import dashboard.UserItem
import groupsettings.GroupSettingsContent
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.LiveSegment
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.home.live.LivesViewModel
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel
import jp.co.oblato.fenleno.settings.notification.NotificationSettingsViewModel
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel
import jp.co.oblato.fenleno.tagdetail.TagDetailViewModel
import live.LivesGrid
import live.LivesTopBarTitle
import livematch.allowLiveMatchTypeSetting
import app.live.LiveSegmentsGrid
import livesegment.SectionHeader
import app.event.CachedMovie
import app.event.CachedSong
import profile.uploadedcontent.ui.LocalMovieItem
import profile.uploadedcontent.ui.UploadedContentsUiState
import localmovie.contentsTypeChips
import app.live.match.AllowLiveMatchTypesUiState
import matchtypes.showDialog
import moviedetail.Artwork
import moviedetail.MovieDetailUiState
import app.coroutine.NotificationSettingsScreen
import app.clipplayer.PlayerControl
import app.section.SectionMoviesGrid
import app.settings.SettingItem
import settingitem.SettingItemModel
import songdetailui.SongDetailScreen
import app.tagdetail.TagMoviesGrid

/**
 * Dispatcher for multiple @Composable invoke() lambdas.
 */
class ComposeLambdaDispatcher private constructor(
    private val kind: Int,
    private val modifier: Any?,
    private val content: Any?,
    private val changedFlags: Int,
    private val flags: Int,
    private val value: Any?,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Builds the kind 12 instance. The scroll behavior goes into the modifier slot, the click
     * callback into content and the title into value, which is the layout branch 12 reads back.
     * That branch hands the callback to ActionsContent.
     */
    constructor(
        scrollBehavior: TopAppBarScrollBehavior,
        title: String,
        changedFlags: Int,
        flags: Int,
        onNavigationClick: () -> Unit,
    ) : this(12, scrollBehavior, onNavigationClick, changedFlags, flags, title)

    /**
     * Stores a Modifier and a no-argument callback, so its slots match the casts of kinds 0, 1, 4,
     * 19 and 22. Those kinds read modifier as a Modifier and content as a () -> Unit.
     */
    constructor(value: Any?, modifier: Modifier, content: () -> Unit, changedFlags: Int, flags: Int, kind: Int) :
        this(kind, modifier, content, changedFlags, flags, value)

    /**
     * Leaves content and value untyped but requires a real Modifier, so it fits kinds whose branch
     * casts the modifier slot to Modifier.
     */
    constructor(content: Any?, value: Any?, modifier: Modifier, changedFlags: Int, flags: Int, kind: Int) :
        this(kind, modifier, content, changedFlags, flags, value)

    /**
     * Accepts any object in every slot, so it can also build kinds whose modifier slot is not a
     * Modifier. Examples are the String of kind 6, the callbacks of kinds 7, 10 and 24, and the
     * state objects of kinds 16, 17 and 20.
     */
    constructor(content: Any?, modifier: Any?, value: Any?, changedFlags: Int, flags: Int, kind: Int) :
        this(kind, modifier, content, changedFlags, flags, value)

    // The last argument only tells this constructor apart from the six-argument one.
    constructor(modifier: Any?, content: Any?, value: Any?, changedFlags: Int, flags: Int, kind: Int, marker: Int) :
        this(kind, modifier, content, changedFlags, flags, value)

    /**
     * Stores the same slot types as the Modifier-plus-callback constructor above, but takes them
     * in the order value, content, modifier, so callers must match that order.
     */
    constructor(value: Any?, content: () -> Unit, modifier: Modifier, changedFlags: Int, flags: Int, kind: Int) :
        this(kind, modifier, content, changedFlags, flags, value)

    /**
     * Every branch except 12 ignores the incoming changed mask. Instead it forwards the stored
     * changedFlags with bit 0 set, passed through updateChangedFlags, and the stored flags
     * unchanged. Casts to star-projected FunctionN or List types check only the interface, so a
     * lambda of the right arity but wrong parameter types passes here and fails later inside the
     * callee. Casts to non-null types throw if the slot holds null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 through 26 are listed explicitly; anything else reaches the final branch.
        when (kind) {
            0 -> {
                // Value must be a three-argument function; only its arity is checked by this cast.
                SmallTextButton(
                    content as () -> Unit,
                    modifier as Modifier,
                    value as kotlin.jvm.functions.Function3<*, *, *, *>,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            1 -> {
                CircleIconUri(
                    value as Uri,
                    modifier as Modifier,
                    content as () -> Unit,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            2 -> {
                // Here content carries the String and value the Uri.
                EventImage(
                    modifier as Modifier,
                    content as String,
                    value as Uri,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            3 -> {
                // The cast confirms only that value is a List; its elements are not checked.
                userImageGrid(
                    content as String,
                    value as List<*>,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            4 -> {
                LoadingFooter(
                    value as PagingLoadState,
                    content as () -> Unit,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            5 -> {
                EditArtworkContent(
                    content as EditArtworkUiState,
                    value as kotlin.jvm.functions.Function2<*, *, *>,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            6 -> {
                // The modifier slot carries a String here. A String is never a Modifier, so this
                // kind can only come from an untyped constructor.
                UserItem(
                    content as User,
                    modifier as String,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            7 -> {
                // No Modifier at all: both modifier and value must be one-argument functions, so
                // only the untyped constructors fit.
                Songs(
                    content as List<*>,
                    modifier as kotlin.jvm.functions.Function1<*, *>,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            8 -> {
                CachedGiftItem(
                    modifier as Modifier,
                    content as CachedSong,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            9 -> {
                RootCommentItem(
                    modifier as Modifier,
                    content as GroupCommentUiModel,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            10 -> {
                // All three slots are no-argument callbacks. Storage order alone decides which
                // callback reaches which parameter, and nothing at runtime catches a swap.
                GroupSettingsContent(
                    content as () -> Unit,
                    modifier as () -> Unit,
                    value as () -> Unit,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            11 -> {
                LivesGrid(
                    content as LivesViewModel,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            12 -> {
                // Unlike the other branches, this one uses the incoming changed mask. It skips
                // when changed and 0xB equals 2 while the composer is skipping. For example,
                // changed 2 or 6 gives 2 and may skip, while changed 3 gives 3 and always
                // composes.
                if (changed and 0xB == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace start and end are emitted only while a trace is in progress,
                    // bracketing the TopAppBar call.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            718568327,
                            changed,
                            -1,
                            "com.example.fenleno.home.live.LivesScreen.<anonymous> (LivesScreen.kt:34)",
                        )
                    }
                    // Both slot lambdas are wrapped with composableLambda under fixed keys. The
                    // title lambda reads value as the title String, the actions lambda gets the
                    // callback stored in content, and the modifier slot is read as the scroll
                    // behavior.
                    TopAppBar(
                        composableLambda(composer, 911270979, true, LivesTopBarTitle(value as String, changedFlags, flags)),
                        null,
                        composableLambda(composer, -1054715775, true, ActionsContent(flags, 15, content as () -> Unit)),
                        null,
                        null,
                        null,
                        modifier as TopAppBarScrollBehavior,
                        composer,
                        390,
                        58,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            13 -> {
                LiveSegmentsGrid(
                    content as LiveSegmentsViewModel,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            14 -> {
                SectionHeader(
                    content as LiveSegment,
                    modifier as Modifier,
                    value as String,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            15 -> {
                SectionMoviesGrid(
                    content as SectionDetailViewModel,
                    value as kotlin.jvm.functions.Function2<*, *, *>,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            16 -> {
                // The modifier slot holds the AllowLiveMatchTypesUiState here, so an untyped
                // constructor is required.
                showDialog(
                    modifier as AllowLiveMatchTypesUiState,
                    content as () -> Unit,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            17 -> {
                // The modifier slot holds an AllowLiveMatchType, and content an unchecked List.
                allowLiveMatchTypeSetting(
                    content as List<*>,
                    modifier as AllowLiveMatchType,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            18 -> {
                PlayerControl(
                    content as ExoPlayer,
                    value as ch.e_2<*>,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            19 -> {
                // Value carries the MovieDetailUiState and content the callback, the reverse of
                // most kinds, which keep state in content.
                Artwork(
                    value as MovieDetailUiState,
                    content as () -> Unit,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            20 -> {
                // The modifier slot carries the CachedMovie, and content and value are two
                // callbacks whose storage order decides which parameter each reaches.
                LocalMovieItem(
                    modifier as CachedMovie,
                    content as () -> Unit,
                    value as () -> Unit,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            21 -> {
                // Kinds 21 and 25 call functions whose names differ only by case. Kind 21 takes an
                // UploadedContentsUiState, while kind 25 takes a StatisticsUiState.
                contentsTypeChips(
                    content as UploadedContentsUiState,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            22 -> {
                ArtistItem(
                    value as ArtistUiModel,
                    modifier as Modifier,
                    content as () -> Unit,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            23 -> {
                SettingItem(
                    content as SettingItemModel,
                    modifier as Modifier,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            24 -> {
                // The view model sits in value, while content and modifier hold the two
                // one-argument callbacks.
                NotificationSettingsScreen(
                    content as kotlin.jvm.functions.Function1<*, *>,
                    modifier as kotlin.jvm.functions.Function1<*, *>,
                    value as NotificationSettingsViewModel,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            25 -> {
                ContentsTypeChips(
                    content as StatisticsUiState,
                    value as kotlin.jvm.functions.Function1<*, *>,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            26 -> {
                SongDetailScreen(
                    content as SongDetailViewModel,
                    value as kotlin.jvm.functions.Function2<*, *, *>,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
            else -> {
                // Every unlisted kind runs this fallback, including negatives. A mistyped kind
                // therefore shows up as a cast failure on content unless content happens to hold a
                // TagDetailViewModel.
                TagMoviesGrid(
                    content as TagDetailViewModel,
                    value as kotlin.jvm.functions.Function2<*, *, *>,
                    modifier as Modifier,
                    composer,
                    updateChangedFlags(1 or changedFlags),
                    flags,
                )
            }
        }
    }
}
