/*
 * Binds a signup layout to SignupViewModel LiveData and to its SignupActivity, and turns clicks on
 * its layouts, description text and next button into activity launches or coroutines. The setters
 * and LiveData callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears them, re-reads only the LiveData whose bits are set, and derives a visibility, a
 * drawable, an enabled state and a button label before writing them to the views. handleClick
 * switches over click numbers 1 to 5: three cases need the activity and two need the view model,
 * and each does nothing while its target is null.
 */
package app.databinding2;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickHandler;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.PhoneNumberEditText;
import jp.co.oblato.fenleno.auth.login.LoginActivity;
import jp.co.oblato.fenleno.auth.signup.SignupActivity;
import jp.co.oblato.fenleno.auth.signup.SignupViewModel;
import jp.co.oblato.fenleno.auth.signup.email.EmailSignupActivity;
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction;
import app.di2.AppNavigator;
import agreeterms.ui.AppUtils;
import app.coroutine.CoroutineLauncher;
import app.dispatch2.SignupExceptionHandler;
import app.dispatch2.FetchConfigTaskKt;
import app.dispatch2.FetchTokenTaskKt;
import app.twitter.TwitterIntents;

/**
 * Implements ClickHandler; the five click listeners are each constructed with one of the numbers 1
 * to 5 that handleClick switches on.
 */
public final class SignupBinding2 extends SignupBinding implements ClickHandler {

        /**
         * Maps views found by id rather than by binding tag to slots 9 to 13, so mapBindings fills
         * a 14-slot array; of these, only slot 13 is used after mapping, as an argument to the
         * superclass constructor.
         */
        public static final SparseIntArray sViewsWithIds = new SparseIntArray();

        static {
            sViewsWithIds.put(R.id.header, 9);
            sViewsWithIds.put(R.id.signup_with_sms, 10);
            sViewsWithIds.put(R.id.methods_description, 11);
            sViewsWithIds.put(R.id.confirmation, 12);
            sViewsWithIds.put(R.id.toolbar, 13);
        }

        // inverse binding
        public final BindingChangeListener mCallback = new BindingChangeListener(this, 0);

        /**
         * The constructor's invalidateAll replaces this with 0x80. Bits 0x1 loading, 0x2 email,
         * 0x4 stepIndex, 0x8 submitEnabled and 0x10 termsAccepted come from LiveData callbacks,
         * 0x20 from setActivity, 0x40 from setViewModel and 0x80 from invalidateAll.
         * executeBindings also ORs higher bits into its local copy, and of those it reads 0x200.
         */
        public long mDirtyFlags = -1L;

        public final FrameLayout emailSignupLayout;

        public final FrameLayout smsSignupLayout;

        public final FrameLayout signupWithSmsLayout;

        public final TextView methodsDescriptionText;

        public final FrameLayout confirmationLayout;

        public final com.google.android.material.datepicker.m0_2 emailSignupClickListener;

        public final com.google.android.material.datepicker.m0_2 signupClickListener;

        public final com.google.android.material.datepicker.m0_2 methodsClickListener;

        public final com.google.android.material.datepicker.m0_2 smsClickListener;

        public final com.google.android.material.datepicker.m0_2 headerClickListener;

        public SignupBinding2(View _root, DataBindingComponent _bindingComponent) {
            // Slots 0 to 8 come from tagged views and slots 9 to 13 from sViewsWithIds; the
            // private constructor casts by these indexes, so the layout and the table must agree.
            this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 14, null, sViewsWithIds));
        }

        private SignupBinding2(View _root, DataBindingComponent _bindingComponent, Object[] bindings) {
            // Slots 2, 1, 3 and 13 go to the superclass constructor rather than being stored in
            // fields of this class.
            super(_bindingComponent, _root, (TextView) bindings[2], (PhoneNumberEditText) bindings[1],
                (MaterialButton) bindings[3], (MaterialToolbar) bindings[13]);
            this.titleText.setTag(null);
            final FrameLayout frameLayout0 = (FrameLayout) bindings[0];
            frameLayout0.setTag(null);
            this.emailSignupLayout = (FrameLayout) bindings[4];
            this.emailSignupLayout.setTag(null);
            this.smsSignupLayout = (FrameLayout) bindings[5];
            this.smsSignupLayout.setTag(null);
            this.signupWithSmsLayout = (FrameLayout) bindings[6];
            this.signupWithSmsLayout.setTag(null);
            this.methodsDescriptionText = (TextView) bindings[7];
            this.methodsDescriptionText.setTag(null);
            this.confirmationLayout = (FrameLayout) bindings[8];
            this.confirmationLayout.setTag(null);
            // These two views and titleText are superclass fields; their binding tags are cleared
            // like the local ones.
            this.phoneNumberInput.setTag(null);
            this.nextButton.setTag(null);
            setRootTag(_root);
            // listeners
            emailSignupClickListener = new com.google.android.material.datepicker.m0_2(this, 4, 2);
            signupClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 2);
            methodsClickListener = new com.google.android.material.datepicker.m0_2(this, 5, 2);
            smsClickListener = new com.google.android.material.datepicker.m0_2(this, 3, 2);
            headerClickListener = new com.google.android.material.datepicker.m0_2(this, 2, 2);
            // Leaves only bit 0x80 set and requests the first rebind, which attaches the listeners
            // and the text watcher.
            invalidateAll();
        }

    @Override
    public final void handleClick(final int value) {
        switch(value) {
            // Case 4 needs only the activity and hands an EmailSignupActivity intent to its
            // emailSignupLauncher; with no activity set the click is ignored.
            case 4: {
                final SignupActivity _checkedActivity = activity;
                boolean _b = _checkedActivity != null;  // checkedActivity != null
                if (_b) {
                    // activity is not null
                    Intent intent = new Intent(_checkedActivity, EmailSignupActivity.class);
                    _checkedActivity.emailSignupLauncher.launch(intent);
                }
                break;
            }
            case 1: {
                final SignupViewModel _checkedViewModel = viewModel;
                boolean _b = _checkedViewModel != null;  // checkedViewModel != null
                if (_b) {
                    // viewModel is not null
                    String phoneNumber = _checkedViewModel.email.getValue();
                    if (phoneNumber != null) {
                        // keep only the digits of the entered number
                        StringBuilder digits = new StringBuilder();
                        int length = phoneNumber.length();
                        // Example: "090-1234 5678" becomes "09012345678". Input with no digits
                        // gives an empty string, which is still sent. Character.isDigit also
                        // accepts non-ASCII digits such as full-width ones, and those are kept as
                        // they are.
                        for (int index = 0; index < length; index++) {
                            char character = phoneNumber.charAt(index);
                            if (Character.isDigit(character)) {
                                digits.append(character);
                            }
                        }
                        String digitsOnly = digits.toString();
                        // fetchTokenTask receives the stripped number captured at click time and
                        // runs in the view model's scope, paired with a SignupExceptionHandler
                        // built with code 2.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(_checkedViewModel),
                                new SignupExceptionHandler(_checkedViewModel, 2), null,
                                (scope, continuation) -> FetchTokenTaskKt.fetchTokenTask(_checkedViewModel, digitsOnly, (kotlin.coroutines.Continuation) continuation), 2);
                    }
                }
                break;
            }
            case 5: {
                final SignupActivity _checkedActivity = activity;
                boolean _b = _checkedActivity != null;  // checkedActivity != null
                if (_b) {
                    // activity is not null
                    LoginRequiredAction loginRequiredAction = (LoginRequiredAction) _checkedActivity.getIntent()
                            .getSerializableExtra("EXTRA_LOGIN_REQUIRED_ACTION");
                    // The cast requires the activity's core navigator to be an AppNavigator; any
                    // other type throws ClassCastException at click time.
                    AppNavigator navigator = (AppNavigator) _checkedActivity.getCoreNavigator();
                    Context context = navigator.context;
                    Intent intent = AppUtils.createIntent(context, "context", context, LoginActivity.class);
                    if (loginRequiredAction != null) {
                        intent.putExtra("EXTRA_LOGIN_REQUIRED_ACTION", loginRequiredAction);
                    }
                    _checkedActivity.loginLauncher.launch(intent);
                }
                break;
            }
            case 3: {
                final SignupActivity _checkedActivity = activity;
                boolean _b = _checkedActivity != null;  // checkedActivity != null
                if (_b) {
                    // activity is not null
                    Intent intent = TwitterIntents.createIntent(_checkedActivity, false);
                    _checkedActivity.twitterSignupLauncher.launch(intent);
                }
                break;
            }
            // Case 2 needs only the view model and starts fetchConfigTask with handler code 1; it
            // takes no input from the views.
            case 2: {
                final SignupViewModel _checkedViewModel = viewModel;
                boolean _b = _checkedViewModel != null;  // checkedViewModel != null
                if (_b) {
                    // viewModel is not null
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(_checkedViewModel),
                            new SignupExceptionHandler(_checkedViewModel, 1), null,
                            (scope, continuation) -> FetchConfigTaskKt.fetchConfigTask(_checkedViewModel, (kotlin.coroutines.Continuation) continuation), 2);
                }
                break;
            }
        }
    }

        @Override
        public final void setActivity(SignupActivity Activity) {
            this.activity = Activity;
            synchronized (this) {
                // Bit 0x20 is excluded from every executeBindings mask, so a new activity affects
                // only what the click cases read, not any view.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        @Override
        public final void setViewModel(SignupViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized (this) {
                // Bit 0x40 is in every LiveData mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view
                // model re-reads and re-registers all five LiveData.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
        }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears under the lock so a change arriving during binding leaves its bit
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignupViewModel viewModel = this.viewModel;
        int confirmationLayoutVisibility;
        String email;
        Integer stepIndex;
        boolean hasStepIndex;
        boolean submitEnabled;
        int titleTextVisibility;
        Drawable phoneNumberInputBackground;

        // 0xdf covers every bit except 0x20; when none is set, all values take their defaults and
        // no guarded write below runs, since each guard is a subset of 0xdf.
        if ((dirtyFlags & 0xdfL) != 0L) {

                if ((dirtyFlags & 0xc1L) != 0L) {
                        LiveData loadingData = viewModel != null ? viewModel.loading : null;
                        updateLiveDataRegistration(0, loadingData);
                        boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                        dirtyFlags |= loading ? 0x2000L : 0x1000L;
                        // Example: loading true makes confirmationLayout VISIBLE; false or a null
                        // value gives GONE.
                        confirmationLayoutVisibility = loading ? View.VISIBLE : View.GONE;
                } else {
                        confirmationLayoutVisibility = 0;
                }

                if ((dirtyFlags & 0xc2L) != 0L) {
                        LiveData emailData = viewModel != null ? viewModel.email : null;
                        updateLiveDataRegistration(1, emailData);
                        email = emailData != null ? (String) emailData.getValue() : null;
                } else {
                        email = null;
                }

                if ((dirtyFlags & 0xc4L) != 0L) {
                        LiveData stepIndexData = viewModel != null ? viewModel.stepIndex : null;
                        updateLiveDataRegistration(2, stepIndexData);
                        stepIndex = stepIndexData != null ? (Integer) stepIndexData.getValue() : null;
                        // safeUnbox maps a null index to 0, so null, 0 and negative values all
                        // count as no step; only a positive index sets bit 0x200 for the formatted
                        // label.
                        hasStepIndex = ViewDataBinding.safeUnbox(stepIndex) > 0;
                        dirtyFlags |= hasStepIndex ? 0x200L : 0x100L;
                } else {
                        hasStepIndex = false;
                        stepIndex = null;
                }

                if ((dirtyFlags & 0xc8L) != 0L) {
                        LiveData submitEnabledData = viewModel != null ? viewModel.submitEnabled : null;
                        updateLiveDataRegistration(3, submitEnabledData);
                        submitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? (Boolean) submitEnabledData.getValue() : null);
                } else {
                        submitEnabled = false;
                }

                if ((dirtyFlags & 0xd0L) != 0L) {
                        LiveData termsAcceptedData = viewModel != null ? viewModel.termsAccepted : null;
                        updateLiveDataRegistration(4, termsAcceptedData);
                        boolean termsAccepted = ViewDataBinding.safeUnbox(termsAcceptedData != null ? (Boolean) termsAcceptedData.getValue() : null);
                        if (termsAccepted) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        // Example: termsAccepted true hides titleText with INVISIBLE and gives the
                        // phone input bg_input_form; false or null shows titleText and uses
                        // bg_input_form_invalid.
                        titleTextVisibility = termsAccepted ? View.INVISIBLE : View.VISIBLE;
                        phoneNumberInputBackground = AppCompatResources.getDrawable(this.phoneNumberInput.getContext(),
                                termsAccepted ? R.drawable.bg_input_form : R.drawable.bg_input_form_invalid);
                } else {
                        titleTextVisibility = 0;
                        phoneNumberInputBackground = null;
                }
        } else {
                confirmationLayoutVisibility = 0;
                titleTextVisibility = 0;
                submitEnabled = false;
                hasStepIndex = false;
                phoneNumberInputBackground = null;
                email = null;
                stepIndex = null;
        }

        // Bit 0x200 is in this local copy only when the stepIndex branch above found a positive
        // index; for example stepIndex 3 is passed as the format argument of
        // action_register_sms_after.
        String nextButtonText = (dirtyFlags & 0x200L) != 0L
                ? this.nextButton.getResources().getString(R.string.action_register_sms_after, stepIndex)
                : null;
        // When stepIndex was re-read but is not positive, the plain action_register_sms label is
        // used. When stepIndex was not re-read, the label becomes null but is never written,
        // because the write below uses the same 0xc4 guard.
        if ((dirtyFlags & 0xc4L) != 0L) {
                if (!hasStepIndex) {
                        nextButtonText = this.nextButton.getResources().getString(R.string.action_register_sms);
                }
        } else {
                nextButtonText = null;
        }

        if ((dirtyFlags & 0xd0L) != 0L) {
                this.titleText.setVisibility(titleTextVisibility);
                ViewBindingAdapter.setBackground(this.phoneNumberInput, phoneNumberInputBackground);
        }
        // Bit 0x80 is set only by invalidateAll, so listeners and the text watcher are attached
        // once per full refresh. By the numbers they carry, emailSignupLayout gets case 2,
        // smsSignupLayout case 3, signupWithSmsLayout case 4, methodsDescriptionText case 5 and
        // nextButton case 1.
        if ((dirtyFlags & 0x80L) != 0L) {
                this.emailSignupLayout.setOnClickListener(headerClickListener);
                this.smsSignupLayout.setOnClickListener(smsClickListener);
                this.signupWithSmsLayout.setOnClickListener(emailSignupClickListener);
                this.methodsDescriptionText.setOnClickListener(methodsClickListener);
                TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, mCallback);
                this.nextButton.setOnClickListener(signupClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
                this.confirmationLayout.setVisibility(confirmationLayoutVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
                // The phone input shows the view model's email LiveData, the same value that case
                // 1 of handleClick strips to digits.
                TextViewBindingAdapter.setText(this.phoneNumberInput, email);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
                this.nextButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
                TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x20, which no executeBindings mask
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns 0x80 instead of ORing: pending LiveData bits are dropped, but 0x80 is in
                // every mask and forces all five values to be re-read.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots match updateLiveDataRegistration: 0 loading, 1 email, 2 stepIndex, 3
        // submitEnabled, 4 termsAccepted; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading(((MutableLiveData) object), fieldId);
            case 1 :
                return onChangeViewModelEmail(((MutableLiveData) object), fieldId);
            case 2 :
                return onChangeViewModelStepIndex(((MutableLiveData) object), fieldId);
            case 3 :
                return onChangeViewModelSubmitEnabled(((MutableLiveData) object), fieldId);
            case 4 :
                return onChangeViewModelTermsAccepted(((MutableLiveData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData ViewModelLoading, int fieldId) {
        // fieldId 0 signals a new LiveData value; marking the bit and returning true lets
        // ViewDataBinding schedule a rebind, and the handlers below repeat this with their own
        // bits.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepIndex(MutableLiveData ViewModelStepIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(MutableLiveData ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAccepted(MutableLiveData ViewModelTermsAccepted, int fieldId) {
        // Bit 0x10 recomputes both the titleText visibility and the phone input background.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 85 are the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (2 == variableId) {
            setActivity((SignupActivity) variable);
        }
        else if (85 == variableId) {
            setViewModel((SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
