/*
 * ViewPager listener that hides MovieActivity's soft keyboard whenever a page is selected. Scroll
 * callbacks do nothing.
 */
package movie.ui;

import androidx.viewpager.widget.ViewPager;

import jp.co.oblato.fenleno.movie.MovieActivity;

public final class MoviePageChangeListener implements ViewPager.OnPageChangeListener {
    public final MovieActivity activity;

    public MoviePageChangeListener(MovieActivity movieActivity) {
        this.activity = movieActivity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Fails fast on a null activity before the keyboard call.
        activity.getClass();
        app.ui.AndroidExtensionsKt.hideKeyboard(activity);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
