/*
 * Binds the start-live screen to a StartLiveViewModel. The setter stores the model, sets flag 4
 * and requests a rebind. executeBindings reads checkLiveData and titleLiveData, registering them
 * as observer slots 0 and 1. The check value drives the progress bar's visibility, and the title
 * string goes to loadProfileImage for the audio-only view. Click listeners are attached only on a
 * full invalidation, and onClick flips the ranking toggle when the model allows it.
 */
package app.binding4;

import android.opengl.GLSurfaceView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.BindingListener;
import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView;
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StartLiveScreenBinding extends StartLiveBinding implements BindingListener {

	// constant --------------------------------------------------

	public static final SparseIntArray viewIds;

	// constant 静的初期化 --------------------------------------------------

	static {
		// viewIds fills slots 4 to 13. Slots 0 to 3 (root, overlay, audio-only view, progress bar)
		// come from binding tags, which the constructor then clears.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.ic_close, 4);
		viewIds.put(R.id.cardview, 5);
		viewIds.put(R.id.camera_preview, 6);
		viewIds.put(R.id.compose_header, 7);
		viewIds.put(R.id.compose_start_live, 8);
		viewIds.put(R.id.ic_close_full_screen, 9);
		viewIds.put(R.id.composeView, 10);
		viewIds.put(R.id.compose_settings, 11);
		viewIds.put(R.id.compose_live_switch, 12);
		viewIds.put(R.id.compose_live_caution_share, 13);
	}

	// field --------------------------------------------------

	public long dirtyFlags = -1;

	/**
	 * Attached to overlayView, not closeImage. Its second constructor argument, 2, is one of the
	 * ids onClick switches on.
	 */
	public final com.google.android.material.datepicker.m0_2 closeClickListener;

	/**
	 * Attached to rootLayout. Its second argument, 1, matches onClick's other case.
	 */
	public final com.google.android.material.datepicker.m0_2 rootClickListener;

	/**
	 * Kept only in this subclass, because StartLiveBinding has no progress bar field. Its
	 * visibility follows checkLiveData.
	 */
	public final ProgressBar progressBar;

	// constructor --------------------------------------------------

	public StartLiveScreenBinding(View _root, DataBindingComponent _bindingComponent) {

		this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 14, null, viewIds));
	}

	private StartLiveScreenBinding(View _root, DataBindingComponent _bindingComponent, Object[] bindings) {

		super(_bindingComponent, _root, (GLSurfaceView) bindings[6], (CardView) bindings[5], (ComposeView) bindings[7], (ComposeView) bindings[13], (ComposeView) bindings[12], (ComposeView) bindings[11], (ComposeView) bindings[8], (ComposeView) bindings[10], (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ImageView) bindings[9], (AudioOnlyView) bindings[2], (View) bindings[1]);

		rootLayout.setTag(null);
		progressBar = ((ProgressBar) bindings[3]);
		progressBar.setTag(null);
		audioOnlyView.setTag(null);
		overlayView.setTag(null);
		setRootTag(_root);

		closeClickListener = new com.google.android.material.datepicker.m0_2(this, 2, 7);
		rootClickListener = new com.google.android.material.datepicker.m0_2(this, 1, 7);

		// Sets flag 8 alone, which every mask in executeBindings includes. The first pass
		// therefore attaches the listeners and reads both LiveData.
		invalidateAll();
	}

	// override --------------------------------------------------

	@Override
	public final void onClick(int _sourceId) {

		// Both cases behave the same. Example: with rankingToggleFlow true and rankingToggle true,
		// rankingToggle becomes false and toggleComments runs. With no model, or with
		// rankingToggleFlow false, the click does nothing.
		switch (_sourceId) {
			case 2: {
				StartLiveViewModel _startLiveViewModel = startLiveViewModel;
				if ((_startLiveViewModel != null) && _startLiveViewModel.rankingToggleFlow.getValue()) {
					MutableStateFlow<Boolean> rankingToggle = _startLiveViewModel.rankingToggle;
					rankingToggle.setValue(!rankingToggle.getValue());
					_startLiveViewModel.toggleComments();
				}
				break;
			}
			case 1: {
				StartLiveViewModel _startLiveViewModel = startLiveViewModel;
				if ((_startLiveViewModel != null) && _startLiveViewModel.rankingToggleFlow.getValue()) {
					MutableStateFlow<Boolean> rankingToggle = _startLiveViewModel.rankingToggle;
					rankingToggle.setValue(!rankingToggle.getValue());
					_startLiveViewModel.toggleComments();
				}
				break;
			}
		}
	}

	@Override
	public void setStartLiveViewModel(@Nullable StartLiveViewModel _startLiveViewModel) {

		this.startLiveViewModel = _startLiveViewModel;
		synchronized (this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long _dirtyFlags;
		// Copy and clear under the lock, so flags set by a setter or LiveData change during this
		// pass survive into the next one.
		synchronized (this) {
			_dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		String _localVarTitleLiveData1 = null;
		int _localVarDynamicUtilToVisibilityCheckLiveData2 = 0;

		StartLiveViewModel _startLiveViewModel = startLiveViewModel;

		if ((_dirtyFlags & 0b1111L) != 0L) {

			// Mask 0b1101 combines flags 1, 4 and 8: the check LiveData changed, a new model was
			// set, or everything was invalidated. A title change alone skips this block.
			if ((_dirtyFlags & 0b1101L) != 0L) {

				LiveData _startLiveViewModelCheckLiveData = null;
				if (_startLiveViewModel != null) {
					_startLiveViewModelCheckLiveData = _startLiveViewModel.checkLiveData;
				}
				updateLiveDataRegistration(0, _startLiveViewModelCheckLiveData);
				// A null model, LiveData or value unboxes to false. The progress bar is therefore
				// GONE until checkLiveData holds true, and true leaves the default 0.
				boolean _localVarCheckLiveData0 = ViewDataBinding.safeUnbox(_startLiveViewModelCheckLiveData != null ? (Boolean) _startLiveViewModelCheckLiveData.getValue() : null);

				if ((_dirtyFlags & 0b1101L) != 0L) {
					_dirtyFlags |= _localVarCheckLiveData0 ? 0b100000L : 0b10000L;
				}
				if (!_localVarCheckLiveData0) {
					_localVarDynamicUtilToVisibilityCheckLiveData2 = View.GONE;
				}
			}
			// Mask 0b1110 combines flags 2, 4 and 8. Only a title change, a new model or a full
			// invalidation rereads the title, and with no model it stays null.
			if ((_dirtyFlags & 0b1110L) != 0L) {

				LiveData _startLiveViewModelTitleLiveData = null;
				if (_startLiveViewModel != null) {
					_startLiveViewModelTitleLiveData = _startLiveViewModel.titleLiveData;
				}
				updateLiveDataRegistration(1, _startLiveViewModelTitleLiveData);
				if (_startLiveViewModelTitleLiveData != null) {
					_localVarTitleLiveData1 = (String) _startLiveViewModelTitleLiveData.getValue();
				}
			}
		}

		// Flag 8 is set only by invalidateAll, so the listeners are attached once per full
		// invalidation rather than on every model change.
		if ((_dirtyFlags & 0b1000L) != 0L) {

			this.rootLayout.setOnClickListener(rootClickListener);
			this.overlayView.setOnClickListener(closeClickListener);
		}
		if ((_dirtyFlags & 0b1101L) != 0L) {

			progressBar.setVisibility(_localVarDynamicUtilToVisibilityCheckLiveData2);
		}
		if ((_dirtyFlags & 0b1110L) != 0L) {

			{
				AudioOnlyView receiver = audioOnlyView;
				// When no model or value exists, a null title is passed as is.
				ViewExtensions.loadProfileImage(receiver, _localVarTitleLiveData1);
			}
		}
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
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		switch (localFieldId) {
			case 0: {
				// Slot ids match the registrations in executeBindings: 0 for checkLiveData, which
				// sets flag 1, and 1 for titleLiveData, which sets flag 2. Returning true makes
				// the binding schedule a rebind.
				return onChangeStartLiveViewModelCheckLiveData((MutableLiveData<Boolean>) object, fieldId);
			}
			case 1: {
				return onChangeStartLiveViewModelTitleLiveData((MutableLiveData<String>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeStartLiveViewModelCheckLiveData(MutableLiveData<Boolean> _startLiveViewModelCheckLiveData, int fieldId) {

		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeStartLiveViewModelTitleLiveData(MutableLiveData<String> _startLiveViewModelTitleLiveData, int fieldId) {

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
		// Only variable id 85 is accepted, the same id setStartLiveViewModel notifies. Any other
		// id returns false.
		if (85 == variableId) {
			setStartLiveViewModel((StartLiveViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
