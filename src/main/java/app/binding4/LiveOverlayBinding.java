/*
 * Declares the abstract binding for the live overlay layout. It holds forty final view references
 * for the cover, info, comments, buttons, lyrics, song controls, status and guest areas, plus
 * three nullable view-model variables. The constructor passes the binding component, root and
 * local field count to the base, then stores each view exactly once. A concrete subclass must
 * implement the three setters, and callers build it through that subclass, passing views in the
 * constructor's parameter order.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.live.broadcaster.BroadcasterActions;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView;
import jp.co.oblato.fenleno.core.ui.common.SongProgressSlider;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;
import jp.co.oblato.fenleno.lyrics.LyricsContainerView;
import jp.co.oblato.fenleno.lyrics.SongGuideView;

abstract public class LiveOverlayBinding extends ViewDataBinding {

	// fields --------------------------------------------------

	@NonNull
	public final ImageView coverImage;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView backgroundImage;

	@NonNull
	public final View overlayView;

	@NonNull
	public final LinearLayout infoLayout;

	@NonNull
	public final TextView viewerCountText;

	@NonNull
	public final TextView durationText;

	@NonNull
	public final ImageView shareImage;

	@NonNull
	public final EpoxyRecyclerView commentList;

	@NonNull
	public final FadingEdgeLayout fadingEdgeLayout;

	@NonNull
	public final MaterialButton primaryButton;

	@NonNull
	public final MaterialButton secondaryButton;

	@NonNull
	public final ImageView closeImage;

	@NonNull
	public final FollowButton followButton;

	@NonNull
	public final FollowButton followBadgeButton;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final GiftSenderRankingView renneZoView;

	@NonNull
	public final SongGuideView songGuideView;

	@NonNull
	public final FrameLayout lyricsFrame;

	@NonNull
	public final LyricsContainerView lyricsContainerView;

	@NonNull
	public final LinearLayout bottomLayout;

	@NonNull
	public final TextView songTitleText;

	@NonNull
	public final ImageView songImage;

	@NonNull
	public final CircleImageView hostAvatarImage;

	@NonNull
	public final TextView hostNameText;

	@NonNull
	public final ImageView playImage;

	@NonNull
	public final ImageView pauseImage;

	@NonNull
	public final SongProgressSlider songProgressSlider;

	@NonNull
	public final ImageView nextImage;

	@NonNull
	public final ImageView previousImage;

	@NonNull
	public final ImageView muteImage;

	@NonNull
	public final CircularProgressIndicator loadingIndicator;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final LinearLayout statusLayout;

	@NonNull
	public final ImageView badgeImage;

	@NonNull
	public final CircleImageView guestAvatarImage;

	@NonNull
	public final TextView guestNameText;

	@NonNull
	public final TextView guestStatusText;

	@NonNull
	public final ImageView guestMuteImage;

	// variable --------------------------------------------------

	@Nullable
	public LiveViewModel liveViewModel;

	/**
	 * setBroadcaster takes this same type, but the field name and the setter name differ, so
	 * search for both when tracing where it is filled.
	 */
	@Nullable
	public BroadcasterViewModel broadcasterViewModel;

	/**
	 * Typed BroadcasterActions although named lyricsViewModel; setLyricsViewModel takes the same
	 * type.
	 */
	@Nullable
	public BroadcasterActions lyricsViewModel;

	// constructor --------------------------------------------------

	public LiveOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView _backgroundImage, @NonNull TextView _titleText, @NonNull ImageView _coverImage, @NonNull View _overlayView, @NonNull LinearLayout _infoLayout, @NonNull TextView _viewerCountText, @NonNull TextView _durationText, @NonNull ImageView _shareImage, @NonNull EpoxyRecyclerView _commentList, @NonNull FadingEdgeLayout _fadingEdgeLayout, @NonNull MaterialButton _primaryButton, @NonNull MaterialButton _secondaryButton, @NonNull ImageView _closeImage, @NonNull FollowButton _followButton, @NonNull FollowButton _followBadgeButton, @NonNull ConstraintLayout _rootLayout, @NonNull GiftSenderRankingView _renneZoView, @NonNull SongGuideView _songGuideView, @NonNull FrameLayout _lyricsFrame, @NonNull LyricsContainerView _lyricsContainerView, @NonNull LinearLayout _bottomLayout, @NonNull TextView _songTitleText, @NonNull ImageView _songImage, @NonNull CircleImageView _hostAvatarImage, @NonNull TextView _hostNameText, @NonNull ImageView _playImage, @NonNull ImageView _pauseImage, @NonNull SongProgressSlider _songProgressSlider, @NonNull ImageView _nextImage, @NonNull ImageView _previousImage, @NonNull ImageView _muteImage, @NonNull CircularProgressIndicator _loadingIndicator, @NonNull TextView _statusText, @NonNull MaterialButton _actionButton, @NonNull LinearLayout _statusLayout, @NonNull ImageView _badgeImage, @NonNull CircleImageView _guestAvatarImage, @NonNull TextView _guestNameText, @NonNull TextView _guestStatusText, @NonNull ImageView _guestMuteImage) {

		// Unlike the sibling bindings, which fix their count, this class takes the local field
		// count from the caller. The subclass must pass enough slots to cover every localFieldId
		// it registers.
		super(_bindingComponent, _root, _localFieldCount);
		// Each final field is assigned once here. Adding a view means adding both a parameter and
		// an assignment, or the class will not compile.
		coverImage = _coverImage;
		titleText = _titleText;
		backgroundImage = _backgroundImage;
		overlayView = _overlayView;
		infoLayout = _infoLayout;
		viewerCountText = _viewerCountText;
		durationText = _durationText;
		shareImage = _shareImage;
		commentList = _commentList;
		fadingEdgeLayout = _fadingEdgeLayout;
		primaryButton = _primaryButton;
		secondaryButton = _secondaryButton;
		closeImage = _closeImage;
		followButton = _followButton;
		followBadgeButton = _followBadgeButton;
		rootLayout = _rootLayout;
		renneZoView = _renneZoView;
		songGuideView = _songGuideView;
		lyricsFrame = _lyricsFrame;
		lyricsContainerView = _lyricsContainerView;
		bottomLayout = _bottomLayout;
		songTitleText = _songTitleText;
		songImage = _songImage;
		hostAvatarImage = _hostAvatarImage;
		hostNameText = _hostNameText;
		playImage = _playImage;
		pauseImage = _pauseImage;
		songProgressSlider = _songProgressSlider;
		nextImage = _nextImage;
		previousImage = _previousImage;
		muteImage = _muteImage;
		loadingIndicator = _loadingIndicator;
		statusText = _statusText;
		actionButton = _actionButton;
		statusLayout = _statusLayout;
		badgeImage = _badgeImage;
		guestAvatarImage = _guestAvatarImage;
		guestNameText = _guestNameText;
		guestStatusText = _guestStatusText;
		guestMuteImage = _guestMuteImage;
	}

	// method --------------------------------------------------

	abstract public void setBroadcaster(@Nullable BroadcasterViewModel _broadcaster);

	abstract public void setLyricsViewModel(@Nullable BroadcasterActions _lyricsViewModel);

	abstract public void setLiveViewModel(@Nullable LiveViewModel _liveViewModel);
}
