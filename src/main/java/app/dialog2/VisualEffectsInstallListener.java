package app.dialog2;

import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;

/**
 * Holds the visual effects view model it was created with.
 */
public final class VisualEffectsInstallListener implements com.google.android.play.core.splitinstall.d {
    public final VisualEffectsViewModel viewModel;

    public VisualEffectsInstallListener(VisualEffectsViewModel visualEffectsViewModel) {
        this.viewModel = visualEffectsViewModel;
    }
}
