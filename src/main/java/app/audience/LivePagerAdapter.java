/*
 * Adapts two views that already exist in a LiveScreenBinding2 to a ViewPager instead of creating
 * pages. instantiateItem returns the first view for position 0 and the second for any other
 * position, without adding either to the container. isViewFromObject matches a page by equality
 * with the returned view. kind picks the pair: 0 uses headerFrame and contentFrame, and any other
 * value uses hostDivider and rootLayout.
 */
package app.audience;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Objects;

import app.binding4.LiveScreenBinding2;

// Two-page adapter over views that already exist in the binding.
public final class LivePagerAdapter extends PagerAdapter {
    public final int kind;

    public final LiveScreenBinding2 binding;

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object any) {
        View page;
        switch (kind) {
            case 0: {
                // Both branches compare the same way, because the key object handed back by
                // instantiateItem is the page view itself.
                return Objects.equals(view, (View) any);
            }
            default: {
                page = (View) any;
                return Objects.equals(view, page);
            }
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        FrameLayout frame;
        View view;
        switch (kind) {
            case 0: {
                if (position == 0) {
                    frame = binding.headerFrame;
                } else {
                    frame = binding.contentFrame;
                }

                return frame;
            }
            default: {
                if (position == 0) {
                    view = binding.hostDivider;
                } else {
                    view = binding.rootLayout;
                }

                return view;
            }
        }
    }

    public LivePagerAdapter(LiveScreenBinding2 binding, int kind) {
        super();
        this.kind = kind;
        this.binding = binding;
    }
}
