package app.dialog2;

import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;

/**
 * Hands each install state update of the stickers module to the visual effects view model.
 */
public final class VisualEffectsInstallListener implements com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener {
    public final VisualEffectsViewModel viewModel;

    public VisualEffectsInstallListener(VisualEffectsViewModel visualEffectsViewModel) {
        this.viewModel = visualEffectsViewModel;
    }

    @Override
    public final void onStateUpdate(com.google.android.play.core.splitinstall.SplitInstallSessionState state) {
        viewModel.onSplitInstallStateUpdated(state);
    }
}
