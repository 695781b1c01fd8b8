/*
 * Declares the shared base for the live-screen bindings. It holds the settings include, the
 * gift-effect views and the surface container, and leaves the three view-model setters abstract.
 * LiveScreenGuidelineBinding and LiveScreenSettingsBinding both extend it, each mapping its own
 * layout into these fields.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.core.ui.common.gift.GiftEffectsView;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.SurfaceContainerView;
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;
import jp.co.oblato.fenleno.sing.dialog.AudioSettingsViewModel;

abstract public class LiveScreenBinding extends ViewDataBinding {

	// fields --------------------------------------------------

	public final BroadcasterSettingsBinding layoutLiveSetting;
	public final View giftEffectsLeftView;
	public final View giftEffectsRightView;
	public final GiftEffectsView giftEffectsView;
	public final SurfaceContainerView surfaceContainer;

	// variable --------------------------------------------------

	public AudioSettingsViewModel audioSettingsViewModel;

	public BroadcasterViewModel broadcasterViewModel;

	public LiveViewModel liveViewModel;

	// constructor --------------------------------------------------

	public LiveScreenBinding(Object _bindingComponent, View _root, BroadcasterSettingsBinding _layoutLiveSetting, View _giftEffectsLeftView, View _giftEffectsRightView, GiftEffectsView _giftEffectsView, SurfaceContainerView _surfaceContainer) {

		// Reserves two local observer slots, ids 0 and 1, which both subclasses handle in
		// onFieldChange.
		super(_bindingComponent, _root, 2);
		layoutLiveSetting = _layoutLiveSetting;
		giftEffectsLeftView = _giftEffectsLeftView;
		giftEffectsRightView = _giftEffectsRightView;
		giftEffectsView = _giftEffectsView;
		surfaceContainer = _surfaceContainer;
	}

	// method --------------------------------------------------

	abstract public void setAudioSettings(@Nullable AudioSettingsViewModel _audioSettings);

	abstract public void setBroadcaster(@Nullable BroadcasterViewModel _broadcaster);

	abstract public void setLiveViewModel(@Nullable LiveViewModel _liveViewModel);
}
