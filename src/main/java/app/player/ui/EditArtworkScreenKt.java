/*
 * Composes the edit-artwork screen. EditArtworkScreen looks up the Hilt view model, passes on
 * one-shot results from its UI state, starts player setup and then hands drawing to
 * EditArtworkContent, which wraps the player surface in the app theme. A finished artwork goes to
 * onArtworkUpdate and an error is shown as a toast; each is cleared in the view model's state as
 * it is handled, so later recompositions do not repeat it. Both functions record which parameters
 * changed in a $dirty bit set and skip their body when nothing did.
 */
package app.player.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.theme.FenlenoThemeKt;
import app.ui.AndroidExtensionsKt;
import app.ui.compose.ComposeLambdaDispatcher;
import app.ui.compose.ScreenLambda;

import jp.co.oblato.fenleno.editartwork.EditArtworkViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class EditArtworkScreenKt {

    public static final void EditArtworkScreen(Modifier modifier,
                                               int changed,
                                               Function1 onArtworkUpdate,
                                               Composer composer,
                                               int defaults) {
        Composer composerImpl = composer.startRestartGroup(1223080864);
        int $dirty;
        // Bits 1-3 track onArtworkUpdate: 6 when defaulted, otherwise 4 if the instance differs
        // from the last composition and 2 if it is the same. If the caller already filled the
        // slot, its bits are kept as given.
        if ((defaults & 1) != 0) {
            $dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            $dirty = changed | (composerImpl.changedInstance(onArtworkUpdate) ? 4 : 2);
        } else {
            $dirty = changed;
        }
        // Bits 4-6 do the same for the modifier, compared by equality through changed rather than
        // by identity.
        int modifierDefault = defaults & 2;
        Modifier screenModifier = modifier;
        if (modifierDefault != 0) {
            $dirty |= 48;
        } else if ((changed & 0x70) == 0) {
            $dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // 0x5b keeps the force bit plus the low bit of each slot, and 18 (2 + 16) means both slots
        // read unchanged with no forced restart. Example: an unchanged callback (2) and a
        // defaulted modifier (48 masks to 16) give 18, so the body is skipped. A changed callback
        // (4 masks to 0) or the force bit set on restart prevents the skip.
        if (($dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                screenModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1223080864, $dirty, -1, "jp.co.oblato.fenleno.editartwork.EditArtworkScreen (EditArtworkScreen.kt:88)");
            }
            // Hilt view model lookup
            composerImpl.startReplaceableGroup(-550968255);
            // The view model comes from the nearest ViewModelStoreOwner, so recompositions under
            // the same owner get the same instance; with no owner the screen throws at once.
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 8);
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, composerImpl, 8);
            composerImpl.startReplaceableGroup(564614654);
            ViewModel model = ViewModelKt.viewModel(EditArtworkViewModel.class, current, null, factory,
                    current instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, composerImpl,
                    4168, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            EditArtworkViewModel viewModel = (EditArtworkViewModel) model;
            // uiState is read once here; later steps that must see writes made in this pass read
            // uiStateHolder instead.
            EditArtworkUiState uiState = viewModel.getUiState();
            Artwork updatedArtwork = uiState.updatedArtwork;
            MutableState uiStateHolder = viewModel.uiState;
            // Hand a finished artwork update to the caller once and clear it
            if (updatedArtwork != null) {
                // Mask 23 (1+2+4+16) keeps every field except the artwork, which becomes null.
                // Clearing before invoking means a recomposition triggered by this write or by the
                // callback finds no artwork and does not deliver it twice.
                uiStateHolder.setValue(EditArtworkUiState.copy(uiState, null, false, false, null, null, 23));
                onArtworkUpdate.invoke(updatedArtwork);
            }
            composerImpl.startReplaceableGroup(1712490652);
            Throwable error = uiState.error;
            // Report an error once and clear it
            if (error != null) {
                // Mask 15 clears only the error. It copies the holder's current value, not the
                // uiState snapshot, because the snapshot may still hold the artwork just cleared
                // above and would put it back.
                uiStateHolder.setValue(EditArtworkUiState.copy((EditArtworkUiState) uiStateHolder.getValue(), null, false, false, null, null, 15));
                AndroidExtensionsKt.showErrorToast(composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()), error);
            }
            composerImpl.endReplaceableGroup();
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The constant key runs PlayerSetupAction once each time the screen enters
            // composition, not on recomposition; the action also does nothing when the view model
            // already has a player.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new PlayerSetupAction(viewModel, context, null), composerImpl, 70);
            // $dirty << 3 & 0x380 moves this function's modifier bits (4-6) into
            // EditArtworkContent's third slot (bits 7-9), so that comparison is reused. The other
            // two slots stay 0 for EditArtworkContent to check itself.
            EditArtworkContent(uiState, new UpdateButtonClickReference(viewModel), screenModifier, composerImpl,
                    $dirty << 3 & 0x380, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            // Copied into a final local for the lambda. It holds the resolved modifier, which is
            // Modifier.Companion when defaulted.
            final Modifier restartModifier = screenModifier;
            updateScope.updateScope((restartComposer, ignored) -> {
                // changed | 1 sets the force bit, which the 0x5b mask includes, so the restarted
                // call always recomposes instead of skipping.
                EditArtworkScreen(restartModifier, changed | 1, onArtworkUpdate, restartComposer, defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Stateless part of the screen: it only reads uiState and forwards onUpdateButtonClick, so it
     * can be composed with any EditArtworkUiState.
     */
    public static final void EditArtworkContent(EditArtworkUiState uiState,
                                                Function2 onUpdateButtonClick,
                                                Modifier modifier,
                                                Composer composerImpl,
                                                int changed,
                                                int defaults) {
        Composer composerImpl2 = composerImpl.startRestartGroup(216961912);
        int $dirty;
        if ((defaults & 1) != 0) {
            $dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // uiState is checked with changed, which compares by equals, so a structurally equal
            // copy from EditArtworkUiState.copy counts as unchanged.
            $dirty = (composerImpl2.changed(uiState) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }

        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 0x70) == 0) {
            $dirty |= composerImpl2.changedInstance(onUpdateButtonClick) ? 32 : 16;
        }

        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            $dirty |= 384;
        } else if ((changed & 0x380) == 0) {
            $dirty |= composerImpl2.changed(modifier) ? 256 : 128;
        }
        // 731 masks the force bit and the low bit of each of the three slots; 146 = 2 + 16 + 128
        // means all three are unchanged.
        if (($dirty & 731) == 146 && composerImpl2.getSkipping()) {
            composerImpl2.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(216961912, $dirty, -1, "jp.co.oblato.fenleno.editartwork.EditArtworkScreen (EditArtworkScreen.kt:120)");
            }
            // ScreenLambda variant 1 draws the player surface with the update button.
            final Modifier surfaceModifier = modifier;
            // modifier is reassigned above, so the lambda captures the final copy;
            // composableLambda keyed by its group key keeps one lambda instance across
            // recompositions.
            FenlenoThemeKt.FenlenoTheme(true, (Function2) ComposableLambdaKt.composableLambda(composerImpl2, 1694969428, true,
                    (Function2<Composer, Integer, Unit>) (themeComposer, themeChanged) -> {
                        new ScreenLambda(1, surfaceModifier, uiState, onUpdateButtonClick, 0).invoke(themeComposer, themeChanged);
                        return Unit.INSTANCE;
                    }), composerImpl2, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // After defaulting, modifier holds Modifier.Companion; the restart callback gets this
        // resolved value together with the original changed and defaults.
        Modifier contentModifier = modifier;
        ScopeUpdateScope updateScope = composerImpl2.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ComposeLambdaDispatcher(uiState, onUpdateButtonClick, contentModifier, changed,
                    defaults, 5));
        }
    }

}
