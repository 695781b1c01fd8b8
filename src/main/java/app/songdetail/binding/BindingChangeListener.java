/*
 * Copies the checked state of a two-state control back into a view model when the user toggles it.
 * `sourceType` picks the binding and target. With 0, the `favoriteCheckBox` of a
 * `SongDetailBindingImpl` goes into `isLiveWithMovieEnabled`. With any other value, the
 * `toggleSwitch` of an `ActivitySingBinding` goes into `isMutedLive`. When the view model or its
 * holder is null, nothing is written.
 */
package app.songdetail.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.databinding5.ActivitySingBinding;
import kotlinx.coroutines.flow.MutableStateFlow;

import jp.co.oblato.fenleno.sing.SingViewModel;
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel;

/**
 * Both fields are final and set once by the constructor, so one instance always serves the same
 * binding and target.
 */
public final class BindingChangeListener implements InverseBindingListener {
    public final int sourceType;
    public final ViewDataBinding binding;

    @Override
    public final void onChange() {
        // The binding must be of the type its case expects, or the cast throws ClassCastException;
        // `SongDetailBindingImpl` builds its instance with 0.
        switch (this.sourceType) {
            case 0:
                boolean checked = ((SongDetailBindingImpl) this.binding).favoriteCheckBox.isChecked();
                SongDetailViewModel viewModel = ((SongDetailBindingImpl) this.binding).viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    MutableStateFlow mutableValueState = viewModel.isLiveWithMovieEnabled;
                    if ((mutableValueState != null ? 1 : 0) != 0) {
                        // `MutableStateFlow` ignores a value equal to its current one, so echoing
                        // the box's own state back does not emit again.
                        mutableValueState.setValue(checked);
                        return;
                    }
                    return;
                }
                return;
            default:
                boolean isChecked = ((ActivitySingBinding) this.binding).toggleSwitch.isChecked();
                SingViewModel viewModel1 = ((ActivitySingBinding) this.binding).viewModel;
                if ((viewModel1 != null ? 1 : 0) != 0) {
                    MutableLiveData<Boolean> mutableLiveData = viewModel1.isMutedLive;
                    if ((mutableLiveData != null ? 1 : 0) != 0) {
                        // `MutableLiveData.setValue` must run on the main thread, which holds here
                        // because `onChange` fires from the view's checked-change callback.
                        mutableLiveData.setValue(isChecked);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public BindingChangeListener(ViewDataBinding binding, int i) {
        this.sourceType = i;
        this.binding = binding;
    }
}
