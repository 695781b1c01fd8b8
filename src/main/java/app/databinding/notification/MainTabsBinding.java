/*
 * Abstract binding for a tabbed layout that exposes its toolbar, tab layout and ViewPager2 as
 * final fields for callers to wire up; it declares no bound variables.
 */
package app.databinding.notification;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public MainTabsBinding(Object bindingComponent, View root, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        // Zero observable local fields, since nothing in this layout is watched.
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
