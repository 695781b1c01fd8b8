/*
 * Renders an artist's song screen with Jetpack Compose. ArtistSongsScaffold gets an
 * ArtistSongsViewModel through a Hilt factory, reads its state, shows and clears any pending error
 * as a toast, starts a disposable effect with the view model and artist, and places
 * ArtistSongsContent inside a Surface. ArtistSongList shows a paging placeholder when the song
 * list is empty, and otherwise a LazyColumn that calls load-more when scrolled to its end. Both
 * functions follow Compose's restartable pattern: they fold per-parameter change bits into
 * dirtyFlags, skip their body when nothing changed, fill in default arguments, and register a
 * scope lambda so the runtime can rerun them with the same arguments.
 */
package app.artistsongs;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import search.artist.ui.ArtistUiModel;

import app.ui.compose.PlaceholderComposables;
import composeui.ScopeUpdateLambda;

import app.dispatch2.DispatchCallback;

import functions.Function0;
import kotlin.jvm.functions.Function1;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.search.artistsongs.ArtistSongsViewModel;

import kotlin.Unit;

import app.menu.ScreenContentLambda;
import app.menu.SectionListBuilder;

import app.ui.compose.ScrollEffects;

import app.ui.AndroidExtensionsKt;

public abstract class ArtistSongsKt {

    /**
     * changed carries three bits per parameter from the caller, and defaults carries one bit per
     * parameter left at its default (1 state, 2 modifier, 4 song click, 8 load more, 16 retry);
     * what is drawn depends only on whether artistSongsUiState.songs is empty.
     */
    public static final void ArtistSongList(ArtistSongsUiState artistSongsUiState, Modifier modifier, Function1 onSongClick,
            Function0 onLoadMore, Function0 onRetry, Composer composer, int changed, int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(-176241515);
        int dirtyFlags;
        // For each parameter, a default sets its slot to 0b110; otherwise, when the caller left
        // the slot unknown, the composer is asked and 4 (changed) or 2 (unchanged) is written into
        // the slot: state bits 1-3, modifier 4-6, click 7-9, load more 10-12, retry 13-15.
        if ((defaults & 1) != 0) {
            dirtyFlags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirtyFlags = (startRestartGroup.changed(artistSongsUiState) ? 4 : 2) | changed;
        } else {
            dirtyFlags = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirtyFlags |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x70) == 0) {
            modifier2 = modifier;
            dirtyFlags |= startRestartGroup.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int songClickDefault = defaults & 4;
        Function1 songClick;
        if (songClickDefault != 0) {
            dirtyFlags |= 0x180;
            songClick = onSongClick;
        } else if ((changed & 0x380) == 0) {
            songClick = onSongClick;
            dirtyFlags |= startRestartGroup.changedInstance(onSongClick) ? 256 : 128;
        } else {
            songClick = onSongClick;
        }
        int loadMoreDefault = defaults & 8;
        Function0 loadMore;
        if (loadMoreDefault != 0) {
            dirtyFlags |= 0xc00;
            loadMore = onLoadMore;
        } else if ((changed & 0x1c00) == 0) {
            loadMore = onLoadMore;
            dirtyFlags |= startRestartGroup.changedInstance(onLoadMore) ? 2048 : 1024;
        } else {
            loadMore = onLoadMore;
        }
        int retryDefault = defaults & 0x10;
        Function0 retry;
        if (retryDefault != 0) {
            dirtyFlags |= 0x6000;
            retry = onRetry;
        } else if ((0xe000 & changed) == 0) {
            retry = onRetry;
            dirtyFlags |= startRestartGroup.changedInstance(onRetry) ? 16384 : 8192;
        } else {
            retry = onRetry;
        }
        // The mask keeps the bits that tell changed from unchanged in each slot; 9362 is
        // 2+16+128+1024+8192, every slot reporting unchanged. A defaulted slot holds 6, which the
        // mask reduces to 2, so defaults also count as unchanged and the body can be skipped.
        if ((0xb6db & dirtyFlags) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are filled in only on the executing path, because skipping reuses the
            // previous output; these filled values are also what the restart lambda later
            // receives.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (songClickDefault != 0) {
                songClick = DefaultSongClick.INSTANCE;
            }
            if (loadMoreDefault != 0) {
                loadMore = DefaultLoadMore.INSTANCE;
            }
            if (retryDefault != 0) {
                retry = DefaultRetry.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-176241515, dirtyFlags, -1,
                        "jp.co.oblato.fenleno.search.artistsongs.ArtistSongList (ArtistSongList.kt:80)");
            }
            // An empty list shows the placeholder whatever the load state, handing it loadState,
            // the retry action and the empty-songs text.
            if (artistSongsUiState.songs.isEmpty()) {
                // Each branch has its own replaceable group with a distinct key, so switching
                // between empty and non-empty replaces the stored content instead of matching it
                // by position.
                startRestartGroup.startReplaceableGroup(25985969);
                // The flag argument moves the retry slot (bits 13-15) down by 9 into the
                // second-parameter slot and the modifier slot (bits 4-6) up by 6 into the fourth,
                // matching the placeholder's parameter order.
                PlaceholderComposables.PagingPlaceholderWithText(artistSongsUiState.loadState, retry,
                        StringResources_androidKt.stringResource(R.string.placeholder_empty_songs, startRestartGroup, 0),
                        modifier2, startRestartGroup, dirtyFlags >> 9 & 0x70 | 8 | dirtyFlags << 6 & 0x1c00, 0);
                startRestartGroup.endReplaceableGroup();
            } else {
                startRestartGroup.startReplaceableGroup(25986220);
                // The scroll state is remembered across recompositions, starts at item 0 with
                // offset 0, and is shared by the LazyColumn and the scroll-end effect.
                LazyListState rememberLazyListState = LazyListStateKt.rememberLazyListState(0, 0, startRestartGroup, 0, 3);
                int i9 = dirtyFlags >> 3;
                int i7 = dirtyFlags >> 6;
                startRestartGroup.startReplaceableGroup(1618982084);
                // The item builder is cached and rebuilt only when the state, click or retry
                // callback changes, or on first composition when the slot is empty, so an
                // unchanged recomposition hands LazyColumn the same content instance.
                boolean invalid = startRestartGroup.changed(artistSongsUiState) | startRestartGroup.changed(songClick)
                        | startRestartGroup.changed(retry);
                Object content = startRestartGroup.rememberedValue();
                if (invalid || content == Composer.Companion.getEmpty()) {
                    content = new SectionListBuilder(artistSongsUiState, songClick, retry, dirtyFlags);
                    startRestartGroup.updateRememberedValue(content);
                }
                startRestartGroup.endReplaceableGroup();
                // i9 & 0xe brings the modifier slot down by 3 into LazyColumn's first-parameter
                // slot.
                LazyDslKt.LazyColumn(modifier2, rememberLazyListState, null, false, null, null, null, false,
                        (Function1) content, startRestartGroup, i9 & 0xe, 252);
                // OnScrollToEnd watches the same list state and calls loadMore; i7 & 0x70 carries
                // the load-more slot (bits 10-12) down by 6 into its second-parameter slot.
                ScrollEffects.OnScrollToEnd(rememberLazyListState, loadMore, startRestartGroup, i7 & 0x70);
                startRestartGroup.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this call can be recomposed on its own; the lambda reruns it with
        // the filled-in arguments and the original changed and defaults.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScopeUpdateLambda(artistSongsUiState, modifier2, songClick, loadMore, retry,
                    changed, defaults, 11));
        }
    }

    /**
     * Builds the screen around a view model scoped to the nearest ViewModelStoreOwner; defaults
     * bits cover artist (1), back click (2), song click (4) and modifier (8), but only the
     * modifier is given a default value.
     */
    public static final void ArtistSongsScaffold(ArtistUiModel artist, Function0 onBackButtonClick, Function1 onSongClick,
            Modifier modifier, Composer composer, int changed, int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(-153844648);
        int dirtyFlags;
        if ((defaults & 1) != 0) {
            dirtyFlags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirtyFlags = (startRestartGroup.changed(artist) ? 4 : 2) | changed;
        } else {
            dirtyFlags = changed;
        }
        if ((defaults & 2) != 0) {
            dirtyFlags |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirtyFlags |= startRestartGroup.changedInstance(onBackButtonClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirtyFlags |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirtyFlags |= startRestartGroup.changedInstance(onSongClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirtyFlags |= 0xc00;
            modifier2 = modifier;
        } else if ((changed & 0x1c00) == 0) {
            modifier2 = modifier;
            dirtyFlags |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1170 is 2+16+128+1024, meaning all four slots are unchanged.
        if ((dirtyFlags & 0x16db) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-153844648, dirtyFlags, -1,
                        "jp.co.oblato.fenleno.search.artistsongs.ArtistSongsScaffold (ArtistSongList.kt:33)");
            }
            startRestartGroup.startReplaceableGroup(-550968255);
            // Without a ViewModelStoreOwner in the composition the view model cannot be scoped, so
            // composition fails with IllegalStateException.
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 8);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner,
                    startRestartGroup, 8);
            startRestartGroup.startReplaceableGroup(564614654);
            // Returns the ArtistSongsViewModel already held in the owner's store if there is one,
            // and otherwise creates it with the Hilt factory, so recompositions reuse the stored
            // instance.
            ViewModel viewModel = ViewModelKt.viewModel(ArtistSongsViewModel.class, viewModelStoreOwner, null, factory,
                    startRestartGroup, 4168, 0);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            ArtistSongsViewModel artistSongsViewModel = (ArtistSongsViewModel) viewModel;
            // The state is read once per composition; the error check and ArtistSongsContent both
            // use this same snapshot.
            ArtistSongsUiState uiState = artistSongsViewModel.getState();
            Throwable error = uiState.error;
            startRestartGroup.startReplaceableGroup(1526719186);
            if (error != null) {
                // Clear the error before showing it so it is shown only once
                ArtistSongsUiState clearedState = ArtistSongsUiState.copy$default(uiState, null, null, 0, null, 7);
                artistSongsViewModel.uiState.setValue(clearedState);
                AndroidExtensionsKt.showErrorToast(
                        startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext()), error);
            }
            startRestartGroup.endReplaceableGroup();
            // Keyed on Unit, the effect starts once when this call enters composition and is
            // disposed when it leaves, not on each recomposition; its callback receives the view
            // model and the artist.
            EffectsKt.DisposableEffect(Unit.INSTANCE, new DispatchCallback(28, artistSongsViewModel, artist),
                    startRestartGroup, 6);
            // The content lambda is kept under a fixed key and captures the artist, both
            // callbacks, the state snapshot and the view model.
            ComposableLambda content = ComposableLambdaKt.composableLambda(startRestartGroup, -1739280931, true,
                    new ArtistSongsContent(artist, onBackButtonClick, uiState, onSongClick,
                            artistSongsViewModel));
            // dirtyFlags >> 9 & 0xe moves the modifier slot (bits 10-12) into Surface's
            // first-parameter slot; the other Surface arguments use their defaults.
            SurfaceKt.Surface_T9BRK9s(modifier2, null, 0L, 0L, 0.0F, 0.0F, null, content, startRestartGroup,
                    dirtyFlags >> 9 & 0xe | 0xc00000, 126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenContentLambda((Object) artist, onBackButtonClick, (Object) onSongClick,
                    modifier2, changed, defaults, 15));
        }
    }
}
