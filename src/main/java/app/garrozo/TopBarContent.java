/*
 * Draws the gradient app bar for two navigation hosts, chosen by variant: 0 for the live-archive
 * detail host and any other value for the playlist host. Both paths read the current back-stack
 * entry as observable state, so the title is worked out again after each navigation by matching
 * the route template. For the playlist host on "edit_playlist", the title, the bar colours and the
 * back action depend on the selection held by the PlaylistDetailViewModel of the "playlist_detail"
 * entry. A remembered state value turns a back press into work done in the next composition: it
 * clears the selection if there is one, otherwise it pops the stack or calls onBack.
 */
package app.garrozo;

import agreeterms.ui.AgreeTermsReloadLambda;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;
import app.group.NavigateBackAction;
import app.theme.AppColors;
import app.theme.ThemeColorsKt;
import app.ui.compose.GradientAppBarKt;
import java.util.List;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopBarContent implements Function2<Composer, Integer, Unit> {
    public final NavHostController navController;
    public final Function0<Unit> onBack;
    public final int variant;

    public TopBarContent(NavHostController navController, Function0<Unit> onBack, int variant) {
        this.navController = navController;
        this.onBack = onBack;
        this.variant = variant;
    }

    /**
     * Returns null when there is no current entry or it has no destination, and a null route
     * matches none of the templates below.
     */
    private static String routeOf(State<NavBackStackEntry> backStackEntryState) {
        NavBackStackEntry entry = backStackEntryState.getValue();
        NavDestination destination = entry != null ? entry.getDestination() : null;
        return destination != null ? destination.getRoute() : null;
    }

    // Looked up again whenever the current entry changes. getBackStackEntry throws if
    // "playlist_detail" is not on the back stack, so this path relies on the edit screen sitting
    // above the detail screen. The view model is scoped to the detail entry, so it shares the
    // detail screen's instance and therefore its selection.
    private PlaylistDetailViewModel detailViewModel(State<NavBackStackEntry> backStackEntryState, Composer composer) {
        // The detail entry is fetched again whenever the current entry differs from the one seen
        // in the last composition, so it never points at a stale entry.
        boolean changed = composer.changed(backStackEntryState.getValue());
        Object owner = composer.rememberedValue();
        // Empty means this is the first composition at this slot, so nothing has been remembered
        // yet.
        if (changed || owner == Composer.Companion.getEmpty()) {
            owner = navController.getBackStackEntry("playlist_detail");
            composer.updateRememberedValue(owner);
        }
        NavBackStackEntry entry = (NavBackStackEntry) owner;
        composer.startReplaceableGroup(-550_968_255);
        // The Hilt factory is built for the detail entry itself, so the view model is created in,
        // and read from, that entry's store.
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(entry, composer, 8);
        composer.startReplaceableGroup(564_614_654);
        PlaylistDetailViewModel playlistDetailViewModel = ViewModelKt.viewModel(PlaylistDetailViewModel.class, entry, null, factory, entry.getDefaultViewModelCreationExtras(), composer, 36936, 0);
        // Closes the groups opened while creating the factory
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return playlistDetailViewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedBoxed) {
        int changed = changedBoxed;
        // Variant 0 is the live-archive host; every other value takes the playlist path.
        switch (variant) {
            case 0: {
                // Skips only when the composer may skip and the flags mark no change.
                if ((changed & 0x0000_000B) != 0x02 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            322_567_138,
                            changed,
                            -1,
                            "jp.co.oblato.fenleno.lornemex.detail.LorneMexDetailNavHost.<anonymous>.<anonymous> (LorneMexDetailNavHost.kt:45)"
                        );
                    }
                    // Reading the entry as state makes this lambda recompose after each
                    // navigation, which keeps the title and actions in step with the screen shown.
                    State<NavBackStackEntry> backStackEntryState = NavHostControllerKt.currentBackStackEntryAsState(navController, composer, 8);
                    String route = routeOf(backStackEntryState);
                    String title;
                    // Routes are compared as whole template strings, placeholders included, so
                    // each one must match the graph's route exactly; "live_archive_songs" and
                    // "clip_live_archive" both get the clip title.
                    if ("select_event_detail/{event_id}?current_event_id={current_event_id}&is_live_archive={is_live_archive}".equals(route)) {
                        title = StringResources_androidKt.stringResource(R.string.events, composer, 0);
                    } else if ("edit_tags?tags={tags}".equals(route)) {
                        title = StringResources_androidKt.stringResource(R.string.edit_tags, composer, 0);
                    } else if ("edit_artwork?position_millis={position_millis}&movie_id={movie_id}&path={path}&live_id={live_id}".equals(route)) {
                        title = StringResources_androidKt.stringResource(R.string.edit_artwork, composer, 0);
                    } else if ("update_live_archive".equals(route)) {
                        title = StringResources_androidKt.stringResource(R.string.action_edit, composer, 0);
                    } else if ("live_archive_songs".equals(route)) {
                        title = StringResources_androidKt.stringResource(R.string.clip_live_archive, composer, 0);
                    } else if ("post_live_archive".equals(route)) {
                        title = StringResources_androidKt.stringResource(R.string.action_post, composer, 0);
                    } else if ("select_event?current_event_id={current_event_id}&song_id={song_id}&required_video={required_video}&starts_at={starts_at}&is_live_archive={is_live_archive}".equals(route)) {
                        title = StringResources_androidKt.stringResource(R.string.select_event, composer, 0);
                    } else if ("clip_live_archive".equals(route)) {
                        title = StringResources_androidKt.stringResource(R.string.clip_live_archive, composer, 0);
                    } else {
                        // Any route not listed, and a null route, gives an empty title.
                        title = "";
                    }
                    // The colours are left null, and the back action and the action contents get
                    // the same controller; AppBarContent is given the route and the entry state
                    // with variant 0.
                    GradientAppBarKt.GradientAppBar(
                        title,
                        null,
                        null,
                        new NavigateBackAction(navController, onBack, 1),
                        (Function3) ComposableLambdaKt.composableLambda(
                            composer,
                            1_565_126_535,
                            true,
                            new AppBarContent(route, backStackEntryState, navController, 0)
                        ),
                        composer,
                        0x6000,
                        0b110
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                if ((changed & 0x0000_000B) != 0x02 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1_506_905_433,
                            changed,
                            -1,
                            "jp.co.oblato.fenleno.playlist.PlaylistNavHost.<anonymous>.<anonymous> (PlaylistNavHost.kt:53)"
                        );
                    }
                    // Reads the route the same way as variant 0.
                    State<NavBackStackEntry> backStackEntryState = NavHostControllerKt.currentBackStackEntryAsState(navController, composer, 8);
                    String route = routeOf(backStackEntryState);
                    // Set by the app bar's navigation action while the playlist is being edited
                    Object remembered = composer.rememberedValue();
                    // The state is created once per position in the composition and compared by
                    // structural equality, so setting an equal value causes no recomposition.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState<Object> errorMessage = (MutableState<Object>) remembered;
                    // Each conditional block is wrapped in its own replaceable group, so the
                    // remembered slots after it stay aligned whether or not the block ran.
                    composer.startReplaceableGroup(1_506_905_434);
                    // A set value is acted on here during composition. With items selected, the
                    // back press only clears the selection. With none selected it pops the stack,
                    // and when there is nothing to pop it calls onBack to leave the host.
                    if (errorMessage.getValue() != null) {
                        PlaylistDetailViewModel playlistDetailViewModel = detailViewModel(backStackEntryState, composer);
                        if (!playlistDetailViewModel.getUiState().deleteItemIds.isEmpty()) {
                            playlistDetailViewModel.clearSelection();
                        } else if (!navController.popBackStack()) {
                            onBack.invoke();
                        }

                        // Resetting to null makes each back press handled once; the next
                        // composition sees null and skips this block.
                        errorMessage.setValue(null);
                    }
                    composer.endReplaceableGroup();
                    String title;
                    composer.startReplaceableGroup(1_506_905_435);
                    // Route matching works as in variant 0; anything unmatched, null included,
                    // falls through to the general playlist title.
                    if ("add_to_playlist/{movie_id}/{is_add_only}".equals(route)) {
                        title = StringResources_androidKt.stringResource(R.string.add_to_playlist_title, composer, 0);
                    } else if ("create_playlist".equals(route)) {
                        title = StringResources_androidKt.stringResource(R.string.create_playlist_title, composer, 0);
                    } else if ("edit_playlist".equals(route)) {
                        PlaylistDetailViewModel playlistDetailViewModel = detailViewModel(backStackEntryState, composer);
                        List<Integer> selectedItems = playlistDetailViewModel.getUiState().deleteItemIds;
                        // With a selection, the title shows its size; for example, three selected
                        // ids format delete_playlist_item_count with 3.
                        if (!selectedItems.isEmpty()) {
                            title = StringResources_androidKt.stringResource(
                                R.string.delete_playlist_item_count,
                                new Object[]{selectedItems.size()},
                                composer,
                                64
                            );
                        } else {
                            title = StringResources_androidKt.stringResource(R.string.edit_playlist_title, composer, 0);
                        }
                    } else {
                        title = StringResources_androidKt.stringResource(R.string.playlist, composer, 0);
                    }
                    composer.endReplaceableGroup();

                    Function0<Unit> onNavigate;
                    composer.startReplaceableGroup(1_506_905_436);
                    // On the edit screen the back handler is remembered with the state object as
                    // its key. It is built once, because that object never changes after it is
                    // first remembered.
                    if ("edit_playlist".equals(route)) {
                        boolean keyChanged = composer.changed(errorMessage);
                        Object handler = composer.rememberedValue();
                        if (keyChanged || handler == Composer.Companion.getEmpty()) {
                            handler = new AgreeTermsReloadLambda(errorMessage, 1);
                            composer.updateRememberedValue(handler);
                        }
                        onNavigate = (Function0<Unit>) handler;
                    } else {
                        // Every other playlist route gets a back action built from the controller
                        // and onBack.
                        onNavigate = new NavigateBackAction(navController, onBack, 3);
                    }
                    composer.endReplaceableGroup();
                    List<Color> colors;
                    composer.startReplaceableGroup(1_506_905_437);
                    if ("edit_playlist".equals(route)) {
                        PlaylistDetailViewModel playlistDetailViewModel = detailViewModel(backStackEntryState, composer);

                        // While items are selected, both stops of the bar are the same primary box
                        // colour, giving a flat bar. Without a selection, and on every other
                        // route, gradient1 is used.
                        if (!playlistDetailViewModel.getUiState().deleteItemIds.isEmpty()) {
                            colors = CollectionsKt.listOf(new Color[]{
                                (Color) ThemeColorsKt.boxColor(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU()),
                                (Color) ThemeColorsKt.boxColor(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU())
                            });
                        } else {
                            colors = AppColors.gradient1;
                        }
                    } else {
                        colors = AppColors.gradient1;
                    }
                    composer.endReplaceableGroup();
                    // Unlike variant 0, this call passes the colours, the back action and the
                    // title worked out above, so the bar changes while a selection is active.
                    GradientAppBarKt.GradientAppBar(
                        title,
                        null,
                        colors,
                        onNavigate,
                        (Function3) ComposableLambdaKt.composableLambda(
                            composer,
                            125_121_726,
                            true,
                            new AppBarContent(route, backStackEntryState, navController, 1)
                        ),
                        composer,
                        0x6200,
                        0b10
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                // When skipping, the bar drawn in the last composition stays as it was.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
