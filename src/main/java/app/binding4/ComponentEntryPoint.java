package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.airbnb.epoxy.EpoxyRecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;
import app.audience.AudienceFragmentActions;
import jp.co.oblato.fenleno.core.ui.common.FixedViewPager;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.common.GiftSenderRankingView;
import jp.co.oblato.fenleno.core.ui.common.UnFocusableEditText;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.audience.AudienceViewModel;
import jp.co.oblato.fenleno.live.audience.CheersView;
import jp.co.oblato.fenleno.lyrics.LyricsContainerView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import app.ui.binding2.ViewExtensions;
import compose.CardComposables;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.LiveDetail;
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail;
import jp.co.oblato.fenleno.data.entity.response.LyricsSong;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;

/**
 * The binding of layout/fragment_audience (the viewer's screen). Its views are found by id; the
 * live's title and host follow the audience view model's liveDetail, the viewer count, the owner's Follow,
 * the guest's row and the gift ranking the live's model, the match icon and the lyrics the audience view
 * model, and the screen fills the rest from its view models.
 */
public final class ComponentEntryPoint extends LiveScreenBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /** A bit for each changed local field; all bits when everything is to bind again. */
    private int dirtyFields = ~0;
    private final View matchIcon;

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.play_icon, 2);
        sViewsWithIds.put(R.id.cheers_view, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.comment_input, 5);
        sViewsWithIds.put(R.id.bottom_bar, 6);
        sViewsWithIds.put(R.id.dim_view, 7);
        sViewsWithIds.put(R.id.side_bar, 8);
        sViewsWithIds.put(R.id.share_icon, 9);
        sViewsWithIds.put(R.id.comment_list, 10);
        sViewsWithIds.put(R.id.follow_button, 11);
        sViewsWithIds.put(R.id.mini_follow_button, 12);
        sViewsWithIds.put(R.id.ranking_icon, 13);
        sViewsWithIds.put(R.id.ranking_view, 14);
        sViewsWithIds.put(R.id.ranking_title, 15);
        sViewsWithIds.put(R.id.gift_icon, 16);
        sViewsWithIds.put(R.id.lyrics_view, 17);
        sViewsWithIds.put(R.id.lyrics_icon, 18);
        sViewsWithIds.put(R.id.lyrics_bar, 19);
        sViewsWithIds.put(R.id.mute_icon, 20);
        sViewsWithIds.put(R.id.fullscreen_icon, 21);
        sViewsWithIds.put(R.id.host_avatar, 22);
        sViewsWithIds.put(R.id.host_name, 23);
        sViewsWithIds.put(R.id.host_divider, 24);
        sViewsWithIds.put(R.id.header_frame, 25);
        sViewsWithIds.put(R.id.content_frame, 26);
        sViewsWithIds.put(R.id.tab_pager, 27);
        sViewsWithIds.put(R.id.tab_divider, 28);
        sViewsWithIds.put(R.id.chat_icon, 29);
        sViewsWithIds.put(R.id.heart_icon, 30);
        sViewsWithIds.put(R.id.viewer_count, 31);
        sViewsWithIds.put(R.id.cheers_bar, 32);
        sViewsWithIds.put(R.id.gift_bar, 33);
        sViewsWithIds.put(R.id.gift_divider, 34);
        sViewsWithIds.put(R.id.settings_icon, 35);
        sViewsWithIds.put(R.id.guest_avatar, 36);
        sViewsWithIds.put(R.id.guest_name, 37);
        sViewsWithIds.put(R.id.guest_divider, 38);
        sViewsWithIds.put(R.id.footer_text, 39);
        sViewsWithIds.put(R.id.root_layout, 40);
    }

    public ComponentEntryPoint(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    private ComponentEntryPoint(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (CheersView) bindings[3]
            , (FixedViewPager) bindings[4]
            , (UnFocusableEditText) bindings[5]
            , (LinearLayout) bindings[6]
            , (View) bindings[7]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[9]
            , (EpoxyRecyclerView) bindings[10]
            , (FollowButton) bindings[11]
            , (FollowButton) bindings[12]
            , (ImageView) bindings[13]
            , (GiftSenderRankingView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[16]
            , (LyricsContainerView) bindings[17]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (CircleImageView) bindings[22]
            , (TextView) bindings[23]
            , (View) bindings[24]
            , (ConstraintLayout) bindings[40]
            , (FrameLayout) bindings[25]
            , (FrameLayout) bindings[26]
            , (FixedViewPager) bindings[27]
            , (View) bindings[28]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[33]
            , (View) bindings[34]
            , (ImageView) bindings[35]
            , (CircleImageView) bindings[36]
            , (TextView) bindings[37]
            , (View) bindings[38]
            , (TextView) bindings[39]
        );
        setRootTag(root);
        matchIcon = root.findViewById(R.id.match_icon);
        // The match button: a viewer asks to join the live (after the description and the permissions);
        // while the viewer's own request (currentMatchDetail) is the live's pending match (REQUESTED), it cancels the request.
        matchIcon.setOnClickListener(v -> {
            LiveMatchDetail request = liveViewModel != null ? liveViewModel.matchDetail.getValue() : null;
            LiveMatchDetail own = liveViewModel != null ? liveViewModel.getCurrentMatchDetail() : null;
            if (request != null && own != null && request.getId() == own.getId()
                    && request.getStatus() == LiveMatchDetail.Status.REQUESTED.getValue()) audienceViewModel.cancelMatchRequest(liveViewModel.matchDetail);
            else if (presenter != null) presenter.checkDeviceAndStartLive();
        });
        // The gift icon opens the gift menu; a gift tapped there is sent to the live.
        giftIcon.setOnClickListener(v -> {
            if (presenter != null) presenter.openLiveFragment();
        });
        // The small Follow is the started match's guest's (executeBindings shows it), toggled as LiveViewModel.toggleFollow does.
        miniFollowButton.setOnClickListener(v -> {
            if (liveViewModel != null) liveViewModel.toggleFollow();
        });
        // The guest's picture and name open the guest's mini profile; the share icon opens the live's share menu, the
        // ranking the list of its gift senders, and the close icon leaves the live as Back does.
        View.OnClickListener guestProfile = v -> {
            if (presenter != null) presenter.openOwnerProfile();
        };
        guestAvatar.setOnClickListener(guestProfile);
        guestName.setOnClickListener(guestProfile);
        shareIcon.setOnClickListener(v -> {
            if (presenter != null) presenter.showLiveDetailMenu();
        });
        rankingView.setOnClickListener(v -> {
            if (presenter != null) presenter.showRankingUsers();
        });
        settingsIcon.setOnClickListener(v -> {
            if (presenter != null) presenter.stopServiceAndFinish();
        });
        // The comment field writes its text into audienceViewModel.commentInput, which sending reads
        // (and clears: executeBindings brings that back to the field).
        commentInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) {
                if (audienceViewModel != null) audienceViewModel.getCommentInput().setValue(s.toString());
            }
        });
        invalidateAll();
    }

    @Override
    public void setLiveViewModel(LiveViewModel viewModel) {
        this.liveViewModel = viewModel;
    }

    @Override
    public void setAudienceViewModel(AudienceViewModel viewModel) {
        this.audienceViewModel = viewModel;
    }

    @Override
    public void setPresenter(AudienceFragmentActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFields = ~0;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFields != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFields |= 1 << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int changed;
        synchronized (this) {
            changed = dirtyFields;
            dirtyFields = 0;
        }
        // The song's progress (local field 7) changes every 100 ms while the broadcaster sings: alone, it moves the lyrics only.
        if (changed == 1 << 7) {
            Integer progress = audienceViewModel.getProgressMillis().getValue();
            if (progress != null) CardComposables.setLyricsPosition(lyricsView, progress);
            return;
        }
        // Local field 0 is audienceViewModel.liveDetail: a new value binds again.
        LiveData<LiveDetail> liveDetailData = audienceViewModel != null ? audienceViewModel.liveDetail : null;
        updateLiveDataRegistration(0, liveDetailData);
        LiveDetail detail = liveDetailData != null ? liveDetailData.getValue() : null;
        // Local field 1 is audienceViewModel.commentInput: the field follows it.
        LiveData<CharSequence> commentData = audienceViewModel != null ? audienceViewModel.getCommentInput() : null;
        updateLiveDataRegistration(1, commentData);
        TextViewBindingAdapter.setText(commentInput, commentData != null ? commentData.getValue() : null);
        // Local field 2 is liveViewModel.matchDetail: a started match's guest shows the small Follow.
        LiveData<LiveMatchDetail> matchData = liveViewModel != null ? liveViewModel.matchDetail : null;
        updateLiveDataRegistration(2, matchData);
        LiveMatchDetail match = matchData != null ? matchData.getValue() : null;
        UserDetail guest = match != null && match.isStarted() ? match.getUser() : null;
        miniFollowButton.setVisibility(guest != null && !Integer.valueOf(guest.getId()).equals(liveViewModel.getCurrentUserId()) ? View.VISIBLE : View.GONE);
        if (guest != null) ViewExtensions.setFollowing(miniFollowButton, guest.isFollowing());
        // The guest's row shows for a started match, with its picture and name.
        ((View) guestAvatar.getParent()).setVisibility(guest != null ? View.VISIBLE : View.GONE);
        if (guest != null) {
            guestName.setText(guest.getUsername());
            ViewExtensions.loadImageUrl(guestAvatar, guest.getSmallPhotoUrl());
        }
        // Local field 3 is liveViewModel.likeCount, the viewer count that the live's detail fills and each join updates.
        LiveData<Integer> countData = liveViewModel != null ? liveViewModel.likeCount : null;
        updateLiveDataRegistration(3, countData);
        // Local field 4 is liveViewModel.userDetail: Follow is the owner's, until it is followed (ToggleFollowUser looks it up).
        LiveData<UserDetail> ownerData = liveViewModel != null ? liveViewModel.userDetail : null;
        updateLiveDataRegistration(4, ownerData);
        UserDetail owner = ownerData != null ? ownerData.getValue() : null;
        followButton.setVisibility(owner != null && !owner.isFollowing() ? View.VISIBLE : View.GONE);
        // Local field 5 is audienceViewModel.clapEnabled: the match icon is offered on a live that takes this viewer's requests.
        LiveData<Boolean> allowedData = audienceViewModel != null ? audienceViewModel.getClapEnabled() : null;
        updateLiveDataRegistration(5, allowedData);
        matchIcon.setVisibility(allowedData != null && Boolean.TRUE.equals(allowedData.getValue()) ? View.VISIBLE : View.GONE);
        // Local fields 6 and 7 are the song that the broadcaster sings (audienceViewModel.pendingMatch) and its progress.
        LiveData<LyricsSong> songData = audienceViewModel != null ? audienceViewModel.getPendingMatch() : null;
        updateLiveDataRegistration(6, songData);
        LyricsSong song = songData != null ? songData.getValue() : null;
        if (song != lyricsView.getSong()) CardComposables.setLyricsSong(lyricsView, song);
        LiveData<Integer> progressData = audienceViewModel != null ? audienceViewModel.getProgressMillis() : null;
        updateLiveDataRegistration(7, progressData);
        if (progressData != null && progressData.getValue() != null) CardComposables.setLyricsPosition(lyricsView, progressData.getValue());
        // Local field 8 is liveViewModel.rankingUsers, the live's top gift senders.
        LiveData<java.util.List> rankingData = liveViewModel != null ? liveViewModel.rankingUsers : null;
        updateLiveDataRegistration(8, rankingData);
        ViewExtensions.setRanking(rankingView, rankingData != null ? rankingData.getValue() : null);
        if (detail == null) {
            return;
        }
        titleText.setText(detail.getTitle());
        hostName.setText(detail.getOwner().getUsername());
        ViewExtensions.loadImageUrl(hostAvatar, detail.getOwner().getSmallPhotoUrl());
        Integer count = countData != null ? countData.getValue() : null;
        if (count != null) viewerCount.setText(String.valueOf(count));
    }
}
