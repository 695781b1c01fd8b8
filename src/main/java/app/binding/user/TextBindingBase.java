/*
 * Abstract ViewDataBinding base registering no observable fields and holding a public Spannable
 * text field.
 */
package app.binding.user;

import android.text.Spannable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public Spannable text;

    public TextBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
