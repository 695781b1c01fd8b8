/*
 * Base for the visual-effects bindings. It holds a pager, a tab layout and a bottom view in final
 * fields, plus a mutable view model that concrete bindings set through setViewModel.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel;

public abstract class VisualEffectsBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final View bottomView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabLayout;
    public VisualEffectsViewModel viewModel;

    public VisualEffectsBindingBase(@Nullable Object _bindingComponent, @NonNull View _root,
                                    @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
                                    @NonNull View bottomView) {
        // Reserves one observed-field slot. VisualEffectsTabsBottomBinding uses it as slot 0 to
        // watch the view model's prepareState.
        super(_bindingComponent, _root, 1);
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.bottomView = bottomView;
    }

    public abstract void setViewModel(@Nullable VisualEffectsViewModel viewModelParam);
}
