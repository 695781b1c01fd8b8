/*
 * Abstract data-binding base for the visual effects layout, holding a tab strip, a ViewPager2 and
 * a nullable VisualEffectsViewModel stored by the subclass setter; one observable slot is declared
 * to the superclass.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;

public abstract class VisualEffectsBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_MODEL = 0;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    @Nullable
    public VisualEffectsViewModel viewModel;
    /**
     * The pager comes before the tab layout here, the reverse of the field order.
     */
    public VisualEffectsBinding(Object bindingComponent, View root, ViewPager2 viewPager2, TabLayout tabLayout2) {
        super(bindingComponent, root, 1);
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout2;
    }
    public abstract void setViewModel(@Nullable VisualEffectsViewModel arg1);
}
