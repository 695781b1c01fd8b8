/*
 * Page-change listener that ignores scrolling and, whenever a page is selected, calls
 * AppUtils.INSTANCE.setPipParams with the activity in both argument positions. The selected page
 * index is not used.
 */
package app.lornemex;

import androidx.viewpager.widget.ViewPager;

import app.coroutine.context.AppUtils;

import jp.co.oblato.fenleno.lornemex.LorneMexActivity;

public final class LorneMexPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LorneMexActivity activity;

    public LorneMexPageChangeListener(LorneMexActivity lorneMexActivity) {
        this.activity = lorneMexActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        this.activity.getClass();
        AppUtils.INSTANCE.setPipParams(this.activity, this.activity);
    }
}
