/*
 * Forwards each ViewPager2 page selection to the host dialog's view model by writing the selected
 * zero-based page index into its downloadState value.
 */
package audience.ui;

import androidx.viewpager2.widget.ViewPager2;

import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;

public final class VisualEffectsPageListener extends ViewPager2.OnPageChangeCallback {
    public final VisualEffectsDialogFragment host;

    public VisualEffectsPageListener(VisualEffectsDialogFragment visualEffectsDialogFragment) {
        super();
        this.host = visualEffectsDialogFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        this.host.getViewModel().downloadState.setValue(Integer.valueOf(i));
    }
}
