/*
 * Writes user edits on the delete-account screen back into its view model.
 * DeleteAccountBindingImpl creates one instance per editable view, and the binding library calls
 * onChange when that view's content changes.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountViewModel;

public final class DeleteAccountInverseListener implements InverseBindingListener {

    /**
     * Id 0 selects the edit-text path; every other value takes the spinner path.
     */
    public final int listenerId;

    public final DeleteAccountBindingImpl binding;

    public DeleteAccountInverseListener(DeleteAccountBindingImpl binding, int listenerId) {
        this.listenerId = listenerId;
        this.binding = binding;
    }

    @Override
    public void onChange() {
        DeleteAccountBindingImpl binding = this.binding;
        switch (this.listenerId) {
            case 0: {
                String textString = TextViewBindingAdapter.getTextString(binding.editText);
                DeleteAccountViewModel viewModel = binding.mViewModel;
                boolean hasViewModel = (viewModel != null);
                // Nothing is stored while the binding has no view model or the target LiveData is
                // null, so such edits are dropped.
                if (hasViewModel) {
                    boolean hasErrorMessage = (viewModel.errorMessage != null);
                    if (hasErrorMessage) {
                        viewModel.errorMessage.setValue(textString);
                    }
                }
                return;
            }
            default: {
                int selectedItemPosition = binding.spinner.getSelectedItemPosition();
                DeleteAccountViewModel viewModel = binding.mViewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    boolean hasSelectedIndex = (viewModel.selectedIndex != null);
                    if (hasSelectedIndex) {
                        // The position is autoboxed, and -1 from a spinner with no selection is
                        // stored as it is.
                        viewModel.selectedIndex.setValue(selectedItemPosition);
                    }
                }
                return;
            }
        }
    }
}
