package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.live.broadcaster.BroadcasterActions;
import app.search.ui.SearchBottomSheetFragment2;
import app.ui.binding2.ViewExtensions;
import compose.CardComposables;
import dalnobex.LiveActivityCallback;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import de.hdodenhof.circleimageview.CircleImageView;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView;
import jp.co.oblato.fenleno.core.ui.common.SongProgressSlider;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail;
import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.LiveActivity;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel;
import jp.co.oblato.fenleno.lyrics.LyricsContainerView;
import jp.co.oblato.fenleno.lyrics.SongGuideView;

/**
 * Binding of layout/fragment_broadcaster (portrait), as the data binding compiler writes it. The
 * layout binds the controls' taps to the screen's handlers (lyricsViewModel) and its header to the
 * live's values (liveViewModel, broadcaster); the fragment and its observers set the other views.
 * Dirty bits: 1 liveViewModel, 2 broadcaster, 4 lyricsViewModel, 8 full invalidation, 0x10 a change
 * of one of the live's values, 0x20 a change of the live's current song.
 */
public class CommentListUiState extends LiveOverlayBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.background_image, 1);
		sViewsWithIds.put(R.id.title_text, 2);
		sViewsWithIds.put(R.id.cover_image, 3);
		sViewsWithIds.put(R.id.overlay_view, 4);
		sViewsWithIds.put(R.id.info_layout, 5);
		sViewsWithIds.put(R.id.viewer_count_text, 6);
		sViewsWithIds.put(R.id.duration_text, 7);
		sViewsWithIds.put(R.id.share_image, 8);
		sViewsWithIds.put(R.id.comment_list, 9);
		sViewsWithIds.put(R.id.fading_edge_layout, 10);
		sViewsWithIds.put(R.id.primary_button, 11);
		sViewsWithIds.put(R.id.secondary_button, 12);
		sViewsWithIds.put(R.id.close_image, 13);
		sViewsWithIds.put(R.id.follow_button, 14);
		sViewsWithIds.put(R.id.follow_badge_button, 15);
		sViewsWithIds.put(R.id.renne_zo_view, 16);
		sViewsWithIds.put(R.id.song_guide_view, 17);
		sViewsWithIds.put(R.id.lyrics_frame, 18);
		sViewsWithIds.put(R.id.lyrics_container_view, 19);
		sViewsWithIds.put(R.id.bottom_layout, 20);
		sViewsWithIds.put(R.id.song_title_text, 21);
		sViewsWithIds.put(R.id.song_image, 22);
		sViewsWithIds.put(R.id.host_avatar_image, 23);
		sViewsWithIds.put(R.id.host_name_text, 24);
		sViewsWithIds.put(R.id.play_image, 25);
		sViewsWithIds.put(R.id.pause_image, 26);
		sViewsWithIds.put(R.id.song_progress_slider, 27);
		sViewsWithIds.put(R.id.next_image, 28);
		sViewsWithIds.put(R.id.previous_image, 29);
		sViewsWithIds.put(R.id.mute_image, 30);
		sViewsWithIds.put(R.id.loading_indicator, 31);
		sViewsWithIds.put(R.id.status_text, 32);
		sViewsWithIds.put(R.id.action_button, 33);
		sViewsWithIds.put(R.id.status_layout, 34);
		sViewsWithIds.put(R.id.badge_image, 35);
		sViewsWithIds.put(R.id.guest_avatar_image, 36);
		sViewsWithIds.put(R.id.guest_name_text, 37);
		sViewsWithIds.put(R.id.guest_status_text, 38);
		sViewsWithIds.put(R.id.guest_mute_image, 39);
	}

	private long mDirtyFlags = 0xffffffffffffffffL;

	public CommentListUiState(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
	}

	private CommentListUiState(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 8, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (View) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (ImageView) bindings[8], (EpoxyRecyclerView) bindings[9], (FadingEdgeLayout) bindings[10], (MaterialButton) bindings[11], (MaterialButton) bindings[12], (ImageView) bindings[13], (FollowButton) bindings[14], (FollowButton) bindings[15], (ConstraintLayout) bindings[0], (GiftSenderRankingView) bindings[16], (SongGuideView) bindings[17], (FrameLayout) bindings[18], (LyricsContainerView) bindings[19], (LinearLayout) bindings[20], (TextView) bindings[21], (ImageView) bindings[22], (CircleImageView) bindings[23], (TextView) bindings[24], (ImageView) bindings[25], (ImageView) bindings[26], (SongProgressSlider) bindings[27], (ImageView) bindings[28], (ImageView) bindings[29], (ImageView) bindings[30], (CircularProgressIndicator) bindings[31], (TextView) bindings[32], (MaterialButton) bindings[33], (LinearLayout) bindings[34], (ImageView) bindings[35], (CircleImageView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (ImageView) bindings[39]);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (85 == variableId) {
			setLiveViewModel((LiveViewModel) variable);
		} else if (9 == variableId) {
			setBroadcaster((BroadcasterViewModel) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setLiveViewModel(@Nullable LiveViewModel liveViewModel) {
		this.liveViewModel = liveViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	@Override
	public void setBroadcaster(@Nullable BroadcasterViewModel broadcaster) {
		this.broadcasterViewModel = broadcaster;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public void setLyricsViewModel(@Nullable BroadcasterActions lyricsViewModel) {
		this.lyricsViewModel = lyricsViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		synchronized (this) {
			mDirtyFlags |= localFieldId == 7 ? 0x20L : 0x10L;
		}
		return true;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BroadcasterActions actions = this.lyricsViewModel;
		// The broadcaster's controls hand their taps to the screen's handlers.
		if ((dirtyFlags & 0xcL) != 0 && actions != null) {
			this.secondaryButton.setOnClickListener(v -> actions.showLiveMatchTypeDialog());
			// The song picker (songs, artists, the broadcaster's movies) reports its choice to the screen.
			this.primaryButton.setOnClickListener(v -> actions.fragment.showDialog(new SearchBottomSheetFragment2()));
			this.playImage.setOnClickListener(v -> actions.togglePlayback());
			this.pauseImage.setOnClickListener(v -> actions.togglePlayback());
			this.songProgressSlider.clearOnChangeListeners();
			this.songProgressSlider.addOnChangeListener((slider, value, fromUser) -> actions.seekPlayback((int) value, fromUser));
			this.muteImage.setOnClickListener(v -> actions.showPlaybackModeDialog());
			this.renneZoView.setOnClickListener(v -> actions.showRankingDialog());
			this.shareImage.setOnClickListener(v -> actions.showOwnerMenu());
			// The live's owner is followed as LiveActivityCallback 16 does it; the match's guest as toggleFollow does.
			this.followButton.setOnClickListener(v -> new LiveActivityCallback((LiveActivity) actions.fragment.requireActivity(), 16).invoke(liveViewModel.userDetail.getValue()));
			this.followBadgeButton.setOnClickListener(v -> liveViewModel.toggleFollow());
		}
		LiveViewModel live = this.liveViewModel;
		BroadcasterViewModel broadcaster = this.broadcasterViewModel;
		// The header follows the live's values (local fields 0-6): its title, its viewer count (likeCount, which the
		// live's detail and its joins fill), the time that its timer counts, the owner, the match and the live's start.
		if ((dirtyFlags & 0x1bL) != 0 && live != null && broadcaster != null) {
			updateLiveDataRegistration(0, live.title);
			updateLiveDataRegistration(1, live.likeCount);
			updateLiveDataRegistration(2, live.elapsedMillis);
			updateLiveDataRegistration(3, live.userDetail);
			updateLiveDataRegistration(4, live.matchDetail);
			updateLiveDataRegistration(5, live.isLoading);
			updateLiveDataRegistration(6, broadcaster.loadState);
			TextViewBindingAdapter.setText(this.titleText, live.title.getValue());
			TextViewBindingAdapter.setText(this.viewerCountText, String.valueOf(live.likeCount.getValue()));
			TextViewBindingAdapter.setText(this.durationText, live.elapsedMillis.getValue());
			// Follow shows only for someone else: the live's owner, for a guest who broadcasts in it, until its follow is
			// sent (LiveActivityCallback 16 sends it once: isLoading is set then), and the match's guest, for the owner.
			UserDetail owner = live.userDetail.getValue();
			this.followButton.setVisibility(owner != null && !live.isOwnBroadcast() && !owner.isFollowing() && live.isLoading.getValue() == null ? View.VISIBLE : View.GONE);
			LiveMatchDetail match = live.matchDetail.getValue();
			UserDetail guest = match != null && match.isStarted() ? match.getUser() : null;
			this.followBadgeButton.setVisibility(guest != null && !Integer.valueOf(guest.getId()).equals(live.getCurrentUserId()) ? View.VISIBLE : View.GONE);
			if (guest != null) ViewExtensions.setFollowing(this.followBadgeButton, guest.isFollowing());
			// The guest's row shows for a started match, with its avatar and name as the viewer's header shows its host;
			// its badge, status and mute icon, which no value fills, stay hidden.
			((View) this.guestAvatarImage.getParent()).setVisibility(guest != null ? View.VISIBLE : View.GONE);
			if (guest != null) {
				TextViewBindingAdapter.setText(this.guestNameText, guest.getUsername());
				ViewExtensions.loadImageUrl(this.guestAvatarImage, guest.getSmallPhotoUrl());
			}
			// The spinner shows while the live goes on air; no value shows in the status text or its button.
			this.statusLayout.setVisibility(broadcaster.loadState.getValue() == LoadState.SUCCESS ? View.GONE : View.VISIBLE);
		}
		// The live's current song (local field 7) gives the lyrics their lines and the guide its notes; the fragment moves
		// both with the song. A song already shown stays, so that the lyrics event's rebinding keeps its place.
		if ((dirtyFlags & 0x2aL) != 0 && broadcaster != null) {
			updateLiveDataRegistration(7, broadcaster.getIsStarted());
			LyricsSong song = broadcaster.getIsStarted().getValue();
			if (song != null && !song.equals(this.lyricsContainerView.getSong())) {
				CardComposables.setLyricsSong(this.lyricsContainerView, song);
				this.songGuideView.setGuideBlocks(song.getGuideBlocks());
			}
		}
	}
}
