/*
 * Binds a layout of three ranking frames, each with a circular icon, and has no variables or
 * expressions. The static id map tells mapBindings which array slot each view id fills. The
 * private constructor then passes those six views to RankingBindingBase. The dirty flag only
 * records whether the single pass requested by invalidateAll has run.
 */
package app.binding.user;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.R;

public final class RankingBinding extends RankingBindingBase {

    public static final SparseIntArray rankingIdMap;
    public long dirtyFlags = -1L;

    static {
        rankingIdMap = new SparseIntArray();
        // Odd slots 1, 3 and 5 are the frames and even slots 2, 4 and 6 the icons, matching the
        // casts in the private constructor; slot 0 is the root.
        rankingIdMap.put(R.id.ranking_user_1, 1);
        rankingIdMap.put(R.id.ranking_user_icon_1, 2);
        rankingIdMap.put(R.id.ranking_user_2, 3);
        rankingIdMap.put(R.id.ranking_user_icon_2, 4);
        rankingIdMap.put(R.id.ranking_user_3, 5);
        rankingIdMap.put(R.id.ranking_user_icon_3, 6);
    }

    public RankingBinding(View root, DataBindingComponent component) {
        // Seven slots: the root plus six mapped views. Going through the private constructor lets
        // the array be built once before super runs.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, rankingIdMap));
    }

    // The views are mapped once and handed to the base constructor.
    private RankingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FrameLayout) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[5], (CircleImageView) bindings[2], (CircleImageView) bindings[4], (CircleImageView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // There are no variables, so every id is accepted, ignored and answered with true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply; clearing the flag makes hasPendingBindings return false after
        // the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
