/*
 * One checked-change listener shared by three bindings, with kind deciding which binding target
 * is. Kind 0 drives an edit-profile check state, kind 1 sets a live view model's pause flag, and
 * any other kind toggles song detail's live-with-movie filter and reloads. Each case does nothing
 * while its binding has no view model.
 */
package app.listener;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import app.binding.EditProfileBinding2;
import app.binding4.AudioSettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.songdetail.binding.SongDetailBindingImpl;

import jp.co.oblato.fenleno.editprofile.EditProfileViewModel;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Its class must match kind (0 EditProfileBinding2, 1 AudioSettingsBinding, otherwise
     * SongDetailBindingImpl). A mismatch throws ClassCastException at the cast.
     */
    public final Object target;

    public CheckedListener(Object obj, int i, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                EditProfileViewModel editProfileViewModel = ((EditProfileBinding2) this.target).viewModel;
                if ((editProfileViewModel == null ? 0 : 1) != 0) {
                    MutableLiveData<Boolean> mutableLiveData = editProfileViewModel.checkedState;
                    // The LiveData is written and setChecked called only when the value actually
                    // changes, so setting the box to the value it already holds does not repeat
                    // the call.
                    if (!Intrinsics.areEqual(mutableLiveData.getValue(), Boolean.valueOf(z))) {
                        mutableLiveData.setValue(Boolean.valueOf(z));
                        editProfileViewModel.setChecked(z);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                LiveViewModel liveViewModel = ((AudioSettingsBinding) this.target).mLiveViewModel;
                if ((liveViewModel == null ? 0 : 1) != 0) {
                    // Written even when the value is unchanged, so observers of isPaused can be
                    // notified again with the same value.
                    liveViewModel.isPaused.setValue(Boolean.valueOf(z));
                    return;
                }
                return;
            default:
                SongDetailViewModel songDetailViewModel = ((SongDetailBindingImpl) this.target).viewModel;
                if ((songDetailViewModel == null ? 0 : 1) != 0) {
                    // The box shows lives with movies too: the list starts again from its first page.
                    songDetailViewModel.isLiveWithMovieEnabled.setValue(Boolean.valueOf(z));
                    songDetailViewModel.setNextPageUrl(null);
                    songDetailViewModel.loadMovies();
                    return;
                }
                return;
        }
    }
}
