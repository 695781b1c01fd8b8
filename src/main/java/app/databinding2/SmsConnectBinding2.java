/*
 * Binds the SMS connect screen: a phone number field, a status text view and a register button
 * follow the view model's countdown, phoneInput, connectEnabled and phoneValidFlag LiveData.
 * Changes only set bits in mDirtyFlags. executeBindings clears those bits under the lock and
 * updates just the views tied to them. While the countdown is above zero the button shows a
 * formatted countdown label, and otherwise a plain one. A button click reads the current phone
 * input and starts SmsTokenRequest in the view model's coroutine scope.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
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

import app.accountsettings.SmsTokenRequestKt;
import app.callback.ClickHandler;
import app.core.ViewModelExceptionHandler;
import app.coroutine.CoroutineLauncher;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.PhoneNumberEditText;
import jp.co.oblato.fenleno.auth.accountsettings.SmsConnectViewModel;

public final class SmsConnectBinding2 extends SmsConnectBinding implements ClickHandler {

	/**
	 * Installed on phoneNumberInput as its inverse-binding text listener, and only on a full pass.
	 */
	public final BindingChangeListener inputWatcher = new BindingChangeListener(this, 9);

	// dirty flag bits: 0x1 countdown, 0x2 input, 0x4 smsEnabled, 0x8 smsInvalid, 0x10 viewModel, 0x20 all
	public long mDirtyFlags = -1L;

	public final TextView mboundView2;

	public final MaterialButton mboundView3;

	/**
	 * The only click listener, placed on the register button, which is why handleClick does not
	 * branch on its source id.
	 */
	public final com.google.android.material.datepicker.m0_2 mCallback17;

	public SmsConnectBinding2(View root, DataBindingComponent bindingComponent) {
		// Four view slots with no id map: 0 root, 1 phoneNumberInput, 2 status text, 3 register
		// button.
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	}

	private SmsConnectBinding2(View root, DataBindingComponent bindingComponent, Object[] views) {
		super(bindingComponent, root, (PhoneNumberEditText) views[1]);
		((View) views[0]).setTag(null);
		this.mboundView2 = (TextView) views[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (MaterialButton) views[3];
		this.mboundView3.setTag(null);
		this.phoneNumberInput.setTag(null);
		setRootTag(root);
		mCallback17 = new com.google.android.material.datepicker.m0_2(this, 1, 2);
		// Starts with the full bit 0x20, so the first pass fills every view and attaches the
		// listener and the watcher.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only id 85 is accepted; every other id returns false.
		if (85 == variableId) {
			setViewModel((SmsConnectViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(SmsConnectViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// 0x10 is in all four LiveData masks, so a new view model re-registers every source
			// and refreshes every view.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object,
										  int fieldId) {
		// localFieldId is the slot used in updateLiveDataRegistration: 0 countdown, 1 phoneInput,
		// 2 connectEnabled, 3 phoneValidFlag. Each handler sets its bit only for fieldId 0.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelCountdown((MutableLiveData) object, fieldId);
			case 1 :
				return onChangeViewModelInput((MutableLiveData) object, fieldId);
			case 2 :
				return onChangeViewModelSmsEnabled((MutableLiveData) object, fieldId);
			case 3 :
				return onChangeViewModelSmsInvalid((MutableLiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelCountdown(MutableLiveData ViewModelCountdown, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelInput(MutableLiveData ViewModelInput, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSmsEnabled(MutableLiveData ViewModelSmsEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSmsInvalid(MutableLiveData ViewModelSmsInvalid, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		SmsConnectViewModel viewModel = this.viewModel;
		Integer viewModelCountdown;
		boolean countdownRunning;
		String viewModelInput;
		boolean smsEnabled;
		int statusVisibility;
		Drawable inputBackground;

		// 0x3f is every input bit. When none is set, the defaults in the else branch are never
		// written, because each view update below has its own mask.
		if ((dirtyFlags & 0x3fL) != 0L) {
			long countdownFlags = dirtyFlags & 0x31L;
			if (countdownFlags != 0L) {
				LiveData<Integer> countdownData = viewModel != null ? viewModel.countdown : null;
				updateLiveDataRegistration(0, countdownData);
				viewModelCountdown = countdownData != null ? countdownData.getValue() : null;
				// safeUnbox maps a null countdown to 0, so a missing value counts as not running.
				// A value of 30 counts as running, and 0 counts as stopped.
				countdownRunning = ViewDataBinding.safeUnbox(viewModelCountdown) > 0;
				if (countdownFlags != 0L) {
					// The 0x200 bit picks the formatted label below. It is set only when the
					// countdown or the view model changed.
					dirtyFlags |= countdownRunning ? 0x200L : 0x100L;
				}
			} else {
				countdownRunning = false;
				viewModelCountdown = null;
			}

			if ((dirtyFlags & 0x32L) != 0L) {
				LiveData<String> inputData = viewModel != null ? viewModel.phoneInput : null;
				updateLiveDataRegistration(1, inputData);
				viewModelInput = inputData != null ? inputData.getValue() : null;
			} else {
				viewModelInput = null;
			}

			if ((dirtyFlags & 0x34L) != 0L) {
				LiveData<Boolean> smsEnabledData = viewModel != null ? viewModel.connectEnabled : null;
				updateLiveDataRegistration(2, smsEnabledData);
				// A null connectEnabled unboxes to false, so the button stays disabled until the
				// view model supplies true.
				smsEnabled = ViewDataBinding.safeUnbox(smsEnabledData != null ? smsEnabledData.getValue() : null);
			} else {
				smsEnabled = false;
			}

			long smsInvalidFlags = dirtyFlags & 0x38L;
			if (smsInvalidFlags != 0L) {
				LiveData<Boolean> smsInvalidData = viewModel != null ? viewModel.phoneValidFlag : null;
				updateLiveDataRegistration(3, smsInvalidData);
				boolean smsInvalid = ViewDataBinding.safeUnbox(smsInvalidData != null ? smsInvalidData.getValue() : null);
				if (smsInvalidFlags != 0L) {
					if (smsInvalid) {
						dirtyFlags |= 0x80L;
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x400L;
					}
				}
				// When phoneValidFlag is true, the status text is hidden with INVISIBLE, which
				// keeps its space, and the input gets bg_input_form. When the flag is false or
				// null, the status shows and bg_input_form_invalid is used.
				statusVisibility = smsInvalid ? View.INVISIBLE : View.VISIBLE;
				inputBackground = AppCompatResources.getDrawable(phoneNumberInput.getContext(),
						smsInvalid ? R.drawable.bg_input_form : R.drawable.bg_input_form_invalid);
			} else {
				statusVisibility = 0;
				inputBackground = null;
			}
		} else {
			statusVisibility = 0;
			smsEnabled = false;
			countdownRunning = false;
			inputBackground = null;
			viewModelInput = null;
			viewModelCountdown = null;
		}

		// the button shows the remaining countdown while it runs, the plain label otherwise
		String registerText = (dirtyFlags & 0x200L) != 0L
				? mboundView3.getResources().getString(R.string.action_register_sms_after, viewModelCountdown)
				: null;
		// Traced: countdown 30 after a change sets 0x200, so the formatted label with 30 is kept.
		// Countdown 0 leaves 0x200 clear, so registerText starts null and the plain label replaces
		// it. With neither bit dirty, the text stays null and is never applied.
		long textFlags = dirtyFlags & 0x31L;
		if (textFlags != 0L) {
			if (!countdownRunning) {
				registerText = mboundView3.getResources().getString(R.string.action_register_sms);
			}
		} else {
			registerText = null;
		}

		if ((dirtyFlags & 0x38L) != 0L) {
			this.mboundView2.setVisibility(statusVisibility);
			// The drawable was resolved with phoneNumberInput's own context, so it follows that
			// view's theme.
			ViewBindingAdapter.setBackground(this.phoneNumberInput, inputBackground);
		}
		if ((dirtyFlags & 0x34L) != 0L) {
			this.mboundView3.setEnabled(smsEnabled);
		}
		if ((dirtyFlags & 0x20L) != 0L) {
			// The click listener and the text watcher are attached only on a full pass, not on
			// every rebind.
			this.mboundView3.setOnClickListener(mCallback17);
			TextViewBindingAdapter.setTextWatcher(phoneNumberInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputWatcher);
		}
		if (textFlags != 0L) {
			TextViewBindingAdapter.setText(this.mboundView3, registerText);
		}
		if ((dirtyFlags & 0x32L) != 0L) {
			// setText skips identical text, so edits reported by the watcher do not bounce back
			// into the field.
			TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelInput);
		}
	}

	@Override
	public final void handleClick(int sourceId) {
		SmsConnectViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			// The input is read at click time. A null value, or a missing view model, makes the
			// click do nothing.
			String input = (String) viewModel.phoneInput.getValue();
			if (input != null) {
				// viewModelScope is cancelled when the view model is cleared, which ends the
				// launched request with it. The block ignores its scope and passes the view model,
				// the captured input and the continuation to SmsTokenRequest.
				CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelExceptionHandler(viewModel), null, (scope, continuation) -> SmsTokenRequestKt.SmsTokenRequest(viewModel, input, (kotlin.coroutines.Continuation) continuation), 2);
			}
		}
	}
}
