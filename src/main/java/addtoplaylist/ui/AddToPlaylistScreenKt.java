/*
 * Renders the add-to-playlist screen and wires it to its view model. AddToPlaylistDestination gets
 * the Hilt-built AddToPlaylistViewModel and starts a one-time effect that reloads after a
 * successful add. It then shows and clears any pending error and hands the state, plus navigation,
 * add and scroll-to-end callbacks, to AddToPlaylistScreen. AddToPlaylistScreen lays the state out
 * in a lazy column and fires the scroll-to-end callback when that column reaches its end. Both
 * functions register a restart lambda so Compose can re-run them with the same arguments.
 */
package addtoplaylist.ui;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavController;

import app.menu.ApplyEffectAction;
import app.ui.AndroidExtensionsKt;

import app.ui.compose.ScrollEffects;

import jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.selectevent2.NavigationAction;

public abstract class AddToPlaylistScreenKt {

    /**
     * Parameter n carries the Compose change flags for the four arguments. The restart group
     * opened here must be closed by endRestartGroup before the function returns.
     */
    public static final void AddToPlaylistScreen(AddToPlaylistUiState addToPlaylistUiState, Function0 actionCallback, Function1 function1, Function0 actionCallback2, Composer composer, int n) {
        Composer composer2 = composer.startRestartGroup(-914593800);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-914593800, n, -1, "jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistScreen (AddToPlaylistScreen.kt:81)");
        }
        // The scroll position starts at item 0 with offset 0 and is remembered across
        // recompositions, so the column and the end-of-list watcher share one state object.
        LazyListState lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer2, 0, 3);
        LazyDslKt.LazyColumn(null, lazyListState, null, false, null, null, null, false, new ApplyEffectAction(addToPlaylistUiState, actionCallback, n, function1), composer2, 0, 253);
        // Shifting n right by 6 and masking with 0x70 moves the change flags of actionCallback2
        // into the slot of OnScrollToEnd's second parameter.
        ScrollEffects.OnScrollToEnd(lazyListState, actionCallback2, composer2, n >> 6 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
        // A null scope means nothing here needs restarting, so no restart lambda is registered.
        if (scopeUpdateScope == null) {
            return;
        }
        scopeUpdateScope.updateScope((c, i) -> { AddToPlaylistScreen(addToPlaylistUiState, actionCallback, function1, actionCallback2, c, n | 1); return Unit.INSTANCE; });
    }

    /**
     * Resolves the screen's view model from the nearest ViewModelStoreOwner. With no owner it
     * throws IllegalStateException before anything is drawn.
     */
    public static final void AddToPlaylistDestination(NavController navController, Composer composer, int n) {
        Composer composer2 = composer.startRestartGroup(-669669595);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-669669595, n, -1, "jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistScreen (AddToPlaylistScreen.kt:53)");
        }
        composer2.startReplaceableGroup(-550968255);
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 8);
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
        }
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, composer2, 8);
        composer2.startReplaceableGroup(564614654);
        // Owners that supply default creation extras pass them to the Hilt factory; any other
        // owner gets the empty extras.
        ViewModel viewModel = ViewModelKt.viewModel(AddToPlaylistViewModel.class, current, null, factory, current instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, composer2, 4168, 0);
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        AddToPlaylistViewModel value = (AddToPlaylistViewModel) viewModel;
        AddToPlaylistUiState addToPlaylistUiState = value.getUiState();
        // Because the effect is keyed on Unit, it starts when this destination enters composition
        // and is not restarted on recomposition.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, new AddToPlaylistSuccessEffect(navController, value, null), composer2, 70);
        Throwable error = addToPlaylistUiState.error;
        composer2.startReplaceableGroup(233229839);
        if (error != null) {
            // Clear the error before showing it so it is reported only once
            AddToPlaylistUiState clearedState = AddToPlaylistUiState.copy(addToPlaylistUiState, null, null, null, 15);
            value.uiState.setValue(clearedState);
            AndroidExtensionsKt.showErrorToast(composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext()), error);
        }
        composer2.endReplaceableGroup();
        // The screen receives the state read above, so in a pass that shows a toast it still gets
        // the state that carries the error.
        AddToPlaylistScreenKt.AddToPlaylistScreen(addToPlaylistUiState, new NavigationAction(2, navController), new AddToPlaylistAction(value), new ScrollToEndAction(value), composer2, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        scopeUpdateScope.updateScope((c, i) -> { AddToPlaylistDestination(navController, c, n | 1); return Unit.INSTANCE; });
    }
}
