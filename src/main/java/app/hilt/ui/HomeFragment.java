/*
 * Hosts the home screen's tab pager. onCreateView inflates the pager layout and keeps its binding.
 * onViewCreated starts an event collector tied to the view lifecycle and wires a four-page
 * adapter, the tab strip and a tab icon click to that binding. onDestroyView drops the binding
 * again. The binding is non-null only between view creation and view destruction, so code that
 * reads it checks for null first.
 */
package app.hilt.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import clicks.ClickDispatcher;
import app.coroutine.CoroutineLauncher;
import app.databinding4.TabPagerBinding;
import app.event2.EventEmitter;
import app.navigation.CoreNavigator;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;

@StabilityInferred(parameters = 0)
public final class HomeFragment extends HiltFragment {
    public static final int $stable = 0;
    public TabPagerBinding binding;
    public CoreNavigator coreNavigator;
    public EventEmitter eventBus;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        TabPagerBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home, viewGroup, false, DataBindingUtil.getDefaultComponent());
        this.binding = inflate;
        if (inflate != null) {
            // Using the view lifecycle owner rather than the fragment lets bound observers stop
            // when the view is destroyed, even while the fragment lives on.
            inflate.setLifecycleOwner(getViewLifecycleOwner());
        }
        TabPagerBinding tabPagerBinding = this.binding;
        if (tabPagerBinding != null) {
            return tabPagerBinding.getRoot();
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view hierarchy.
        this.binding = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Because it is scoped to the view lifecycle, the collector is cancelled with the view and
        // launched again on the next onViewCreated.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new EventBusCollector(this), 3);
        TabPagerBinding tabPagerBinding = this.binding;
        if (tabPagerBinding != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // The child fragment manager makes the tab pages nested fragments of this one.
            HomeTabsAdapter homeTabsAdapter = new HomeTabsAdapter(this, childFragmentManager);
            ViewPager viewPager = tabPagerBinding.viewPager;
            viewPager.setAdapter(homeTabsAdapter);
            // Open on the "home" tab
            viewPager.setCurrentItem(1, false);
            // Done after setAdapter so the tab strip builds its tabs from the adapter's page
            // titles.
            tabPagerBinding.tabLayout.setupWithViewPager(viewPager);
            tabPagerBinding.tabIcon.setOnClickListener(new ClickDispatcher(6, this, tabPagerBinding));
        }
    }
}
