@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.groups.EmptyAction
import app.groups.EmptyAction2
import app.groups.EmptyAction3
import app.groups.GroupList
import app.groups.GroupsUiState
import app.groups.ResultGroup
import app.groups.StateConsumer
import app.groups.StateConsumer2
import app.movies.MovieListLayout
import app.movies.MoviesUiState
import app.settings.NoOpSettingClickListener
import app.settings.NoOpSettingListener
import app.settings.SettingsScreenContent
import app.statistics.ContentListBody
import app.statistics.StatisticsUiState
import app.threading.ThreadContextState
import app.user.EmptyLambda
import app.user.NoOpFallback
import app.user.NoOpInitializer
import app.user.UserItem
import app.user.UserItemState
import app.user.UserType
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.SearchCategory
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement
import java.util.Date

/** Shared two-argument lambdas, selected by [index]. */
class IndexedLambda(
    @JvmField val index: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /** Folds [element] into [acc]; for index 11 the continuation interceptor is kept last. */
    fun accumulate(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext {
        // Starts as the bare element, so if acc holds nothing but an element with this key, the
        // result is that element alone.
        var result: CoroutineContext = element
        when (index) {
            11 -> {
                // Removing the element's key first means a new element replaces an existing one
                // with the same key instead of sitting beside it.
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    // Only index 11 reaches this path; every other index folds with plain plus.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        result = CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        result = if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                return result
            }
            else -> return acc.plus(element)
        }
    }

    /**
     * Indices 0..9 are composable bodies called with (Composer, changed flags). Indices 10..18 are
     * fold steps called with (accumulator, element). An argument of the wrong type throws
     * ClassCastException.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            in 0..9 -> {
                // Returns Unit so the untyped two-argument signature still yields a value.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            10 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Joins element strings with ", " and no leading separator. "" with A gives "A",
                // then "A" with B gives "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            11 -> {
                val acc = p1 as CoroutineContext
                // accumulate branches on this.index, so here it keeps the interceptor last.
                return accumulate(p2 as CoroutineContext.Element, acc)
            }
            12 -> {
                val acc = p1 as CoroutineContext
                // The same call as index 11, but because accumulate checks this.index, index 12
                // takes the plain plus path.
                return accumulate(p2 as CoroutineContext.Element, acc)
            }
            13 -> {
                val result = p1 as Boolean
                // The cast only checks the element's type. The accumulator is returned unchanged.
                p2 as CoroutineContext.Element
                return result
            }
            14 -> return p1 == p2
            15 -> {
                val count = (p1 as Number).toInt()
                p2 as CoroutineContext.Element
                // Adds one per element. Folding three elements from 0 gives 3.
                return count + 1
            }
            16 -> {
                val element = p2 as CoroutineContext.Element
                // Only thread context elements change the result. Any other element passes p1
                // through untouched.
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1. An accumulator of 0 is replaced by the
                    // element itself, and any other count goes up by one.
                    val count = p1 as? Int ?: 1
                    if (count == 0) {
                        return element
                    }
                    return count + 1
                }
                return p1
            }
            17 -> {
                val storedElement = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first thread context element seen. Once one is stored, later elements
                // are ignored.
                val value = when {
                    storedElement != null -> storedElement
                    element is ThreadContextElement<*> -> element
                    else -> null
                }
                return value
            }
            else -> {
                // Each thread context element is updated for state.context. Its returned value and
                // the element are written to the same slot, so values[i] and elements[i] always
                // belong together.
                val state = p1 as ThreadContextState
                val name = p2 as CoroutineContext.Element
                if (name is ThreadContextElement<*>) {
                    val newThreadCount = name.updateThreadContext(state.context)
                    val slot = state.index
                    state.values[slot] = newThreadCount
                    // The index advances once per recorded element. Both arrays need room for
                    // every thread context element in the fold, or the write throws.
                    state.index = slot + 1
                    state.elements[slot] = name
                }
                return state
            }
        }
    }

    /**
     * Composable bodies for indices 0..8. Any higher index falls through to the video quality
     * text.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (index) {
            // When the changed flags report no change and the composer can skip, the earlier
            // output is kept and nothing below runs.
            0 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Start and end are guarded by the same check, so a trace section opens only while
                // tracing is on and closes within the same call.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1143090396, changed, -1,
                        "jp.co.oblato.fenleno.search.dialog.ComposableSingletons\$SearchBottomSheetKt.lambda-5.<anonymous> (SearchBottomSheet.kt:411)"
                    )
                }
                SearchBottomSheet(
                    438, 8, composer, null,
                    listOf(SearchCategory.SONG, SearchCategory.ARTIST),
                    CategoryChangeCallback, SearchCallback
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -590381279, changed, -1,
                        "jp.co.oblato.fenleno.search.group.ComposableSingletons\$GroupListKt.lambda-6.<anonymous> (GroupList.kt:221)"
                    )
                }
                GroupList(
                    GroupsUiState(listOf(ResultGroup(1, "Group name", "", "0", "0")), 251),
                    EmptyAction,
                    EmptyAction2,
                    StateConsumer,
                    StateConsumer2,
                    EmptyAction3,
                    composer,
                    224688
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            2 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        488432112, changed, -1,
                        "jp.co.oblato.fenleno.search.movie.ComposableSingletons\$MovieListKt.lambda-2.<anonymous> (MovieList.kt:274)"
                    )
                }
                MovieListLayout(
                    MoviesUiState(
                        listOf(
                            MovieUiModel(
                                0, 0, 0, "", "Movie title", "Artist name", "", Date(), null, null, false, 0, 0, 0,
                                false, null, false, false, false, false, false, null, false, 8388352, null
                            )
                        ),
                        111
                    ),
                    null, null, null, null, null, null, null, null, composer, 0, 510
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            3 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        336128405, changed, -1,
                        "jp.co.oblato.fenleno.search.user.recommendeduser.ComposableSingletons\$UserItemKt.lambda-2.<anonymous> (UserItem.kt:149)"
                    )
                }
                UserItem(
                    UserItemState(0, "User name", "", false, UserType.OFFICIAL_USER, false),
                    NoOpInitializer,
                    NoOpFallback,
                    EmptyLambda,
                    composer,
                    3504
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            4 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        807593070, changed, -1,
                        "jp.co.oblato.fenleno.settings.ComposableSingletons\$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:139)"
                    )
                }
                Text(
                    stringResource(R.string.version, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            5 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -438387381, changed, -1,
                        "jp.co.oblato.fenleno.settings.ComposableSingletons\$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:140)"
                    )
                }
                Text(
                    "13.0.9", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            6 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -645299795, changed, -1,
                        "jp.co.oblato.fenleno.settings.ComposableSingletons\$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:205)"
                    )
                }
                SettingsScreenContent(true, NoOpSettingListener, NoOpSettingClickListener, composer, 438)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            7 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        911721534, changed, -1,
                        "jp.co.oblato.fenleno.settings.darkmode.ComposableSingletons\$DarkModeSettingsScreenKt.lambda-1.<anonymous> (DarkModeSettingsScreen.kt:33)"
                    )
                }
                Text(
                    stringResource(R.string.dark_mode, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            8 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1752298530, changed, -1,
                        "jp.co.oblato.fenleno.settings.statistics.ComposableSingletons\$ContentListKt.lambda-2.<anonymous> (ContentList.kt:268)"
                    )
                }
                ContentListBody(
                    StatisticsUiState(
                        LoadState.SUCCESS,
                        listOf(
                            MovieUiModel(
                                0, 0, 0, "", "Movie title", "Artist name", "", Date(), null, null, false, 0, 0, 0,
                                false, null, false, false, false, false, false, null, false, 8388352, null
                            )
                        ),
                        507899
                    ),
                    null, null, null, null, null, null, null, null, composer, 0, 510
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -148167032, changed, -1,
                        "jp.co.oblato.fenleno.settings.videoquality.ComposableSingletons\$VideoQualitySettingsScreenKt.lambda-1.<anonymous> (VideoQualitySettingsScreen.kt:33)"
                    )
                }
                Text(
                    stringResource(R.string.video_quality_settings_description, composer, 0), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * One shared instance per index. Each index must match a branch above: 0..9 in the composable
     * overload, 10..18 in the fold overload.
     */
    companion object {
        @JvmField
        val searchBottomSheetLambda =
            IndexedLambda(0)
        @JvmField
        val groupListLambda =
            IndexedLambda(1)
        @JvmField
        val movieListLambda =
            IndexedLambda(2)
        @JvmField
        val userItemLambda =
            IndexedLambda(3)
        @JvmField
        val settingsVersionLambda =
            IndexedLambda(4)
        @JvmField
        val settingsVersionTextLambda =
            IndexedLambda(5)
        @JvmField
        val settingsToggleLambda =
            IndexedLambda(6)
        @JvmField
        val darkModeLambda =
            IndexedLambda(7)
        @JvmField
        val contentListLambda =
            IndexedLambda(8)
        @JvmField
        val videoQualityLambda =
            IndexedLambda(9)
        @JvmField
        val joinNamesLambda =
            IndexedLambda(10)
        @JvmField
        val plusElementLambda =
            IndexedLambda(11)
        @JvmField
        val coroutinePlusLambda =
            IndexedLambda(12)
        @JvmField
        val booleanLambda =
            IndexedLambda(13)
        @JvmField
        val equalsLambda =
            IndexedLambda(14)
        @JvmField
        val incrementLambda =
            IndexedLambda(15)
        @JvmField
        val countThreadLocalLambda =
            IndexedLambda(16)
        @JvmField
        val findThreadLocalLambda =
            IndexedLambda(17)
        /**
         * Index 18 is handled by the else branch of the two-argument invoke.
         */
        @JvmField
        val threadContextLambda =
            IndexedLambda(18)
    }
}
