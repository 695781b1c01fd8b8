/*
 * Draws the playlist list in Compose. PlaylistListWithViewModel reads the view model's state,
 * shows and clears any pending error, then calls PlaylistList with retry and scroll-end callbacks
 * bound to the view model. PlaylistList lays out a LazyColumn through PlaylistListBuilder and
 * hooks OnScrollToEnd to the same list state. In both, i carries per-parameter change bits, i2
 * marks the parameters left at their defaults, and a restart lambda lets each one be recomposed on
 * its own.
 */
package playlist.ui;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.menu.ContentLambda;
import app.menu.ScreenContentLambda;

import app.ui.AndroidExtensionsKt;

import kotlin.jvm.functions.Function0;

import app.ui.compose.ScrollEffects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel;

public abstract class PlaylistListKt {
  public static final void PlaylistList(Modifier modifier, PlaylistsUiState uiState, Function0 onCreatePlaylistButtonClick, Function1 onPlaylistClick, Function0 onRetry, Function0 onScrollEnd, Composer composer, int i, int i2) {
    Modifier modifier2;

    Intrinsics.checkNotNullParameter(uiState, "uiState");
    Intrinsics.checkNotNullParameter(onCreatePlaylistButtonClick, "onCreatePlaylistButtonClick");
    Intrinsics.checkNotNullParameter(onPlaylistClick, "onPlaylistClick");

    // ---- Emit PlaylistList restart group (key = 707179151) ----
    Composer composer3 = composer.startRestartGroup(707179151);
    // Bit value 1 is modifier, the first parameter; 16 and 32 are onRetry and onScrollEnd, the
    // other parameters with defaults.
    if ((i2 & 1) != 0) {
      modifier2 = Modifier.Companion;
    } else {
      modifier2 = modifier;
    }
    if ((i2 & 16) != 0) {
      onRetry = EmptyActionKt.getEmptyAction();
    }
    if ((i2 & 32) != 0) {
      onScrollEnd = NoOpCallbackKt.getNoOpCallback();
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(707179151, i, -1, "jp.co.oblato.fenleno.profile.playlist.PlaylistList (PlaylistList.kt:52)");
    }
    // Remembered so the scroll position survives recomposition; OnScrollToEnd gets the same state,
    // so it watches the list that is actually drawn.
    LazyListState lazyListStateRemembered = LazyListStateKt.rememberLazyListState(0, 0, composer3, 0, 3);
    LazyDslKt.LazyColumn(modifier2, lazyListStateRemembered, null, false, null, null, null, false, new PlaylistListBuilder(uiState, onCreatePlaylistButtonClick, i, onRetry, modifier2, onPlaylistClick), composer3, (i & 14), 252);
    // Change bits take three per parameter, starting at bit 1, so onScrollEnd (parameter 5) sits
    // at bits 16–18. Shifting by 12 and masking with 112 moves them to bits 4–6, the slot of
    // OnScrollToEnd's second parameter.
    ScrollEffects.OnScrollToEnd(lazyListStateRemembered, onScrollEnd, composer3, ((i >> 12) & 112));
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer3.endRestartGroup();
    if (scopeUpdateScopeEndRestartGroup != null) {
      // When present, Compose keeps this lambda to re-run PlaylistList with the same arguments.
      scopeUpdateScopeEndRestartGroup.updateScope(new ContentLambda(modifier2, uiState, onCreatePlaylistButtonClick, onPlaylistClick, onRetry, onScrollEnd, i, i2));
    }
    return;
  }

  public static final void PlaylistListWithViewModel(PlaylistsViewModel viewModel, Function0 onCreatePlaylistButtonClick, Function1 onPlaylistClick, Modifier modifier, Composer composer, int i, int i2) {
    Modifier modifier2;

    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    Intrinsics.checkNotNullParameter(onCreatePlaylistButtonClick, "onCreatePlaylistButtonClick");
    Intrinsics.checkNotNullParameter(onPlaylistClick, "onPlaylistClick");

    // ---- Emit PlaylistListWithViewModel restart group (key = -1832885772) ----
    Composer composer3 = composer.startRestartGroup(-1832885772);
    // Modifier is the fourth parameter, so its default bit is 8.
    if ((i2 & 8) != 0) {
      modifier2 = Modifier.Companion;
    } else {
      modifier2 = modifier;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1832885772, i, -1, "jp.co.oblato.fenleno.profile.playlist.PlaylistList (PlaylistList.kt:28)");
    }
    PlaylistsUiState playlistsUiState = viewModel.getUiState();
    Throwable th = playlistsUiState.error;
    // The replaceable group lets the composer handle the error branch being present on one pass
    // and absent on the next.
    composer3.startReplaceableGroup(2141878691);
    if (th != null) {
      // Clear the error from the state once it has been shown
      PlaylistsUiState state = PlaylistsUiState.copy(playlistsUiState, null, null, null, 7);
      // The cleared state is written back before the toast, so later recompositions read a null
      // error and each error is toasted once.
      viewModel.getState().setValue(state);
      AndroidExtensionsKt.showErrorToast(composer3.consume(AndroidCompositionLocals_androidKt.getLocalContext()), th);
    }
    composer3.endReplaceableGroup();
    // Both refs wrap the same view model and differ only by the int selector; they are passed as
    // onRetry and onScrollEnd.
    PlaylistsViewModelRef retryRef = new PlaylistsViewModelRef(viewModel, 0);
    PlaylistsViewModelRef scrollEndRef = new PlaylistsViewModelRef(viewModel, 1);
    // Shifting the caller's bits by one slot moves onCreatePlaylistButtonClick and onPlaylistClick
    // from slots 1 and 2 to slots 2 and 3 (masks 896 and 7168). Modifier moves from slot 3 down to
    // slot 0 through >>9 and mask 14. i2 is 0 because every argument is passed.
    int i4 = i << 3;
    PlaylistList(modifier2, playlistsUiState, onCreatePlaylistButtonClick, onPlaylistClick, retryRef, scrollEndRef, composer3, (((((i >> 9) & 14) | 64) | (i4 & 896)) | (i4 & 7168)), 0);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer3.endRestartGroup();
    if (scopeUpdateScopeEndRestartGroup != null) {
      scopeUpdateScopeEndRestartGroup.updateScope(new ScreenContentLambda((Object) viewModel, onCreatePlaylistButtonClick, (Object) onPlaylistClick, modifier2, i, i2, 14));
    }
    return;
  }
}
