/*
 * Binds a layout whose root LinearLayout holds a toolbar and a FragmentContainerView, with no
 * observable data. The constructor maps three views by index, stores the container as primaryView
 * and the toolbar as secondaryView, then marks everything dirty. executeBindings only clears the
 * flags, and a view model given through variable 85 is stored without triggering a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.signup.externalservice.ExternalServiceSignupViewModel;

public final class ExternalServiceSignupBinding extends BindingBase {
    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings clears it.
     */
    public long dirtyFlags = -1;
    /**
     * Maps view ids to binding-array slots: toolbar to 1 and the fragment container to 2; slot 0
     * is the root LinearLayout.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public ExternalServiceSignupBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts)null, viewIndexMap));
    }

    private ExternalServiceSignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FragmentContainerView)bindings[2], (MaterialToolbar)bindings[1]);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Always false, since no LiveData or observable field is ever registered here.
     */
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final boolean setVariable(int variableId, Object variable) {
        if (85 == variableId) {
            this.viewModel = (ExternalServiceSignupViewModel)variable;
            return true;
        } else {
            return false;
        }
    }

    static {
        ExternalServiceSignupBinding.viewIndexMap.put(R.id.toolbar, 1);
        ExternalServiceSignupBinding.viewIndexMap.put(R.id.fcvArtistRegisterSns, 2);
    }
}
