/*
 * Holds a toolbar with close, tab and search icons above a TabLayout and a FixedViewPager. A
 * subclass resolves these views and hands them to the constructor, which passes zero observed
 * fields to ViewDataBinding.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.co.oblato.fenleno.core.ui.common.FixedViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final ImageView closeButton;
    public final LinearLayout toolbarLayout;
    public final ImageView tabIcon;
    public final ImageView searchIcon;
    public final TabLayout tabLayout;
    public final FixedViewPager viewPager;

    static {
        NO_ID = 0;
    }

    /**
     * Each view is stored as given in a final field, so the references never change after
     * construction.
     */
    public TabPagerBinding(Object bindingComponent, View root, ImageView closeButton, LinearLayout toolbarLayout,
            ImageView tabIcon, ImageView searchIcon, TabLayout tabLayout, FixedViewPager viewPager) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.toolbarLayout = toolbarLayout;
        this.tabIcon = tabIcon;
        this.searchIcon = searchIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
