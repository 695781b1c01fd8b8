/*
 * Drives a message input dialog from FollowMessageDialogViewModel: three LiveData values feed the
 * edit text, a trimmed-length counter, an error label, the input background and whether the submit
 * button is enabled. onFieldChange sets one dirty bit per changed field, setViewModel and
 * invalidateAll set wider bits, and executeBindings clears the bits and refreshes only the views
 * whose mask matches. Listeners and the text watcher are attached only on a full rebind. Clicks
 * post an event or launch the submit coroutine in the view model's scope.
 */
package app.binding.user;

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

import app.databinding2.BindingChangeListener;
import kotlin.Unit;
import app.coroutine.CoroutineLauncher;
import app.dialog.followmessage.FollowMessageSubmitCoroutine;
import app.core.ViewModelExceptionHandler;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel;

import listener.ClickHandler;

public final class FollowMessageInputBindingImpl extends FollowMessageDialogBinding implements ClickHandler {
    public final m0_2 clearClickListener;
    public final m0_2 submitClickListener;
    public final MaterialButton clearButton;
    public final TextView counterText;
    // Bits: 1 message input, 2 hasMessage, 4 sendStatus, 8 view model, 16 full rebind.
    public long dirtyFlags;
    public final TextView errorText;
    public final MaterialButton submitButton;
    /**
     * Passed to the edit text as the inverse-binding listener for its text attribute, so user
     * edits can flow back. It is set up only on a full rebind.
     */
    public final BindingChangeListener textWatcher;

    public FollowMessageInputBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // Six slots: 0 root layout, 1 counter, 2 edit text (handed to the superclass), 3 error
        // label, 4 clear button, 5 submit button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private FollowMessageInputBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (EditText) bindings[2]);
        this.textWatcher = new BindingChangeListener(this, 12);
        // Every bit is set until invalidateAll below narrows the flags to 16. Every
        // executeBindings mask includes 16, so the first pass sets every view.
        this.dirtyFlags = -1;
        this.messageEditText.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        TextView textView = (TextView) bindings[1];
        this.counterText = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) bindings[3];
        this.errorText = textView2;
        textView2.setTag((Object) null);
        MaterialButton materialButton = (MaterialButton) bindings[4];
        this.clearButton = materialButton;
        materialButton.setTag((Object) null);
        MaterialButton materialButton2 = (MaterialButton) bindings[5];
        this.submitButton = materialButton2;
        materialButton2.setTag((Object) null);
        setRootTag(view);
        // The second arguments 1 and 2 are the ids that onClick switches on.
        this.clearClickListener = new m0_2(this, 1, 4);
        this.submitClickListener = new m0_2(this, 2, 4);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // Id 1 posts Unit to the view model's sendEvent. Nothing happens without a view model.
        if (i == 1) {
            FollowMessageDialogViewModel followMessageDialogViewModel = this.viewModel;
            if (followMessageDialogViewModel != null) {
                followMessageDialogViewModel.sendEvent.setValue(Unit.INSTANCE);
            }
        } else if (i == 2) {
            FollowMessageDialogViewModel followMessageDialogViewModel2 = this.viewModel;
            boolean z;
            if (followMessageDialogViewModel2 != null) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // Submitting needs both a view model and a target id. If either is null, the click
                // is ignored.
                Integer targetId = followMessageDialogViewModel2.targetId;
                if (targetId != null) {
                    int intValue = targetId;
                    // Runs in the view model's viewModelScope with its exception handler, so the
                    // coroutine is cancelled when the view model is cleared.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(followMessageDialogViewModel2), new ViewModelExceptionHandler(followMessageDialogViewModel2), null, new FollowMessageSubmitCoroutine(followMessageDialogViewModel2, intValue, null), 2);
                }
            }
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // These local field ids match the updateLiveDataRegistration calls in executeBindings: 0
        // messageInput, 1 hasMessage, 2 sendStatus. Unknown ids return false.
        if (i == 0) {
            return onChangeViewModelMessageInput((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelHasMessage((LiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModelSendStatus((MutableLiveData) obj, i2);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 85, the id that setViewModel notifies, is accepted.
        if (85 != i) {
            return false;
        }
        setViewModel((FollowMessageDialogViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(FollowMessageDialogViewModel followMessageDialogViewModel) {
        this.viewModel = followMessageDialogViewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new view model re-reads all three LiveData
            // values but does not reattach listeners.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 16, the full-rebind bit, which every section of
            // executeBindings checks.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    private boolean onChangeViewModelMessageInput(MutableLiveData<String> mutableLiveData, int i) {
        // Only change id 0 marks the field dirty. Returning true tells the binding to schedule a
        // rebind. The two handlers below follow the same rule for bits 2 and 4.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelHasMessage(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSendStatus(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z2;
        int i;
        Drawable drawable;
        String str;
        String str2;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FollowMessageDialogViewModel followMessageDialogViewModel = this.viewModel;
        // 31 covers every bit from 1 to 16. When none is set, no view is touched.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                MutableLiveData<String> mutableLiveData = followMessageDialogViewModel != null ? followMessageDialogViewModel.messageInput : null;
                updateLiveDataRegistration(0, mutableLiveData);
                str2 = mutableLiveData != null ? mutableLiveData.getValue() : null;
                String trimmed = str2 != null ? str2.trim() : null;
                // The counter counts trimmed characters against a fixed limit of 50, while the
                // edit text receives the untrimmed value. For example, input "  hi " gives 2, and
                // a null value gives 0.
                int length = trimmed != null ? trimmed.length() : 0;
                str = this.counterText.getResources().getString(R.string.text_counter, length, 50);
            } else {
                str2 = null;
                str = null;
            }
            if ((j & 26) != 0) {
                LiveData<Boolean> liveData = followMessageDialogViewModel != null ? followMessageDialogViewModel.hasMessage : null;
                updateLiveDataRegistration(1, liveData);
                // safeUnbox turns null into false, so without a view model the invalid background
                // and the error label are shown.
                boolean z = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((j & 26) != 0) {
                    if (z) {
                        j = j | 64 | 256;
                    } else {
                        j = j | 32 | 128;
                    }
                }
                // The error text is hidden while the input is valid.
                i = z ? 4 : 0;
                // The same flag picks bg_input_form when true and bg_input_form_invalid otherwise.
                // The 4 above is View.INVISIBLE, so the hidden label keeps its layout space.
                drawable = AppCompatResources.getDrawable(this.messageEditText.getContext(), z ? R.drawable.bg_input_form : R.drawable.bg_input_form_invalid);
            } else {
                i = 0;
                drawable = null;
            }
            if ((j & 28) != 0) {
                MutableLiveData<Boolean> mutableLiveData2 = followMessageDialogViewModel != null ? followMessageDialogViewModel.sendStatus : null;
                updateLiveDataRegistration(2, mutableLiveData2);
                // A null sendStatus unboxes to false, which leaves the submit button disabled.
                z2 = ViewDataBinding.safeUnbox(mutableLiveData2 != null ? mutableLiveData2.getValue() : null);
            } else {
                z2 = false;
            }
        } else {
            z2 = false;
            str2 = null;
            str = null;
            i = 0;
            drawable = null;
        }
        if ((j & 26) != 0) {
            ViewBindingAdapter.setBackground(this.messageEditText, drawable);
            this.errorText.setVisibility(i);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.messageEditText, str2);
            TextViewBindingAdapter.setText(this.counterText, str);
        }
        if ((j & 16) != 0) {
            // The three plain watcher callbacks are null. Only the inverse-binding listener is
            // set, once per full rebind.
            TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, null, this.textWatcher);
            this.clearButton.setOnClickListener(this.clearClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((j & 28) != 0) {
            this.submitButton.setEnabled(z2);
        }
    }
}
