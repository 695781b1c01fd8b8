/*
 * Binds a read-more layout that has no variables or expressions. It only locates the text
 * container, text, read-more layout and button by id and hands them to FadingEdgeItemBinding.
 * executeBindings just clears the pending flag, so a rebind changes no view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import jp.co.oblato.fenleno.R;

public final class ReadMoreBinding extends FadingEdgeItemBinding  {

    @NonNull
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each id maps to a fixed slot in the bindings array, and the private constructor relies
        // on slots 1 to 4 holding exactly these views.
        VIEWS_WITH_IDS.put(R.id.text_container, 1);
        VIEWS_WITH_IDS.put(R.id.text, 2);
        VIEWS_WITH_IDS.put(R.id.read_more_layout, 3);
        VIEWS_WITH_IDS.put(R.id.read_more_button, 4);
    }

    // Pending-change bit flags
    public long pendingFlags = -1L;

    public ReadMoreBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private ReadMoreBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The views go to the superclass in reverse slot order: button 4, read-more layout 3, text
        // 2, container 1.
        super(bindingComponent, root,
            (TextView) bindings[4], (FrameLayout) bindings[3], (TextView) bindings[2],
            (FadingEdgeLayout) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll still runs, so hasPendingBindings reports true until the first
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }
}
