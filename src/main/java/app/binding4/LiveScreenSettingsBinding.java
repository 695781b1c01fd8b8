/*
 * Binds the live-screen layout that includes the live settings panel. It forwards three view
 * models into that included binding and slides the panel in or out as the live state changes. Each
 * setter stores its model, sets its own flag (4 audio, 8 broadcaster, 16 live) and requests a
 * rebind. executeBindings pushes only the models whose flags are set, registers isLive as observer
 * slot 1, animates the panel's root and finally runs the included binding. invalidateAll and
 * setLifecycleOwner are passed on to the included binding, and hasPendingBindings also consults
 * it.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.editprofile.selfintroduction.DeferredUiAction;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.gift.GiftEffectsView;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.SurfaceContainerView;
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LiveScreenSettingsBinding extends LiveScreenBinding {

	// constant --------------------------------------------------

	public static final IncludedLayouts includes;

	public static final SparseIntArray viewIds;

	// constant 静的初期化 --------------------------------------------------

	static {
		// The include table places the layout_live_setting layout inside the root, slot 0, with
		// its binding landing in slot 1. viewIds covers slots 2 to 6.
		includes = new IncludedLayouts(7);
		includes.setIncludes(0, new String[]{"layout_live_setting"}, new int[]{1}, new int[]{R.layout.layout_live_setting});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.surface_container, 2);
		viewIds.put(R.id.gift_effects_left_view, 3);
		viewIds.put(R.id.gift_effects_view, 4);
		viewIds.put(R.id.gift_effects_right_view, 5);
		viewIds.put(R.id.nav_host, 6);
	}

	// field --------------------------------------------------

	public long dirtyFlags = -1;

	// constructor --------------------------------------------------

	public LiveScreenSettingsBinding(View _root, DataBindingComponent _bindingComponent) {

		this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, includes, viewIds));
	}

	private LiveScreenSettingsBinding(View _root, DataBindingComponent _bindingComponent, Object[] bindings) {

		super(_bindingComponent, _root, (BroadcasterSettingsBinding) bindings[1], (View) bindings[3], (View) bindings[5], (GiftEffectsView) bindings[4], (SurfaceContainerView) bindings[2]);
		// the nav host is only cast, no field keeps it
		FragmentContainerView navHost = (FragmentContainerView) bindings[6];

		setContainedBinding(layoutLiveSetting);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(_root);

		// Sets flag 32, which every mask in executeBindings contains. The first pass therefore
		// pushes all three models and runs the show/hide animation.
		invalidateAll();
	}

	// override --------------------------------------------------

	@Override
	public void setAudioSettings(@Nullable AudioSettingsViewModel _audioSettings) {

		this.audioSettingsViewModel = _audioSettings;
		synchronized (this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public void setBroadcaster(@Nullable BroadcasterViewModel _broadcaster) {

		this.broadcasterViewModel = _broadcaster;
		synchronized (this) {
			dirtyFlags |= 8;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long _dirtyFlags;
		// Flags are copied and reset under the lock, so a setter that runs during this pass sets a
		// new flag for the next pass instead of having it cleared.
		synchronized (this) {
			_dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		int _localVar1 = 0;

		AudioSettingsViewModel _audioSettings = audioSettingsViewModel;
		BroadcasterViewModel _broadcaster = broadcasterViewModel;
		LiveViewModel _liveViewModel = liveViewModel;

		// Mask 0b110010 combines flags 2, 16 and 32: isLive changed, a new live view model was
		// set, or everything was invalidated. A null model, LiveData or value unboxes to false.
		if ((_dirtyFlags & 0b110010L) != 0L) {

			LiveData _liveViewModelIsLive = null;
			if (_liveViewModel != null) {

				_liveViewModelIsLive = _liveViewModel.isLive;
			}
			updateLiveDataRegistration(1, _liveViewModelIsLive);
			boolean _localVarLiveIsLiveData4 = ViewDataBinding.safeUnbox(_liveViewModelIsLive != null ? (Boolean) _liveViewModelIsLive.getValue() : null);

			if ((_dirtyFlags & 0b110010L) != 0L) {
				_dirtyFlags |= _localVarLiveIsLiveData4 ? 0b10000000L : 0b1000000L;
			}
			// _localVar1 stays 0 while live and becomes 8 otherwise. Its only use is the
			// comparison with 0 below, so any nonzero value takes the hide branch.
			if (!_localVarLiveIsLiveData4) {
				_localVar1 = 8;
			}
		}

		// Each forward is guarded by its own setter's flag plus flag 32. For example, setting only
		// the audio settings (flag 4) re-sends just the audio model.
		if ((_dirtyFlags & 0b110000L) != 0L) {

			layoutLiveSetting.setLiveViewModel(_liveViewModel);
		}
		if ((_dirtyFlags & 0b100100L) != 0L) {

			layoutLiveSetting.setAudioSettingsViewModel(_audioSettings);
		}
		if ((_dirtyFlags & 0b101000L) != 0L) {

			layoutLiveSetting.setBroadcasterViewModel(_broadcaster);
		}
		if ((_dirtyFlags & 0b110010L) != 0L) {

			{
				// Example: when isLive turns true, the panel is made visible at alpha 0 and pushed
				// down by its own height, then eased back into place over 250 ms. When isLive is
				// false, the panel fades out and slides down by its height with an accelerating
				// curve before the end action runs.
				View receiver = layoutLiveSetting.getRoot();
				Intrinsics.checkNotNullParameter(receiver, "<this>");
				if (_localVar1 == 0x00000000) {
					receiver.setVisibility(0x00000000);
					receiver.setAlpha(0.0f);
					// getHeight returns 0 before the first layout, so on an early pass the panel
					// starts at its final position and only fades in.
					receiver.setTranslationY(receiver.getHeight());
					receiver.animate()
							.alpha(1.0f)
							.translationY(0.0f)
							.setDuration(250)
							.setInterpolator(new DecelerateInterpolator())
							.start();
				} else {
					receiver.animate()
							.alpha(0.0f)
							.translationY(receiver.getHeight())
							.setDuration(250)
							.setInterpolator(new AccelerateInterpolator())
							.withEndAction(new DeferredUiAction(receiver, 3))
							.start();
				}
			}
		}
		// Runs the included binding's pending work after the forwards above, so the models just
		// passed in are bound within the same pass.
		executeBindingsOn(layoutLiveSetting);
	}

	@Override
	public void setLiveViewModel(@Nullable LiveViewModel _liveViewModel) {

		this.liveViewModel = _liveViewModel;
		synchronized (this) {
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
		// Pending work in the included binding counts as pending here, because executeBindings
		// runs it.
		if (layoutLiveSetting.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 32;
		}
		layoutLiveSetting.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		switch (localFieldId) {
			case 0: {
				return onChangeLayoutLiveSetting((BroadcasterSettingsBinding) object, fieldId);
			}
			case 1: {
				return onChangeLiveViewModelIsLive((MutableLiveData<Boolean>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeLayoutLiveSetting(BroadcasterSettingsBinding _layoutLiveSetting, int fieldId) {

		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeLiveViewModelIsLive(MutableLiveData<Boolean> _liveViewModelIsLive, int fieldId) {

		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

		super.setLifecycleOwner(lifecycleOwner);
		// The included binding gets the same owner, so its LiveData observers follow the same
		// lifecycle.
		layoutLiveSetting.setLifecycleOwner(lifecycleOwner);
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
}
