package app.garrozo

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import agreeterms.ui.AgreeTermsReloadLambda
import app.group.NavigateBackAction
import app.theme.AppColors
import app.ui.compose.GradientAppBar
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

/**
 * Top app bar for two nav hosts. Variant 0 serves the live-archive detail host and any other value
 * serves the playlist host. Titles come from navController's current route, so it must be the
 * controller that registers these routes.
 */
class TopBarContent(
    val navController: NavHostController,
    val onBack: () -> Unit,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Compose change bits: the body is skipped only when they report nothing changed
                // (0x02) and the composer allows skipping. In every other case the bar is rebuilt.
                if ((changed and 0x0000_000B) != 0x02 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            322_567_138,
                            changed,
                            -1,
                            "jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailNavHost.<anonymous>.<anonymous> (LorneMexDetailNavHost.kt:45)"
                        )
                    }
                    // Read as state, so every navigation recomposes this bar with the new title.
                    val backStackEntryState = navController.currentBackStackEntryAsState()
                    val route = backStackEntryState.value?.destination?.route
                    // Keys are the full route templates, placeholders included, and must match the
                    // registered destination strings exactly. Any other route, or no entry yet,
                    // gives an empty title.
                    val title = when (route) {
                        "select_event_detail/{event_id}?current_event_id={current_event_id}&is_live_archive={is_live_archive}" -> {
                            stringResource(R.string.events)
                        }

                        "edit_tags?tags={tags}" -> {
                            stringResource(R.string.edit_tags)
                        }

                        "edit_artwork?position_millis={position_millis}&movie_id={movie_id}&path={path}&live_id={live_id}" -> {
                            stringResource(R.string.edit_artwork)
                        }

                        "update_live_archive" -> {
                            stringResource(R.string.action_edit)
                        }

                        "live_archive_songs" -> {
                            stringResource(R.string.clip_live_archive)
                        }

                        "post_live_archive" -> {
                            stringResource(R.string.action_post)
                        }

                        "select_event?current_event_id={current_event_id}&song_id={song_id}&required_video={required_video}&starts_at={starts_at}&is_live_archive={is_live_archive}" -> {
                            stringResource(R.string.select_event)
                        }

                        "clip_live_archive" -> {
                            stringResource(R.string.clip_live_archive)
                        }

                        else -> ""
                    }
                    // The trailing action slot gets both the route and the entry state, so its
                    // content follows the current screen.
                    GradientAppBar(
                        title,
                        null,
                        null,
                        NavigateBackAction(navController, onBack, 1),
                        composableLambda(
                            composer,
                            1_565_126_535,
                            true,
                            AppBarContent(route, backStackEntryState, navController, 0)
                        ),
                        composer,
                        0x6000,
                        0b110
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                        return
                    }
                    return
                }
                composer.skipToGroupEnd()
            }
            else -> {
                if ((changed and 0x0000_000B) != 0x02 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1_506_905_433,
                            changed,
                            -1,
                            "jp.co.oblato.fenleno.playlist.PlaylistNavHost.<anonymous>.<anonymous> (PlaylistNavHost.kt:53)"
                        )
                    }
                    val backStackEntryState = navController.currentBackStackEntryAsState()
                    val route = backStackEntryState.value?.destination?.route
                    // Set by the app bar's navigation action while the playlist is being edited
                    val errorMessage = remember { mutableStateOf<Unit?>(null) }
                    // A non-null value means back was requested while editing. If items are
                    // selected, the selection is cleared. Otherwise the stack is popped, and if
                    // nothing is left to pop, onBack leaves the host. The flag is then reset so
                    // each request is handled once.
                    if (errorMessage.value != null) {
                        // Looked up again whenever the current entry changes. getBackStackEntry
                        // throws if "playlist_detail" is not on the back stack, so this path
                        // relies on the edit screen sitting above the detail screen.
                        val owner = remember(backStackEntryState.value) {
                            navController.getBackStackEntry("playlist_detail")
                        }
                        // Scoped to the detail entry, so it shares the detail screen's instance
                        // and therefore its selection.
                        val playlistDetailViewModel: PlaylistDetailViewModel = viewModel(
                            PlaylistDetailViewModel::class.java,
                            owner,
                            null,
                            androidx.media3.common.util.a_2.e(composer, -550_968_255, owner, composer, 8, 564_614_654)
                        )
                        // Closes the groups opened while creating the factory
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        if (playlistDetailViewModel.uiState.selectedItems.isNotEmpty()) {
                            playlistDetailViewModel.clearSelection()
                        } else if (!navController.popBackStack()) {
                            onBack()
                        }

                        errorMessage.value = null
                    }
                    // Any unmatched route, including no route, falls back to the generic playlist
                    // title.
                    val title = when (route) {
                        "add_to_playlist/{movie_id}/{is_add_only}" -> {
                            stringResource(R.string.add_to_playlist_title)
                        }

                        "create_playlist" -> {
                            stringResource(R.string.create_playlist_title)
                        }

                        "edit_playlist" -> {
                            val owner = remember(backStackEntryState.value) {
                                navController.getBackStackEntry("playlist_detail")
                            }
                            val playlistDetailViewModel: PlaylistDetailViewModel = viewModel(
                                PlaylistDetailViewModel::class.java,
                                owner,
                                null,
                                androidx.media3.common.util.a_2.e(composer, -550_968_255, owner, composer, 8, 564_614_654)
                            )
                            composer.endReplaceableGroup()
                            composer.endReplaceableGroup()
                            // With 3 items selected the title is delete_playlist_item_count
                            // formatted with 3. With none selected it is the plain edit title.
                            if (playlistDetailViewModel.uiState.selectedItems.isNotEmpty()) {
                                stringResource(
                                    R.string.delete_playlist_item_count,
                                    playlistDetailViewModel.uiState.selectedItems.size,
                                )
                            } else {
                                stringResource(R.string.edit_playlist_title)
                            }
                        }

                        else -> stringResource(R.string.playlist)
                    }

                    // On the edit screen, back only raises the flag handled above, so a selection
                    // is cleared before the screen is left. remember keeps one handler per state
                    // holder across recompositions.
                    val onNavigate: () -> Unit = if (route == "edit_playlist") {
                        remember(errorMessage) { AgreeTermsReloadLambda(errorMessage, 1) }
                    } else {
                        NavigateBackAction(navController, onBack, 3)
                    }
                    // In selection mode the bar is flat, because both gradient stops are the
                    // primary colour.
                    val colors = if (route == "edit_playlist") {
                        val owner = remember(backStackEntryState.value) {
                            navController.getBackStackEntry("playlist_detail")
                        }
                        val playlistDetailViewModel: PlaylistDetailViewModel = viewModel(
                            PlaylistDetailViewModel::class.java,
                            owner,
                            null,
                            androidx.media3.common.util.a_2.e(composer, -550_968_255, owner, composer, 8, 564_614_654)
                        )
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()

                        if (playlistDetailViewModel.uiState.selectedItems.isNotEmpty()) {
                            listOf(
                                MaterialTheme.colorScheme.primary,
                                MaterialTheme.colorScheme.primary
                            )
                        } else {
                            AppColors.defaultGradient
                        }
                    } else {
                        AppColors.defaultGradient
                    }
                    GradientAppBar(
                        title,
                        null,
                        colors,
                        onNavigate,
                        composableLambda(
                            composer,
                            125_121_726,
                            true,
                            AppBarContent(route, backStackEntryState, navController, 1)
                        ),
                        composer,
                        0x6200,
                        0b10
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                        return
                    }
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
