/*
 * Binds the username-registration screen to its view model: submitEnabled enables the submit
 * button, termsAccepted picks the status text visibility and input background, and username fills
 * the input. onFieldChange, setViewModel and invalidateAll each set bits in dirtyFlags;
 * executeBindings takes and clears those bits and touches only the views whose bits are set.
 * handleClick, the ClickHandler callback, trims the current username and launches the submit
 * coroutine in the view model's scope.
 */
package app.databinding2;

import android.content.Context;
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
import com.google.android.material.datepicker.m0_2;

import app.core.ViewModelExceptionHandler;
import app.coroutine.CoroutineLauncher;
import app.observers.SubmitUsernameCoroutineKt;

import kotlin.text.StringsKt;

import app.callback.ClickHandler;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameViewModel;

public final class RegisterUsernameBindingImpl extends RegisterUsernameBinding implements ClickHandler {
    public final m0_2 clickListener;
    /**
     * Bits: 1 submitEnabled changed, 2 termsAccepted changed, 4 username changed, 8 view model
     * replaced, 16 full rebind. Masks 25, 26 and 28 each combine 16 and 8 with one LiveData bit,
     * e.g. 26 = 16 + 8 + 2.
     */
    public long dirtyFlags = -1L;
    public final TextView statusText;
    public final MaterialButton submitButton;
    /**
     * Passed as the last argument of setTextWatcher, the slot the library uses for the
     * inverse-binding listener of the text attribute.
     */
    public final BindingChangeListener textWatcher = new BindingChangeListener(this, 4);

    public RegisterUsernameBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, (android.util.SparseIntArray)null));
    }

    private RegisterUsernameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText)bindings[1]);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.statusText = (TextView)bindings[2];
        this.statusText.setTag((Object)null);
        this.submitButton = (MaterialButton)bindings[3];
        this.submitButton.setTag((Object)null);
        this.usernameInput.setTag((Object)null);
        this.setRootTag(root);
        // Built around this binding as its ClickHandler; it is attached to the submit button on a
        // full rebind.
        this.clickListener = new m0_2((ClickHandler)this, 1, 2);
        this.invalidateAll();
    }

    /**
     * The index argument is ignored. Nothing happens if no view model is set or its username value
     * is null; otherwise surrounding whitespace is trimmed, so "  bob " is submitted as "bob".
     */
    public final void handleClick(int index) {
        RegisterUsernameViewModel viewModel = this.viewModel;
        if (viewModel != null ? true : false) {
            String username = (String)viewModel.username.getValue();
            if (username != null) {
                String trimmed = StringsKt.trim(username).toString();
                if (trimmed != null) {
                    // Submit the trimmed username in the view model's scope.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null, (scope, continuation) -> SubmitUsernameCoroutineKt.submitUsername(viewModel, trimmed, (kotlin.coroutines.Continuation) continuation), 2);
                }
            }
        }
    }

    /**
     * Bit 8 makes the next executeBindings refresh every model-dependent view and re-register all
     * three LiveData slots against the new model; 85 is the same variable id that setVariable
     * accepts.
     */
    public final void setViewModel(RegisterUsernameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that lands while views are being updated
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegisterUsernameViewModel viewModel = this.viewModel;
        boolean submitEnabled;
        String text;
        Drawable background;
        int visibility;
        // Bit 16 is part of all three masks, so the first pass after invalidateAll reads and
        // registers every LiveData.
        if ((dirtyFlags & (long)31) != 0L) {
            if ((dirtyFlags & (long)25) != 0L) {
                LiveData submitEnabledData;
                if (viewModel != null) {
                    submitEnabledData = viewModel.submitEnabled;
                } else {
                    submitEnabledData = null;
                }
                // Registers submitEnabled as local field 0, so its later changes come back as
                // onFieldChange(0, ...); with no view model the slot gets null.
                this.updateLiveDataRegistration(0, submitEnabledData);
                // safeUnbox turns a null value into false, which leaves the button disabled.
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? (Boolean)submitEnabledData.getValue() : null);
            } else {
                submitEnabled = false;
            }
            long validFlags = dirtyFlags & (long)26;
            if (validFlags != 0L) {
                LiveData usernameValidData;
                if (viewModel != null) {
                    usernameValidData = viewModel.termsAccepted;
                } else {
                    usernameValidData = null;
                }
                // The value read here is termsAccepted, held in local field 1.
                this.updateLiveDataRegistration(1, usernameValidData);
                boolean usernameValid = ViewDataBinding.safeUnbox(usernameValidData != null ? (Boolean)usernameValidData.getValue() : null);
                if (validFlags != 0L) {
                    long mask;
                    if (usernameValid) {
                        dirtyFlags |= (long)64;
                        mask = (long)256;
                    } else {
                        dirtyFlags |= (long)32;
                        mask = (long)128;
                    }
                    dirtyFlags |= mask;
                }
                // The status text is hidden (INVISIBLE) while the username is valid.
                visibility = usernameValid ? View.INVISIBLE : View.VISIBLE;
                Context context;
                int drawableId;
                if (usernameValid) {
                    context = this.usernameInput.getContext();
                    drawableId = R.drawable.bg_input_form;
                } else {
                    context = this.usernameInput.getContext();
                    drawableId = R.drawable.bg_input_form_invalid;
                }
                background = AppCompatResources.getDrawable(context, drawableId);
            } else {
                // These defaults (0 is View.VISIBLE) are never applied, because the same 26 mask
                // guards the setVisibility and setBackground calls below.
                visibility = 0;
                background = null;
            }
            if ((dirtyFlags & (long)28) != 0L) {
                LiveData usernameData;
                if (viewModel != null) {
                    usernameData = viewModel.username;
                } else {
                    usernameData = null;
                }
                this.updateLiveDataRegistration(2, usernameData);
                if (usernameData != null) {
                    text = (String)usernameData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
        } else {
            text = null;
            submitEnabled = false;
            visibility = 0;
            background = null;
        }
        if ((dirtyFlags & (long)26) != 0L) {
            this.statusText.setVisibility(visibility);
            ViewBindingAdapter.setBackground(this.usernameInput, background);
        }
        if ((dirtyFlags & (long)25) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // Only invalidateAll sets bit 16, so the click listener and text watcher are attached on
        // full rebinds and not on every data change.
        if ((dirtyFlags & (long)16) != 0L) {
            this.submitButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, this.textWatcher);
        }
        // Example: a username change sets bit 4; 4 & 28 is nonzero, so the text is reapplied here,
        // while 4 & 25 and 4 & 26 are zero, leaving the button and status text alone.
        if ((dirtyFlags & (long)28) != 0L) {
            TextViewBindingAdapter.setText(this.usernameInput, text);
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

    /**
     * Assigns rather than ORs, replacing any pending bits with 16; since 16 is in every mask, the
     * next pass redoes all views anyway.
     */
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * id is the local field slot given to updateLiveDataRegistration: 0 submitEnabled, 1
     * termsAccepted, 2 username. A bit is marked and true returned only when immediate is 0; any
     * other value or slot returns false.
     */
    public final boolean onFieldChange(int id, Object object, int immediate) {
        switch (id) {
            case 0: {
                object = (MutableLiveData)object;
                if (immediate == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                object = (MutableLiveData)object;
                if (immediate == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                object = (MutableLiveData)object;
                if (immediate == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Any other id returns false and leaves the binding unchanged.
     */
    public final boolean setVariable(int variableId, Object variable) {
        if (85 == variableId) {
            this.setViewModel((RegisterUsernameViewModel)variable);
            return true;
        } else {
            return false;
        }
    }
}
