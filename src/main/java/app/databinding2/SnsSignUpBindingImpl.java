/*
 * Binds an SNS sign-up view model to a layout with one text input, a status label and a submit
 * button. A long bitmask records what changed. setViewModel, LiveData callbacks and invalidateAll
 * set bits in it, and executeBindings takes them under the object lock. It then re-registers the
 * two LiveData observers and updates only the views whose bits are set. Typed text flows back
 * through a BindingChangeListener with index 5, and handleClick launches the sign-up coroutine in
 * the view model's scope.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.coroutine.CoroutineLauncher;
import app.core.ViewModelExceptionHandler;
import app.signup.SubmitSignUpCoroutineKt;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.signup.sns.SnsSignUpViewModel;

public final class SnsSignUpBindingImpl extends SnsSignUpBinding implements ClickHandler {
    public final TextView statusView;
    public final com.google.android.material.datepicker.m0_2 submitClickListener;
    public final MaterialButton submitButton;
    /**
     * Index 5 selects the BindingChangeListener case that copies snsInput text into
     * viewModel.nickname.
     */
    public final BindingChangeListener textWatcher;
    // Bit 0: termsAccepted, bit 1: nickname, bit 2: viewModel, bit 3: full rebind.
    public long dirtyFlags;

    public SnsSignUpBindingImpl(final View view, final DataBindingComponent dataBindingComponent) {
        // mapBindings collects the layout's four views into an array: the root LinearLayout at 0,
        // the input at 1, the status label at 2 and the button at 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private SnsSignUpBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view, (EditText) mapBindings[1]);
        this.textWatcher = new BindingChangeListener(this, 5);
        // All bits start set, until invalidateAll below replaces them with only the full-rebind
        // bit.
        this.dirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag((Object) null);
        this.statusView = (TextView) mapBindings[2];
        this.statusView.setTag((Object) null);
        this.submitButton = (MaterialButton) mapBindings[3];
        this.submitButton.setTag((Object) null);
        this.snsInput.setTag((Object) null);
        this.setRootTag(view);
        this.submitClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
        // Schedules the first executeBindings. The full-rebind bit it sets drives the pass that
        // attaches the click listener and text watcher.
        this.invalidateAll();
    }

    @Override
    public final void handleClick(final int sourceId) {
        // Read once into a local, so the null check and the launch use the same instance. With no
        // view model the click does nothing, and sourceId is ignored.
        final SnsSignUpViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The coroutine runs in the view model's scope, so the submission is cancelled when
            // the view model is cleared, not when the view goes away.
            CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null, (scope, continuation) -> SubmitSignUpCoroutineKt.submitSignUpCoroutine(viewModel, (kotlin.coroutines.Continuation) continuation), 2);
        }
    }

    @Override
    public final void setViewModel(final SnsSignUpViewModel viewModel) {
        // The field is assigned before the dirty bit, so executeBindings, which reads the field
        // after taking the flags, sees the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        // 85 is the same id setVariable accepts. requestRebind then schedules executeBindings.
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and zeroed in one locked step. Changes that arrive while the views
            // are updating set fresh bits and cause another pass, instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SnsSignUpViewModel viewModel = this.viewModel;
        Drawable background = null;
        int statusVisibility = 0;
        String value = null;
        if ((flags & 0xF) != 0L) {
            // 0xD covers termsAccepted, the view model and full rebind. A nickname-only change
            // gives 0x2, and 0x2 & 0xD is 0, so the status label and background are left alone.
            final long termsFlags = flags & 0xD;
            if (termsFlags != 0L) {
                LiveData<Boolean> termsAccepted;
                if (viewModel != null) {
                    termsAccepted = viewModel.termsAccepted;
                } else {
                    termsAccepted = null;
                }
                // Registering under local id 0 moves the observer to the current view model's
                // LiveData and drops the old one. The id matches case 0 in onFieldChange.
                this.updateLiveDataRegistration(0, termsAccepted);
                // safeUnbox turns a null value, or a missing LiveData, into false, so an unbound
                // view model shows the invalid state.
                final boolean accepted = ViewDataBinding.safeUnbox(termsAccepted != null ? termsAccepted.getValue() : null);
                if (termsFlags != 0L) {
                    long setFlags;
                    long extraFlags;
                    if (accepted) {
                        setFlags = flags | 0x20;
                        extraFlags = 128L;
                    } else {
                        setFlags = flags | 0x10;
                        extraFlags = 64L;
                    }
                    flags = setFlags | extraFlags;
                }
                // statusVisibility stays 0, which is View.VISIBLE, on the not-accepted path, so
                // the label shows alongside the invalid background.
                if (accepted) {
                    statusVisibility = View.INVISIBLE;
                    background = AppCompatResources.getDrawable(this.snsInput.getContext(), R.drawable.bg_input_form);
                } else {
                    background = AppCompatResources.getDrawable(this.snsInput.getContext(), R.drawable.bg_input_form_invalid);
                }
            }
            // 0xE covers nickname, the view model and full rebind. A terms-only change (0x1) skips
            // re-reading the nickname.
            if ((flags & 0xE) != 0L) {
                LiveData<String> nickname;
                if (viewModel != null) {
                    nickname = viewModel.nickname;
                } else {
                    nickname = null;
                }
                this.updateLiveDataRegistration(1, nickname);
                if (nickname != null) {
                    value = nickname.getValue();
                }
            }
        }
        if ((flags & 0xD) != 0L) {
            this.statusView.setVisibility(statusVisibility);
            ViewBindingAdapter.setBackground(this.snsInput, background);
        }
        // Only the full-rebind bit attaches the listeners, so they are set once after
        // invalidateAll rather than on every data change.
        if ((flags & 0x8) != 0x0L) {
            this.submitButton.setOnClickListener(this.submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.snsInput, null, null, null, this.textWatcher);
        }
        if ((flags & 0xE) != 0x0L) {
            // setText leaves the field untouched when the text is unchanged, which stops the value
            // written by the text watcher from echoing back.
            TextViewBindingAdapter.setText(this.snsInput, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending partial bits are replaced. Bit 3 alone
            // already passes the 0xD, 0xE and 0x8 masks.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids 0 and 1 are the slots given to updateLiveDataRegistration in executeBindings; any
        // other id reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeViewModelNickname((MutableLiveData<String>) object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelTermsAccepted((MutableLiveData<Boolean>) object, fieldId);
            }
        }
    }

    private boolean onChangeViewModelTermsAccepted(final MutableLiveData<Boolean> mutableLiveData, final int fieldId) {
        // LiveData observers report field id 0. Returning true makes the base class schedule a
        // rebind, and bit 0 passes the 0xD mask.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickname(final MutableLiveData<String> mutableLiveData, final int fieldId) {
        // Bit 1 passes only the 0xE mask, so a nickname change updates the text but not the status
        // label or background.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // 85 is this binding's id for its view model. Any other id returns false, telling the
        // caller the variable is not part of this layout.
        if (85 == variableId) {
            this.setViewModel((SnsSignUpViewModel) o);
            return true;
        }
        return false;
    }
}
