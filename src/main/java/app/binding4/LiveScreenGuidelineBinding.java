/*
 * Binds a live-screen layout without the settings include, positioning the surface container by
 * whether the live view model reports a broadcast. setLiveViewModel stores the model, sets flag 16
 * and requests a rebind. executeBindings then reads isBroadcastLive, registers it as observer slot
 * 0 and sets a constraint margin on the surface container. Later changes to that LiveData set flag
 * 1 through onFieldChange. The audio-settings and broadcaster setters only store their values.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.gift.GiftEffectsView;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.SurfaceContainerView;
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LiveScreenGuidelineBinding extends LiveScreenBinding {

	// constant --------------------------------------------------

	public static final SparseIntArray viewIds;

	// constant 静的初期化 --------------------------------------------------

	static {
		// Each entry gives a view id its slot in the array mapBindings returns. Slots 0 and 1 are
		// not listed, so the root layout and the surface container come from their binding tags.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.guideline, 2);
		viewIds.put(R.id.gift_effects_left_view, 3);
		viewIds.put(R.id.gift_effects_view, 4);
		viewIds.put(R.id.gift_effects_right_view, 5);
		viewIds.put(R.id.nav_host, 6);
	}

	// field --------------------------------------------------

	public long dirtyFlags = -1;

	// constructor --------------------------------------------------

	public LiveScreenGuidelineBinding(View _root, DataBindingComponent _bindingComponent) {

		this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, viewIds));
	}

	private LiveScreenGuidelineBinding(View _root, DataBindingComponent _bindingComponent, Object[] bindings) {

		// Null goes in for the settings include, so the inherited layoutLiveSetting stays null and
		// no method in this class touches it.
		super(_bindingComponent, _root, (BroadcasterSettingsBinding) null, (View) bindings[3], (View) bindings[5], (GiftEffectsView) bindings[4], (SurfaceContainerView) bindings[1]);
		// the guideline and the nav host are only cast, no field keeps them
		Guideline guideline = (Guideline) bindings[2];
		FragmentContainerView navHost = (FragmentContainerView) bindings[6];

		((ConstraintLayout) bindings[0]).setTag(null);
		// The binding tags on the root layout and the surface container are cleared once mapping
		// has used them, then setRootTag records this binding on the root.
		surfaceContainer.setTag(null);
		setRootTag(_root);

		// Replaces the initial -1 with flag 32 alone, so the first executeBindings applies the
		// margin with whatever model is present, null included.
		invalidateAll();
	}

	// override --------------------------------------------------

	@Override
	public void executeBindings() {
		long _dirtyFlags;
		// Copy and clear the flags under the lock, so a setter that runs during this pass leaves a
		// fresh flag for the next pass instead of losing it.
		synchronized (this) {
			_dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		int _localVar0 = 0x00000000;

		LiveViewModel _liveViewModel = liveViewModel;

		// Mask 0b110001 combines flags 1, 16 and 32: isBroadcastLive changed, a new live view
		// model was set, or everything was invalidated.
		if ((_dirtyFlags & 0b110001L) != 0L) {

			LiveData _liveViewModelIsBroadcastLive = null;
			if (_liveViewModel != null) {

				_liveViewModelIsBroadcastLive = _liveViewModel.isBroadcastLive;
			}
			updateLiveDataRegistration(0, _liveViewModelIsBroadcastLive);
			// safeUnbox turns a null model, a null LiveData or a null value into false, so missing
			// data counts as not broadcasting.
			boolean _localVarIsBroadcastLiveData0 = ViewDataBinding.safeUnbox(_liveViewModelIsBroadcastLive != null ? (Boolean) _liveViewModelIsBroadcastLive.getValue() : null);

			if ((_dirtyFlags & 0b110001L) != 0L) {
				_dirtyFlags |= _localVarIsBroadcastLiveData0 ? 0b10000000L : 0b1000000L;
			}
			// Example: when isBroadcastLive is false, the guideline id becomes the last argument
			// to setConstraintMargin; when it is true, the value stays 0.
			if (!_localVarIsBroadcastLiveData0) {
				_localVar0 = R.id.guideline;
			}
		}

		if ((_dirtyFlags & 0b110001L) != 0L) {

			{
				SurfaceContainerView receiver = surfaceContainer;
				Intrinsics.checkNotNullParameter(receiver, "<this>");
				ViewExtensions.setConstraintMargin(receiver, 7, 7, _localVar0);
			}
		}
	}

	@Override
	public void setLiveViewModel(@Nullable LiveViewModel _liveViewModel) {

		this.liveViewModel = _liveViewModel;
		synchronized (this) {
			// Flag 16 is part of the executeBindings mask, so a new model always reapplies the
			// margin on the next pass.
			dirtyFlags |= 16;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 32;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		switch (localFieldId) {
			case 0: {
				// Slot 0 is the isBroadcastLive LiveData registered in executeBindings. A change
				// sets flag 1 and returns true, which makes the binding schedule a rebind.
				return onChangeLiveViewModelIsBroadcastLive((MutableLiveData<Boolean>) object, fieldId);
			}
			case 1: {
				return onChangeBroadcaster((BroadcasterSettingsBinding) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeLiveViewModelIsBroadcastLive(MutableLiveData<Boolean> _liveViewModelIsBroadcastLive, int fieldId) {

		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeBroadcaster(BroadcasterSettingsBinding _broadcaster, int fieldId) {

		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {

		boolean variableSet = true;
		if (6 == variableId) {
			setAudioSettings((AudioSettingsViewModel) variable);
		} else if (9 == variableId) {
			setBroadcaster((BroadcasterViewModel) variable);
		} else if (85 == variableId) {
			setLiveViewModel((LiveViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setAudioSettings(@Nullable AudioSettingsViewModel _audioSettings) {

		this.audioSettingsViewModel = _audioSettings;
	}

	@Override
	public void setBroadcaster(@Nullable BroadcasterViewModel _broadcaster) {

		this.broadcasterViewModel = _broadcaster;
	}
}
