/*
 * Binds the email-activation screen: four code-digit text views, an editable text field, a busy
 * overlay and two clickable views follow the view model's codeDigits, codeInput and isBusy
 * LiveData. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose masks match. The fragment and view model are kept for clicks: one click posts a signal to
 * the view model, and the other navigates from the fragment with a ResendEmailAction.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.FragmentKt;
import auth.ResendEmailAction;
import app.callback.ClickHandler;
import signal.Signal;
import app.ui.AndroidExtensionsKt;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.auth.validate.ActivateEmailFragment;
import jp.co.oblato.fenleno.auth.validate.ActivateEmailViewModel;

public final class ActivateEmailBinding2 extends ActivateEmailBinding implements ClickHandler {

	/**
	 * Maps the description view's id to slot 9 of the ten-slot array that mapBindings fills, so
	 * that view is found by id rather than by a binding tag.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.description, 9);
	}

	/**
	 * Installed on emailInput as its inverse-binding text listener, and only on a pass where the
	 * full-rebind bit 0x20 is set.
	 */
	public final BindingChangeListener emailWatcher = new BindingChangeListener(this, 2);

	// dirty flag bits: 0x1 codeDigits, 0x2 emailInput, 0x4 isBusy, 0x8 fragment, 0x10 viewModel, 0x20 all
	public long mDirtyFlags = -1L;

	public final TextView mboundView2;
	public final TextView mboundView3;
	public final TextView mboundView4;
	public final TextView mboundView5;
	public final TextView mboundView7;
	public final FrameLayout mboundView8;

	/**
	 * Both listeners are built once in the constructor and attached only on a full pass.
	 */
	public final com.google.android.material.datepicker.m0_2 mCallback15;
	public final com.google.android.material.datepicker.m0_2 mCallback16;

	public ActivateEmailBinding2(View root, DataBindingComponent bindingComponent) {
		// Asks mapBindings for ten view slots: 0 root ConstraintLayout, 1 contentLayout, 2 to 5
		// the digit views, 6 emailInput, 7 and 8 the other bound views, and 9 the description.
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
	}

	private ActivateEmailBinding2(View root, DataBindingComponent bindingComponent, Object[] views) {
		// Slots 6 and 1 become the base class's emailInput and contentLayout. A layout with a
		// different view type in any slot fails on these casts with a ClassCastException.
		super(bindingComponent, root, (EditText) views[6], (LinearLayout) views[1]);
		final TextView f_description = (TextView) views[9];
		((ConstraintLayout) views[0]).setTag(null);
		this.mboundView2 = (TextView) views[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) views[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (TextView) views[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (TextView) views[5];
		this.mboundView5.setTag(null);
		this.mboundView7 = (TextView) views[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (FrameLayout) views[8];
		this.mboundView8.setTag(null);
		this.emailInput.setTag(null);
		this.contentLayout.setTag(null);
		setRootTag(root);
		mCallback15 = new com.google.android.material.datepicker.m0_2(this, 1, 2);
		mCallback16 = new com.google.android.material.datepicker.m0_2(this, 2, 2);
		// Sets the full-rebind bit so the first executeBindings fills every view and attaches the
		// listeners and the text watcher.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Replaces the flags instead of ORing them, because 0x20 alone passes every mask
			// tested in executeBindings.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending work, including the 0x20 left by invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Id 26 goes to setFragment and id 85 goes to setViewModel. Any other id returns false, so
		// the caller knows this layout has no such variable.
		if (26 == variableId) {
			setFragment((ActivateEmailFragment) variable);
		}
		else if (85 == variableId) {
			setViewModel((ActivateEmailViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setFragment(ActivateEmailFragment Fragment) {
		// Bit 0x8 appears in no mask in executeBindings; this.fragment is read only when a click
		// arrives.
		this.fragment = Fragment;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public final void setViewModel(ActivateEmailViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// Bit 0x10 is part of all three LiveData masks, so a new view model re-registers
			// codeDigits, codeInput and isBusy and refreshes every bound view.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object,
										  int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration: 0 codeDigits, 1 codeInput,
		// 2 isBusy. Each handler sets its bit only for fieldId 0, and a true result marks the
		// binding for a rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelCodeDigits((MutableLiveData) object, fieldId);
			case 1 :
				return onChangeViewModelEmailInput((MutableLiveData) object, fieldId);
			case 2 :
				return onChangeViewModelIsBusy((MutableLiveData) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelCodeDigits(MutableLiveData ViewModelCodeDigits, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelEmailInput(MutableLiveData ViewModelEmailInput, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsBusy(MutableLiveData ViewModelIsBusy, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and zeroing under the lock means a change that arrives during the pass sets
			// fresh bits and is handled by a later pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ActivateEmailViewModel viewModel = this.viewModel;
		String codeDigit0;
		String codeDigit1;
		String codeDigit2;
		String codeDigit3;
		String viewModelEmailInput;
		int busyVisibility;

		// 0x37 covers the three LiveData bits, the view model bit and the full bit. For example,
		// setFragment alone leaves only 0x8, which fails every mask, so that pass changes no view.
		if ((dirtyFlags & 0x37L) != 0L) {
			String[] viewModelCodeDigits = null;
			if ((dirtyFlags & 0x31L) != 0L) {
				LiveData<String[]> codeDigitsData = viewModel != null ? viewModel.codeDigits : null;
				// Registering slot 0 with the current LiveData, or with null when there is no view
				// model, switches the observed source so a replaced view model stops driving the
				// digits.
				updateLiveDataRegistration(0, codeDigitsData);
				viewModelCodeDigits = codeDigitsData != null ? codeDigitsData.getValue() : null;
			}
			if (viewModelCodeDigits != null) {
				// getFromArray returns null for an index past the end. With the array {"1","2"},
				// the first two digit views show 1 and 2 and the last two are left empty.
				codeDigit0 = ViewDataBinding.getFromArray(viewModelCodeDigits, 0);
				codeDigit3 = ViewDataBinding.getFromArray(viewModelCodeDigits, 3);
				codeDigit1 = ViewDataBinding.getFromArray(viewModelCodeDigits, 1);
				codeDigit2 = ViewDataBinding.getFromArray(viewModelCodeDigits, 2);
			} else {
				codeDigit0 = null;
				codeDigit1 = null;
				codeDigit2 = null;
				codeDigit3 = null;
			}

			if ((dirtyFlags & 0x32L) != 0L) {
				LiveData<String> emailInputData = viewModel != null ? viewModel.codeInput : null;
				updateLiveDataRegistration(1, emailInputData);
				viewModelEmailInput = emailInputData != null ? emailInputData.getValue() : null;
			} else {
				viewModelEmailInput = null;
			}

			long busyFlags = dirtyFlags & 0x34L;
			if (busyFlags != 0L) {
				LiveData<Boolean> isBusyData = viewModel != null ? viewModel.isBusy : null;
				updateLiveDataRegistration(2, isBusyData);
				// safeUnbox turns a null Boolean into false, so a missing isBusy value hides the
				// overlay with GONE.
				boolean viewModelIsBusy = ViewDataBinding.safeUnbox(isBusyData != null ? isBusyData.getValue() : null);
				if (busyFlags != 0L) {
					dirtyFlags |= viewModelIsBusy ? 0x80L : 0x40L;
				}
				busyVisibility = viewModelIsBusy ? View.VISIBLE : View.GONE;
			} else {
				// This default of 0 is never applied, because setVisibility runs only under the
				// same 0x34 mask.
				busyVisibility = 0;
			}
		} else {
			busyVisibility = 0;
			codeDigit2 = null;
			viewModelEmailInput = null;
			codeDigit0 = null;
			codeDigit3 = null;
			codeDigit1 = null;
		}
		if ((dirtyFlags & 0x31L) != 0L) {
			TextViewBindingAdapter.setText(this.mboundView2, codeDigit0);
			TextViewBindingAdapter.setText(this.mboundView3, codeDigit1);
			TextViewBindingAdapter.setText(this.mboundView4, codeDigit2);
			TextViewBindingAdapter.setText(this.mboundView5, codeDigit3);
		}
		if ((dirtyFlags & 0x20L) != 0L) {
			this.mboundView7.setOnClickListener(mCallback16);
			TextViewBindingAdapter.setTextWatcher(emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailWatcher);
			this.contentLayout.setOnClickListener(mCallback15);
		}
		if ((dirtyFlags & 0x34L) != 0L) {
			this.mboundView8.setVisibility(busyVisibility);
		}
		// The view model's codeInput value is written into emailInput only when that LiveData or
		// the view model changed. TextViewBindingAdapter.setText skips identical text, so the
		// watcher's own edits do not loop back.
		if ((dirtyFlags & 0x32L) != 0L) {
			TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInput);
		}
	}

	@Override
	public final void handleClick(int sourceId) {
		// mCallback15 is built with 1 and set on contentLayout; mCallback16 is built with 2 and set
		// on mboundView7.
		switch(sourceId) {
			case 1: {
				ActivateEmailViewModel viewModel = this.viewModel;
				if (viewModel != null) {
					// With no view model the click is dropped.
					viewModel.activateEvent.setValue(Signal.INSTANCE);
				}
				break;
			}
			case 2: {
				ActivateEmailFragment fragment = this.fragment;
				if (fragment != null) {
					// The email is read from the fragment's args at click time, wrapped in a
					// ResendEmailAction and navigated to through the fragment's NavController.
					String email = fragment.args.getValue().getEmail();
					ResendEmailAction action = new ResendEmailAction(email);
					AndroidExtensionsKt.navigateToDirections(FragmentKt.findNavController(fragment), action);
				}
				break;
			}
		}
	}
}
