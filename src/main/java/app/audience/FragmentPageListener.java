/*
 * Forwards each page selection of a ViewPager to the audience fragment's syncPagerState, ignoring
 * scroll progress and scroll-state changes.
 */
package app.audience;

import androidx.viewpager.widget.ViewPager;

import jp.co.oblato.fenleno.live.audience.AudienceFragment;

public final class FragmentPageListener implements ViewPager.OnPageChangeListener {
    public final AudienceFragment fragment;

    /**
     * The scroll callbacks stay empty, so only a selection triggers a sync.
     */
    @Override
    public final void onPageScrollStateChanged(int state) { }

    @Override
    public final void onPageScrolled(int by, float state, int pos) { }

    public FragmentPageListener(AudienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        this.fragment.syncPagerState();
    }
}
