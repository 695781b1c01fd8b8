/*
 * Binds a Spannable to a SpannableTextView, the layout's only bound view. setVariable with id 72
 * stores the text and sets bit 0x1, and invalidateAll sets 0x2. executeBindings applies the text
 * whenever either bit is pending.
 */
package app.binding.user;

import android.text.Spannable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.oblato.fenleno.core.ui.common.SpannableTextView;

public final class SpannableTextBinding extends TextBindingBase {
    /**
     * Starts as all ones; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final SpannableTextView textView;

    public SpannableTextBinding(View root, DataBindingComponent bindingComponent) {
        // One slot, holding the SpannableTextView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SpannableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.textView = (SpannableTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a concurrent setVariable leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Spannable theText = this.text;
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, theText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, which the 0x3 mask in executeBindings covers, so the text is applied
            // even if it is still null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 72 is accepted, and its value is cast to Spannable. Any other id returns false
        // and leaves the text unchanged.
        if (72 == variableId) {
            this.text = (Spannable) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(72);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
