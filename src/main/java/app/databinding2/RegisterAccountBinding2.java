/*
 * Keeps the registration form's views in step with a RegisterAccountViewModel. Its LiveData decide
 * whether the submit button is enabled, whether the email field shows the normal or the invalid
 * background together with the error text, and what text the email field holds. Changes are
 * recorded as bits in mDirtyFlags: 1 for submitDisabled, 2 for termsAgreed, 4 for email, 8 for a
 * new view model and 16 for a full refresh. executeBindings then applies only the parts whose bits
 * are set. A submit click goes through handleClick, which starts the registration coroutine with
 * the current email. Until a view model is set, each LiveData reads as null and a click does
 * nothing.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import app.core.ViewModelExceptionHandler;
import app.coroutine.CoroutineLauncher;
import app.dispatch2.RegisterAccountCoroutine;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.signup.RegisterAccountViewModel;

public final class RegisterAccountBinding2 extends RegisterAccountBinding implements ClickHandler {

    /**
     * Maps the description view's id to slot 4 of the five-slot array that mapBindings fills; the
     * constructor passes that slot to the superclass as a TextView.
     */
    public static final SparseIntArray sViewsWithIds;

    public final TextView errorText;
    public final MaterialButton submitButton;
    public final com.google.android.material.datepicker.m0_2 submitClickListener;

    public final BindingChangeListener usernameTextWatcher;

    /**
     * Every read and write of these bits happens inside synchronized(this), because LiveData
     * callbacks and setViewModel can mark changes while executeBindings is running.
     */
    public long mDirtyFlags;

    public RegisterAccountBinding2(View root, DataBindingComponent bindingComponent) {
        // The 5 is the size of the bindings array, indices 0 to 4, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RegisterAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[1], (TextView) bindings[4]);
        // -1 sets every bit, so hasPendingBindings reports true while the fields below are still
        // being assigned; invalidateAll at the end replaces it with 16.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.errorText = (TextView) bindings[2];
        this.errorText.setTag(null);
        this.submitButton = (MaterialButton) bindings[3];
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        // Both listeners are made once per binding and attached in executeBindings only when bit
        // 16 is set, so later passes never register them again.
        this.usernameTextWatcher = new BindingChangeListener(this, 3);
        this.submitClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
        // Sets bit 16 and requests a rebind, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void handleClick(int n) {
        // Reads the field once into a local, so the null check and the launch use the same view
        // model even if setViewModel runs meanwhile.
        RegisterAccountViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            // The email comes from the view model's LiveData at click time, not from the edit
            // text, and can be null when the LiveData holds no value.
            String email = viewModel.email.getValue();
            // The coroutine runs in the view model's scope, so it is cancelled when the view model
            // is cleared, and a ViewModelExceptionHandler for this view model is passed along with
            // it.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null, (scope, continuation) -> new RegisterAccountCoroutine(viewModel, email).invoke((kotlin.coroutines.Continuation) continuation), 2);
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username_description, 4);
    }

    @Override
    public final boolean onFieldChange(int arg1, Object arg2, int arg3) {
        // arg1 is the local field id given to updateLiveDataRegistration (0 submitDisabled, 1
        // termsAgreed, 2 email) and becomes dirty bit 1, 2 or 4; only an arg3 of 0 marks a change,
        // and any other arg3 or field id returns false with nothing marked.
        switch (arg1) {
        case 0:
            switch (arg3) {
                case 0:
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
            }
            return false;
        case 1:
            switch (arg3) {
                case 0:
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
            }
            return false;
        case 2:
            switch (arg3) {
                case 0:
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
            }
            return false;
        }
    return false;

    }

    @Override
    public final void executeBindings() {
        long temp;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a change arriving while the views
            // are written sets fresh bits and leads to another pass instead of being lost.
            temp = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable drawable = null;
        boolean value = false;
        String emailString = null;
        int drawable_background = 0;
        RegisterAccountViewModel viewModel = this.viewModel;
        // 31 covers all five bits. Each mask below is its source bit plus 8 (new view model) and
        // 16 (full refresh): 25 = 16+8+1 for submitDisabled, 26 = 16+8+2 for termsAgreed, 28 =
        // 16+8+4 for email.
        if ((((temp & 31)) != 0)) {
            if (((temp & 25)) != 0) {
                LiveData<Boolean> submitDisabled;
                if (viewModel != null) {
                    submitDisabled = viewModel.submitDisabled;
                } else {
                    submitDisabled = null;
                }
                // Registering under field id 0 makes later changes to this LiveData reach
                // onFieldChange as field 0, which sets bit 1.
                this.updateLiveDataRegistration(0, submitDisabled);
                Object submitDisabledValue = null;
                if (submitDisabled != null) {
                    submitDisabledValue = submitDisabled.getValue();
                }
                // safeUnbox turns a null value into false, so with no view model or no value yet
                // the submit button is enabled.
                value = ViewDataBinding.safeUnbox(((Boolean) submitDisabledValue));
            }

            if (((temp & 26)) != 0) {
                LiveData<Boolean> termsAgreed;
                if (viewModel != null) {
                    termsAgreed = viewModel.termsAgreed;
                } else {
                    termsAgreed = null;
                }
                this.updateLiveDataRegistration(1, termsAgreed);
                Object termsAgreedValue = null;
                if (termsAgreed != null) {
                    termsAgreedValue = termsAgreed.getValue();
                }
                // Example: agreed true gives visibility 4 for the error text and the bg_input_form
                // background; false or null gives 0, so the error text shows, together with
                // bg_input_form_invalid.
                boolean agreed = ViewDataBinding.safeUnbox(((Boolean) termsAgreedValue));
                long pendingBackground = temp & 26;
                if (pendingBackground != 0) {
                    if (agreed) {
                        temp |= 64;
                        temp |= 256;
                    } else {
                        temp |= 32;
                        temp |= 128;
                    }
                }

                // 4 is View.INVISIBLE
                int visibility = agreed ? 4 : 0;
                drawable_background = visibility;
                Context context;
                int backgroundRes;
                if (agreed) {
                    context = this.emailInput.getContext();
                    backgroundRes = R.drawable.bg_input_form;
                } else {
                    context = this.emailInput.getContext();
                    backgroundRes = R.drawable.bg_input_form_invalid;
                }

                // Both branches resolve the drawable with the email field's own context, so it
                // picks up that view's theme.
                drawable = AppCompatResources.getDrawable(context, backgroundRes);
            }

            if (((temp & 28)) != 0) {
                LiveData<String> email;
                if (viewModel != null) {
                    email = viewModel.email;
                } else {
                    email = null;
                }
                this.updateLiveDataRegistration(2, email);
                Object emailValue = null;
                if (email != null) {
                    emailValue = email.getValue();
                }
                emailString = ((String) emailValue);
            }
        }


        // Each view write uses the same mask as the computation that fed it, so it always writes a
        // value computed in this pass, even when the view model is null.
        if (((temp & 26)) != 0) {
            this.errorText.setVisibility(drawable_background);
            ViewBindingAdapter.setBackground(this.emailInput, drawable);
        }

        if (((temp & 25)) != 0) {
            this.submitButton.setEnabled(!value);
        }

        // Bit 16 is set only by invalidateAll, so the click listener and the text watcher are
        // attached once rather than on every data change.
        if (((temp & 16)) != 0) {
            this.submitButton.setOnClickListener(this.submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.usernameTextWatcher);
        }

        if (((temp & 28)) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the -1 held during construction.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here, because every mask in executeBindings
            // includes 16, so this bit alone refreshes everything.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 85:
            // 85 is the one variable id this binding accepts, and it carries the view model; any
            // other id returns false.
            this.setViewModel(((RegisterAccountViewModel)variable));
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RegisterAccountViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // Bit 8 is part of every data mask, so a new view model makes the next pass re-read
            // and re-register all three LiveData.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

}
