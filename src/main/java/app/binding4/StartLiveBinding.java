/*
 * Declares the abstract binding for the start-live screen. It holds the camera preview surface, a
 * card, six Compose hosts, the root layout, two close images, an audio-only view and an overlay,
 * and declares one setter for the start-live view model. StartLiveScreenBinding extends it and
 * maps the layout's views into this constructor.
 */
package app.binding4;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.oblato.fenleno.core.ui.common.AudioOnlyView;
import jp.co.oblato.fenleno.live.broadcaster.startlive.StartLiveViewModel;

abstract public class StartLiveBinding extends ViewDataBinding {

	// fields --------------------------------------------------

	public final GLSurfaceView cameraPreview;
	public final CardView cardView;
	public final ComposeView headerCompose;
	public final ComposeView cautionShareCompose;
	public final ComposeView liveSwitchCompose;
	public final ComposeView settingsCompose;
	public final ComposeView startLiveCompose;
	public final ComposeView composeView;
	public final ConstraintLayout rootLayout;

	public final AudioOnlyView audioOnlyView;

	// variable --------------------------------------------------

	public StartLiveViewModel startLiveViewModel;

	// constructor --------------------------------------------------

	public StartLiveBinding(
			Object _bindingComponent,
			View _root,
			@NonNull GLSurfaceView _cameraPreview,
			@NonNull CardView _cardview,
			@NonNull ComposeView _composeHeader,
			@NonNull ComposeView _composeCautionShare,
			@NonNull ComposeView _composeLiveSwitch,
			@NonNull ComposeView _composeSettings,
			@NonNull ComposeView _composeStartLive,
			@NonNull ComposeView _composeView,
			@NonNull ConstraintLayout _rootLayout,
			@NonNull ImageView _icClose,
			@NonNull ImageView _icCloseFullScreen,
			@NonNull AudioOnlyView _audioOnlyView,
			@NonNull View _overlayView
	) {

		// Reserves two local observer slots, matching ids 0 and 1, which StartLiveScreenBinding
		// registers for its check and title LiveData.
		super(_bindingComponent, _root, 2);
		// Parameter names follow layout ids such as _icClose and _composeHeader, while fields use
		// other names. Because the mapping is by position, the subclass must pass views in exactly
		// this order.
		cameraPreview = _cameraPreview;
		cardView = _cardview;
		headerCompose = _composeHeader;
		cautionShareCompose = _composeCautionShare;
		liveSwitchCompose = _composeLiveSwitch;
		settingsCompose = _composeSettings;
		startLiveCompose = _composeStartLive;
		composeView = _composeView;
		rootLayout = _rootLayout;
		// closeImage, closeFullScreenImage and overlayView are declared after the constructor. As
		// final fields they must still be assigned exactly once here.
		closeImage = _icClose;
		closeFullScreenImage = _icCloseFullScreen;
		audioOnlyView = _audioOnlyView;
		overlayView = _overlayView;
	}

	// method --------------------------------------------------

	abstract public void setStartLiveViewModel(@Nullable StartLiveViewModel _startLiveViewModel);

	// view --------------------------------------------------

	public final ImageView closeImage;
	public final ImageView closeFullScreenImage;
	public final View overlayView;
}
