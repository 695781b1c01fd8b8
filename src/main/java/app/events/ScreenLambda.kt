/*
 * Packs a composable call into an object that can be invoked later with a Composer. It holds two
 * untyped argument slots, a stored flags value and a variant number. invoke switches on the
 * variant, casts both slots to the types that branch expects, and calls one screen, theme, image
 * or list composable with them. Most branches pass updateChangedFlags(flags or 1) as the changed
 * mask, while a few build a mask from flags with bit arithmetic or pass a fixed value. The changed
 * argument of invoke is never read, so what is composed depends only on the stored fields.
 */
package app.events

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.admin.members.adminSettingsScreen
import app.blockusers.BlockUserItem
import app.blockusers.UserItem
import app.cards.CardComposables
import app.navigation.CoreNavigator
import app.editevent.CallbackAdapter
import app.editevent.EditEventUiState
import app.event.ui.EventRanking
import app.event.ui.EventRankingItem
import app.files.DeleteLocalFilesContinuation
import app.gl.GlUtils
import app.group.members.MembersScreen
import app.groups.GroupListScreen
import app.live.match.AllowLiveMatchTypesUiState
import app.live.match.showScreen
import app.live.startlive.AllowLiveMatchTypeRow
import app.garrozo.LorneMexViewModel2
import app.result.lorneMexScreen
import jp.co.oblato.fenleno.search.group.GroupsViewModel
import app.state.ItemStateHolder
import app.theme.ThemeTypography
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.broadcaster.match.AllowLiveMatchTypesViewModel
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import kotlin.jvm.internal.Lambda

// Shared composable lambda; `variant` selects which body runs.
class ScreenLambda(
    val first: Any?,
    val second: Any?,
    val flags: Int,
    val variant: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * A slot of the wrong type throws ClassCastException at its cast, before any composable runs.
     * Nullable casts appear only where null is accepted, as with the image description in variant
     * 1.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Variants 0 through 14 each have their own branch; every other value, including
        // negatives, falls through to the user item row.
        when (variant) {
            0 -> {
                first as NavBackStackEntry
                second as ColumnScope
                // The back-stack entry's destination is itself cast to the type that supplies the
                // content. The mask keeps bits 1–3 of flags and sets 64, so flags 6 gives (6 and
                // 14) or 64 = 70.
                val destination = first.destination
                (destination as EventDetailIcons).content(
                    second,
                    first,
                    composer,
                    flags and 14 or 64,
                )
            }

            // The painter and the optional description are drawn as a single image through
            // runComposable, with changed fixed at 1.
            1 -> {
                first as Painter
                second as String?
                runComposable(composer) { Image(painter = first, contentDescription = second) }
            }

            // Setting bit 0 before updateChangedFlags is the pattern used by every branch that
            // forwards the stored flags; for flags 4 the value handed to it is 5.
            2 -> {
                first as LazyGridState
                second as Function0<Unit>
                GlUtils.observeGridState(first, second, composer, updateChangedFlags(flags or 1))
            }

            3 -> {
                first as ColorScheme
                second as @Composable () -> Unit
                // The supplied color scheme is combined with the shared ThemeTypography
                // typography, and the second slot becomes the themed content.
                runComposable(composer) {
                    MaterialTheme(colorScheme = first, typography = ThemeTypography.typography, content = second)
                }
            }

            4 -> {
                first as List<EventRankingItem>
                second as Function1<EventRankingItem, Unit>
                EventRanking(first, second, composer, updateChangedFlags(flags or 1))
            }

            5 -> {
                first as EditEventUiState
                // With an empty ranking list this branch composes nothing, so no group is opened
                // and no adapter is remembered.
                if (first.eventRanking.isNotEmpty()) {
                    second as Function0<Unit>
                    composer.startReplaceableGroup(
                        1157296644,
                    )
                    // The adapter is rebuilt only when the callback differs from the one stored at
                    // the last composition, or when nothing has been stored yet (Composer.Empty).
                    // Otherwise the remembered instance is reused, so the ranking sees the same
                    // callback object across recompositions.
                    val keyChanged = composer.changed(second)
                    var adapter = composer.rememberedValue()
                    if (keyChanged || adapter === Composer.Empty) {
                        adapter = CallbackAdapter(second, 0)
                        composer.updateRememberedValue(adapter)
                    }
                    composer.endReplaceableGroup()
                    // The adapter wraps the no-argument callback so it can be passed where a
                    // per-item callback is expected. The changed mask here is the fixed value 8,
                    // not one derived from flags.
                    EventRanking(
                        first.eventRanking,
                        adapter as Function1<EventRankingItem, Unit>,
                        composer,
                        8,
                    )
                }
            }

            6 -> {
                first as NavController
                second as CoreNavigator
                DeleteLocalFilesContinuation.navigatorScreen(
                    first,
                    second,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }

            7 -> {
                first as NavController
                second as ItemStateHolder
                GlUtils.itemHolderScreen(first, second, composer, updateChangedFlags(flags or 1))
            }

            8 -> {
                first as Function1<MembersRoute, Unit>
                second as Function1<MembersRoute, Unit>
                MembersScreen(first, second, composer, updateChangedFlags(flags or 1))
            }

            9 -> {
                first as NavController
                second as Function1<SettingsRoute, Unit>
                adminSettingsScreen(first, second, composer, updateChangedFlags(flags or 1))
            }

            10 -> {
                first as LiveViewModel
                second as AllowLiveMatchTypesViewModel
                showScreen(first, second, composer, updateChangedFlags(flags or 1))
            }

            11 -> {
                first as AllowLiveMatchTypesUiState
                second as Function1<Int, Unit>
                // Types and the selected type come from the UI state, the slot after the callback
                // is null, and padding is 16dp horizontally only. The mask keeps bits 7–9 of flags
                // and sets 24584, so flags 128 gives 128 or 24584 = 24712. The trailing 8 is
                // passed through as is.
                AllowLiveMatchTypeRow(
                    first.types,
                    first.selectedType,
                    second,
                    null,
                    PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                    composer,
                    flags and 896 or 24584,
                    8,
                )
            }

            12 -> {
                first as NavController
                second as LorneMexViewModel2
                lorneMexScreen(first, second, composer, updateChangedFlags(flags or 1))
            }

            13 -> {
                first as CoreNavigator
                second as Function0<Unit>
                CardComposables.navigatorCard(first, second, composer, updateChangedFlags(flags or 1))
            }

            14 -> {
                first as LegacySearchViewModel
                second as GroupsViewModel
                GroupListScreen(first, second, composer, updateChangedFlags(flags or 1))
            }

            else -> {
                // Reached for variant 15 and for any other value not matched above.
                first as BlockUserItem
                second as Function0<Unit>
                UserItem(first, second, composer, updateChangedFlags(flags or 1))
            }
        }
    }
}

// Runs a composable body with the given composer from a non-composable caller.
@Suppress("UNCHECKED_CAST")
private fun runComposable(
    composer: Composer,
    content: @Composable () -> Unit,
) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
}
