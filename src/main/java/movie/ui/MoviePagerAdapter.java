/*
 * PagerAdapter for exactly two pages whose views already exist in the layout. Variant 0 treats
 * owner as a MovieActivity and finds the left and right content views by id. Any other variant
 * treats owner as a LiveMovieFragment and takes the views from its binding. instantiateItem
 * returns those existing views without adding them to the container, and isViewFromObject matches
 * each page to the view it returned.
 */
package movie.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.databinding.MoviePlayerBinding;
import kotlin.jvm.internal.Intrinsics;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.movie.MovieActivity;

public final class MoviePagerAdapter extends PagerAdapter {
    public final int variant;

    /**
     * owner must match variant: a MovieActivity for 0 and a LiveMovieFragment otherwise, or the
     * casts below fail.
     */
    public MoviePagerAdapter(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Variant 0 keeps the views, because they belong to the activity layout and are returned
        // again by the next instantiateItem.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                Intrinsics.checkNotNullParameter(obj, "item");
                return;
            default:
                super.destroyItem(viewGroup, i, obj);
                return;
        }
    }

    public final Object owner;

    @Override
    public final int getCount() {
        // The count is fixed: position 0 is the left content and position 1 the right.
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                // Any position other than 0 maps to the right content.
                View findViewById = i == 0
                        ? ((MovieActivity) this.owner).findViewById(R.id.movie_left_content)
                        : ((MovieActivity) this.owner).findViewById(R.id.movie_right_content);
                Intrinsics.checkNotNullExpressionValue(findViewById, "when (position) {\n      \u2026ontent)\n                }");
                return findViewById;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                ViewGroup content;
                if (i == 0) {
                    MoviePlayerBinding moviePlayerBinding = ((LiveMovieFragment) this.owner).binding;
                    // Requires the fragment's binding, and a null binding throws. Pages must
                    // therefore be built only while the fragment's view exists.
                    Intrinsics.checkNotNull(moviePlayerBinding);
                    content = moviePlayerBinding.viewPagerLeftContent;
                    Intrinsics.checkNotNullExpressionValue(content, "binding!!.viewPagerLeftContent");
                } else {
                    MoviePlayerBinding moviePlayerBinding2 = ((LiveMovieFragment) this.owner).binding;
                    Intrinsics.checkNotNull(moviePlayerBinding2);
                    content = moviePlayerBinding2.viewPagerRightContent;
                    Intrinsics.checkNotNullExpressionValue(content, "binding!!.viewPagerRightContent");
                }
                return content;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(obj, "any");
                // An object that is not a View becomes null, so it never matches.
                return Intrinsics.areEqual(view, obj instanceof View ? (View) obj : null);
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(obj, "any");
                // Here the object is cast directly, so it must be a View.
                return Intrinsics.areEqual(view, (View) obj);
        }
    }
}
