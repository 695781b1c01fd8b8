/*
 * Abstract binding base for a dialog with a message text field and a public view model field;
 * subclasses implement setViewModel.
 */
package app.binding.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel;

abstract public class FollowMessageDialogBinding extends androidx.databinding.ViewDataBinding {
    public FollowMessageDialogViewModel viewModel;
    @NonNull
    public final EditText messageEditText;
    public static final int DEFAULT_BINDING_OPTION = 0;

    public FollowMessageDialogBinding(Object _bindingComponent, View _root, EditText messageEditText
    ) {
        // Unlike the sibling bases, this passes 3 as the observed-field count, which reserves
        // three slots for observable values that a subclass can register.
        super(_bindingComponent, _root, 3);
        this.messageEditText = messageEditText;
    }
    public abstract void setViewModel(@Nullable jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel viewModel);

}
