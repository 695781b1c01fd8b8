package app.dialog2;

import androidx.viewpager2.widget.ViewPager2;

import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;

/**
 * Forwards each selected page position to the view model's downloadState. The view model comes from
 * the dialog on each selection.
 */
public final class VisualEffectsPageListener extends ViewPager2.OnPageChangeCallback {
    public final VisualEffectsDialog host;

    public VisualEffectsPageListener(VisualEffectsDialog visualEffectsDialog) {
        this.host = visualEffectsDialog;
    }

    @Override
    public final void onPageSelected(int i) {
        this.host.getViewModel().downloadState.setValue(i);
    }
}
