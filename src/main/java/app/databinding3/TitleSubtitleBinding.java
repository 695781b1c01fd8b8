/*
 * Binds two Strings onto a LinearLayout with two TextViews. Id 18 stores the primary text in the
 * inherited viewModel field (dirty bit 1), id 60 stores the secondary text in secondaryView (bit
 * 2), and invalidateAll sets bit 4. executeBindings snapshots and clears the bits under the lock
 * and sets each TextView only when its own bit or bit 4 is set.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.BindingBase;

public final class TitleSubtitleBinding extends BindingBase {
    public long dirtyFlags = -1L;
    public final TextView subtitleView;

    public TitleSubtitleBinding(View view, DataBindingComponent parent) {
        // Three slots: 0 is the LinearLayout root, 1 the subtitle TextView, and 2 the TextView
        // passed to the base constructor.
        this(view, parent, ViewDataBinding.mapBindings(parent, view, 3, null, null));
    }

    private TitleSubtitleBinding(View view, DataBindingComponent parent, Object[] bindings) {
        super(parent, view, 0, (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        ((TextView) this.primaryView).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String primaryText = (String) this.viewModel;
        String secondaryText = (String) this.secondaryView;
        // Mask 6 is bit 2 plus bit 4, so only a new secondary text or a full invalidate touches
        // subtitleView. For example, setting only id 18 leaves j = 1 and skips this block.
        if ((j & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, secondaryText);
        }
        // Mask 5 is bit 1 plus bit 4, for the primary TextView.
        if ((j & 5L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.primaryView, primaryText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            this.viewModel = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        } else if (60 != variableId) {
            return false;
        } else {
            this.secondaryView = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(60);
            super.requestRebind();
        }
        return true;
    }
}
