/*
 * Mirrors the selected ViewPager page into the live view model's isSecondPage flag and ignores
 * scroll events.
 */
package app.audience;

import androidx.viewpager.widget.ViewPager;

import jp.co.oblato.fenleno.live.audience.AudienceFragment;

public final class TabPageListener implements ViewPager.OnPageChangeListener {
    public final AudienceFragment fragment;

    @Override
    public final void onPageScrollStateChanged(int state) { }

    @Override
    public final void onPageScrolled(int by, float state, int pos) { }

    public TabPageListener(AudienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        int version = AudienceFragment.VERSION;
        // Any position above 0 sets the flag, so page 0 gives false and page 1 gives true. The
        // flag is rewritten on every selection.
        this.fragment.getLiveViewModel().isSecondPage = position > 0;
    }
}
