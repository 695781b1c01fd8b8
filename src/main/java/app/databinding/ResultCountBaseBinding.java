/*
 * Holds the count that each subclass stores in setVariable and turns into text in executeBindings,
 * and tells ViewDataBinding that no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ResultCountBaseBinding extends ViewDataBinding {
    public int mCount;

    public ResultCountBaseBinding(Object bindingComponent, View root_
    ) {
        super(bindingComponent, root_, 0);
    }
}
