/*
 * Holds typed references to the statistics screen's views and its two binding variables, an
 * activity and a view model. Subclasses receive every view through the constructor and implement
 * the two setters that store those variables.
 */
package mf;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.core.ui.common.NestedTabLayout;
import jp.co.oblato.fenleno.settings.statistics.StatisticsActivity;
import jp.co.oblato.fenleno.settings.statistics.StatisticsViewModel;

public abstract class ActivityStatisticsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ComposeView contentList;

    /**
     * Receives the date range text that the subclass builds from the state's fromDate and toDate.
     */
    public final TextView datePeriodText;

    public final View datePeriodBorder;

    public final TextView movieCountText;

    public final TextView movieCommentCountText;

    public final TextView movieCheerCountText;

    public final TextView liveCountText;

    public final TextView liveViewerCountText;

    public final TextView liveCommentCountText;

    public final TextView liveCheerCountText;

    public final TextView followerCountText;

    /**
     * Shows the formatted brireToAmount value from the state.
     */
    public final TextView brireToAmountText;

    public final NestedTabLayout tabLayout;

    public final MaterialToolbar toolbar;

    public final ViewPager2 viewPager;

    /**
     * Read only when a click arrives; while it is still null, a click on its source does nothing.
     */
    public StatisticsActivity mActivity;

    /**
     * Supplies the state LiveData that every text and visibility is derived from, and is called
     * again for a retry.
     */
    public StatisticsViewModel mViewModel;

    public ActivityStatisticsBinding(Object _bindingComponent, View _root,
        AppBarLayout appBar, ComposeView contentList, TextView datePeriodText,
        View datePeriodBorder, TextView movieCountText, TextView movieCommentCountText,
        TextView movieCheerCountText, TextView liveCountText, TextView liveViewerCountText,
        TextView liveCommentCountText, TextView liveCheerCountText, TextView followerCountText,
        TextView brireToAmountText, NestedTabLayout tabLayout, MaterialToolbar toolbar,
        ViewPager2 viewPager) {
        // The 1 passed up is the number of observable fields this binding tracks; the subclass
        // registers exactly one, the view model's state LiveData, under local id 0.
        super(_bindingComponent, _root, 1);
        this.appBar = appBar;
        this.contentList = contentList;
        this.datePeriodText = datePeriodText;
        this.datePeriodBorder = datePeriodBorder;
        this.movieCountText = movieCountText;
        this.movieCommentCountText = movieCommentCountText;
        this.movieCheerCountText = movieCheerCountText;
        this.liveCountText = liveCountText;
        this.liveViewerCountText = liveViewerCountText;
        this.liveCommentCountText = liveCommentCountText;
        this.liveCheerCountText = liveCheerCountText;
        this.followerCountText = followerCountText;
        this.brireToAmountText = brireToAmountText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * Implementations must store the value and schedule a rebind so the views catch up.
     */
    public abstract void setActivity(StatisticsActivity activity);

    public abstract void setViewModel(StatisticsViewModel viewModel);

}
