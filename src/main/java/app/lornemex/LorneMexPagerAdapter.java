/*
 * Two-page ViewPager adapter whose pages are views already held by the activity's binding, not
 * views it inflates. The type fixed at construction chooses the pair: type 0 pages between the
 * info container and the fragment container, and any other type between the overlay view and the
 * controls container. instantiateItem returns the chosen view itself as the page key, and
 * isViewFromObject matches a page by equality with that view.
 */
package app.lornemex;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.lorneMex.databinding.LorneMexBinding;

import jp.co.oblato.fenleno.lornemex.LorneMexActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LorneMexPagerAdapter extends PagerAdapter {
    public final LorneMexActivity activity;
    // Selects which pair of binding views this adapter pages between
    public final int type;

    public LorneMexPagerAdapter(LorneMexActivity lorneMexActivity, int i) {
        super();
        this.type = i;
        this.activity = lorneMexActivity;
    }

    @Override
    public final int getCount() {
        // Fixed at two for every type, matching the two positions that instantiateItem tells
        // apart.
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                ViewGroup content;
                // Position 0 picks the first view; any other position, including out-of-range
                // ones, picks the second.
                if (i == 0) {
                    LorneMexBinding binding = this.activity.binding;
                    // If the activity's binding is still null, this throws
                    // UninitializedPropertyAccessException, so pages can be created only once the
                    // binding exists.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    content = binding.infoContainer;
                    Intrinsics.checkNotNullExpressionValue(content, "binding.infoContainer");
                } else {
                    LorneMexBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    content = binding.fragmentContainer;
                    Intrinsics.checkNotNullExpressionValue(content, "binding.fragmentContainer");
                }
                return content;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "container");
                View view;
                if (i == 0) {
                    LorneMexBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view = binding.overlayView;
                } else {
                    LorneMexBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view = binding.controlsContainer;
                }
                Intrinsics.checkNotNullExpressionValue(view, "when (position) {\n      \u2026Content\n                }");
                return view;
            }
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Both branches behave the same: the key object must be a View, or the cast throws
        // ClassCastException, and it matches when it equals the given view.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(obj, "any");
                return Intrinsics.areEqual(view, (View) obj);
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(obj, "any");
                return Intrinsics.areEqual(view, (View) obj);
        }
    }
}
