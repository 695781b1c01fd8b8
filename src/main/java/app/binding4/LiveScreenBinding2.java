/*
 * Declares the view references and variables of a screen binding but carries no binding logic of
 * its own. A subclass passes every view into the constructor, which stores each one in a final
 * public field, so callers reach views directly through the binding. The three variable fields and
 * their abstract setters leave storing values and refreshing views to the subclass.
 * localFieldCount is handed to ViewDataBinding as the number of observable fields the subclass
 * will track.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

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

/**
 * Abstract, so it cannot be inflated on its own: a concrete subclass must supply executeBindings,
 * hasPendingBindings, invalidateAll, setVariable and onFieldChange from ViewDataBinding, along
 * with the three setters below.
 */
public abstract class LiveScreenBinding2 extends ViewDataBinding {
    /**
     * Holds the last value given for this variable. These fields are public and not final, so a
     * subclass setter can write them and callers can read them back.
     */
    public LiveViewModel liveViewModel;
    public AudienceViewModel audienceViewModel;
    public AudienceFragmentActions presenter;
    /**
     * Every view field is final and assigned once in the constructor, so the set of views is fixed
     * for the life of the binding.
     */
    public final TextView titleText;
    public final ImageView playIcon;
    public final CheersView cheersView;
    public final FixedViewPager pager;
    public final UnFocusableEditText commentInput;
    public final LinearLayout bottomBar;
    public final View dimView;
    public final LinearLayout sideBar;
    public final ImageView shareIcon;
    public final EpoxyRecyclerView commentList;
    public final FollowButton followButton;
    public final FollowButton miniFollowButton;
    public final ImageView rankingIcon;
    public final GiftSenderRankingView rankingView;
    public final TextView rankingTitle;
    public final ImageView giftIcon;
    public final LyricsContainerView lyricsView;
    public final ImageView lyricsIcon;
    public final LinearLayout lyricsBar;
    public final ImageView muteIcon;
    public final ImageView fullscreenIcon;
    public final CircleImageView hostAvatar;
    public final TextView hostName;
    public final View hostDivider;
    public final ConstraintLayout rootLayout;
    public final FrameLayout headerFrame;
    public final FrameLayout contentFrame;
    public final FixedViewPager tabPager;
    public final View tabDivider;
    public final ImageView chatIcon;
    public final ImageView heartIcon;
    public final TextView viewerCount;
    public final LinearLayout cheersBar;
    public final LinearLayout giftBar;
    public final View giftDivider;
    public final ImageView settingsIcon;
    public final CircleImageView guestAvatar;
    public final TextView guestName;
    public final View guestDivider;
    public final TextView footerText;

    /**
     * Views arrive in the same order as the fields are declared and are matched by position only.
     * Swapping two parameters of the same type, such as the two FollowButton or any of the many
     * ImageView parameters, still compiles but stores the wrong view in each field.
     */
    public LiveScreenBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ImageView playIcon
        , CheersView cheersView
        , FixedViewPager pager
        , UnFocusableEditText commentInput
        , LinearLayout bottomBar
        , View dimView
        , LinearLayout sideBar
        , ImageView shareIcon
        , EpoxyRecyclerView commentList
        , FollowButton followButton
        , FollowButton miniFollowButton
        , ImageView rankingIcon
        , GiftSenderRankingView rankingView
        , TextView rankingTitle
        , ImageView giftIcon
        , LyricsContainerView lyricsView
        , ImageView lyricsIcon
        , LinearLayout lyricsBar
        , ImageView muteIcon
        , ImageView fullscreenIcon
        , CircleImageView hostAvatar
        , TextView hostName
        , View hostDivider
        , ConstraintLayout rootLayout
        , FrameLayout headerFrame
        , FrameLayout contentFrame
        , FixedViewPager tabPager
        , View tabDivider
        , ImageView chatIcon
        , ImageView heartIcon
        , TextView viewerCount
        , LinearLayout cheersBar
        , LinearLayout giftBar
        , View giftDivider
        , ImageView settingsIcon
        , CircleImageView guestAvatar
        , TextView guestName
        , View guestDivider
        , TextView footerText
    ) {
        // The superclass receives only the component, the root and localFieldCount; each view is
        // stored after it returns.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.playIcon = playIcon;
        this.cheersView = cheersView;
        this.pager = pager;
        this.commentInput = commentInput;
        this.bottomBar = bottomBar;
        this.dimView = dimView;
        this.sideBar = sideBar;
        this.shareIcon = shareIcon;
        this.commentList = commentList;
        this.followButton = followButton;
        this.miniFollowButton = miniFollowButton;
        this.rankingIcon = rankingIcon;
        this.rankingView = rankingView;
        this.rankingTitle = rankingTitle;
        this.giftIcon = giftIcon;
        this.lyricsView = lyricsView;
        this.lyricsIcon = lyricsIcon;
        this.lyricsBar = lyricsBar;
        this.muteIcon = muteIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.hostAvatar = hostAvatar;
        this.hostName = hostName;
        this.hostDivider = hostDivider;
        this.rootLayout = rootLayout;
        this.headerFrame = headerFrame;
        this.contentFrame = contentFrame;
        this.tabPager = tabPager;
        this.tabDivider = tabDivider;
        this.chatIcon = chatIcon;
        this.heartIcon = heartIcon;
        this.viewerCount = viewerCount;
        this.cheersBar = cheersBar;
        this.giftBar = giftBar;
        this.giftDivider = giftDivider;
        this.settingsIcon = settingsIcon;
        this.guestAvatar = guestAvatar;
        this.guestName = guestName;
        this.guestDivider = guestDivider;
        this.footerText = footerText;
    }

    /**
     * Abstract so the base class never stores the view model itself; each subclass decides how the
     * value is kept and when views refresh.
     */
    public abstract void setLiveViewModel(LiveViewModel viewModel);

    /**
     * Same contract as setLiveViewModel, for the audience view model.
     */
    public abstract void setAudienceViewModel(AudienceViewModel viewModel);

    /**
     * Same contract again, for the presenter that receives screen actions.
     */
    public abstract void setPresenter(AudienceFragmentActions presenter);

}
