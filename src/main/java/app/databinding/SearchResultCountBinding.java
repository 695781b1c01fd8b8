/*
 * Shows a result count on a single TextView by formatting R.string.search_results_count with the
 * mCount field of ResultCountBaseBinding. setVariable with id 19 stores the count, sets bit 1 and
 * requests a rebind; invalidateAll sets bit 2. executeBindings copies and clears the flags under
 * the lock and, when either bit is set, formats the string and sets it. There is no fallback label
 * here, so a negative count is formatted as it is.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.oblato.fenleno.R;

public final class SearchResultCountBinding extends ResultCountBaseBinding {

    @NonNull
    public final TextView countText;

    // Invalidate flag manager
    public long mDirtyFlags = -1L;

    public SearchResultCountBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot, because the root view is the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SearchResultCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        this.countText = (TextView) bindings[0];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 makes the first pass format the default count of 0.
                mDirtyFlags =  2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Check for variable ID.
        boolean variableSet = true;
        // Only id 19 is accepted; any other id returns false.
        if (19 == variableId) {
            this.mCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a count set during the pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countResultsToString = null;
        int count = mCount;

        // A count of 12 formats the string with 12; the resources come from the count view.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read context.getResources().getString(R.string.search_results_count, count)
                    countResultsToString = countText.getResources().getString(R.string.search_results_count, count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countResultsToString);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }
}
