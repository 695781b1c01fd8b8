/*
 * Binds a profile screen's views to a ProfileViewModel and turns their clicks back into view-model
 * calls or activity starts. setViewModel stores the model and marks a dirty bit, and each observed
 * LiveData change marks its own bit through onFieldChange. executeBindings then reads those bits,
 * pulls only the affected values and pushes them into the views. The dirtyFlags word is the shared
 * state: its low 20 bits stand for the 20 observed LiveData slots, bit 20 for a new view model and
 * bit 21 for a full invalidation, while higher bits are set only on a local copy inside
 * executeBindings to record which branch a value took. The constructor must end with invalidateAll
 * so the first pass attaches the listeners and fills every view.
 */
package app.databinding3;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.CoinHistoriesListener;
import app.di2.AppNavigator;
import app.ui.binding2.ViewExtensions;
import jp.co.oblato.fenleno.artistdetail.AddEditFavoriteArtistActivity;
import jp.co.oblato.fenleno.auth.login.LoginActivity;
import jp.co.oblato.fenleno.auth.signup.SignupActivity;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.common.JoinLiveButton;
import jp.co.oblato.fenleno.core.ui.common.NestedTabLayout;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction;
import jp.co.oblato.fenleno.data.entity.response.Badge;
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive;
import jp.co.oblato.fenleno.profile.ExpandableTextLayout;
import jp.co.oblato.fenleno.profile.ProfileViewModel;
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesActivity;

/**
 * Holds both the binding logic and the click dispatch; each of the thirteen click listeners is
 * constructed with this instance and an id that matches a case in onClick.
 */
public final class ProfileBinding extends ProfileBindingBase implements CoinHistoriesListener {

    // Dispatches clicks of the generated listeners by their source id
    @Override
    public final void onClick(int i) {
        // Every case reads this.viewModel at the moment of the click, so a click before
        // setViewModel, or after it was set to null, does nothing; an id outside 1 to 13 falls to
        // the default and is ignored.
        switch (i) {
            // Id 1 is attached to joinLiveButton; it only pushes kotlin.Unit into
            // oneShotEventTrigger and leaves the reaction to whatever observes that value.
            case 1: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.oneShotEventTrigger.setValue(kotlin.Unit.INSTANCE);
                }
                return;
            }
            // Id 2 is attached to headerContainer, which is shown only when a badge exists; it
            // asks the view model to open badges with the root view's context.
            case 2: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.openBadges(getRoot().getContext());
                }
                return;
            }
            // Id 3 is attached to nameText and starts AddEditFavoriteArtistActivity only when
            // privateProfile is non-null; the intent is built from the navigator's context but
            // started from the root view's context.
            case 3: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    Context context = getRoot().getContext();
                    if (profileViewModel.privateProfile != null) {
                        // The cast requires coreNavigator to be an AppNavigator; any other
                        // implementation throws ClassCastException on this click.
                        AppNavigator navigator = (AppNavigator) profileViewModel.coreNavigator;
                        context.startActivity(new Intent(navigator.context, AddEditFavoriteArtistActivity.class));
                    }
                }
                return;
            }
            // Id 4 is attached to statsContainer and opens the followers list through the view
            // model.
            case 4: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.openFollowers(getRoot().getContext());
                }
                return;
            }
            // Id 5 is attached to tabsContainer and opens the follows list through the view model.
            case 5: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.openFollows(getRoot().getContext());
                }
                return;
            }
            // Id 6 is attached to infoContainer; the view model only has to be non-null, none of
            // its state is used, and the intent comes from the CoinHistoriesActivity companion
            // factory.
            case 6: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    Context context = getRoot().getContext();
                    context.startActivity(CoinHistoriesActivity.Companion.createIntent(context));
                }
                return;
            }
            // Id 7 is attached to editButton, which is visible only when isSelfLinkable is true.
            case 7: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.openEditProfile(getRoot().getContext());
                }
                return;
            }
            // Id 8 is attached to messageButton and calls openSettings; the button shares the
            // isSelfLinkable visibility with editButton.
            case 8: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.openSettings(getRoot().getContext());
                }
                return;
            }
            // Id 9 is attached to followButton, whose enabled state comes from isSnsLinkable, so
            // Android delivers no click here while that value is false.
            case 9: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.toggleFollow();
                }
                return;
            }
            // Id 10 is attached to blockButton and opens SignupActivity with the
            // MAIN_MY_PAGE_LOGIN_BUTTON action stored under the key EXTRA_LOGIN_REQUIRED_ACTION.
            case 10: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    Context context = getRoot().getContext();
                    LoginRequiredAction source = LoginRequiredAction.MAIN_MY_PAGE_LOGIN_BUTTON;
                    AppNavigator navigator = (AppNavigator) profileViewModel.coreNavigator;
                    Context navigatorContext = navigator.context;
                    Intent intent = new Intent(navigatorContext, SignupActivity.class);
                    if (source != null) {
                        intent.putExtra("EXTRA_LOGIN_REQUIRED_ACTION", source);
                    }
                    context.startActivity(intent);
                }
                return;
            }
            // Id 11 is attached to shareButton and builds the same intent as id 10, but for
            // LoginActivity.
            case 11: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    Context context = getRoot().getContext();
                    LoginRequiredAction source = LoginRequiredAction.MAIN_MY_PAGE_LOGIN_BUTTON;
                    AppNavigator navigator = (AppNavigator) profileViewModel.coreNavigator;
                    Context navigatorContext = navigator.context;
                    Intent intent = new Intent(navigatorContext, LoginActivity.class);
                    if (source != null) {
                        intent.putExtra("EXTRA_LOGIN_REQUIRED_ACTION", source);
                    }
                    context.startActivity(intent);
                }
                return;
            }
            // Id 12 is attached to verifiedIcon, which is visible only when twitterUnlinked is
            // true.
            case 12: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.openTwitter(getRoot().getContext());
                }
                return;
            }
            // Id 13 is attached to retryButton, which is visible only while loadState is FAILED,
            // and asks the view model to refresh.
            case 13: {
                ProfileViewModel profileViewModel = this.viewModel;
                if (profileViewModel != null) {
                    profileViewModel.refresh(getRoot().getContext());
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Maps layout view ids to slots 29 to 37 of the array mapBindings returns, so these views are
     * found by id; the name does not reflect any click handling in this class.
     */
    public static final SparseIntArray rightClickHandler = new SparseIntArray();
    /**
     * Bits 0 to 19 match the LiveData slot numbers, bit 20 is a new view model and bit 21 a full
     * invalidation; the initial -1 is replaced by invalidateAll before any binding pass.
     */
    public long dirtyFlags = -1L;
    /**
     * Only ever cleared in this class, yet hasPendingBindings still tests it.
     */
    public long extraDirtyFlags = -1L;
    /**
     * titleView receives followersCountText in executeBindings, not a title.
     */
    public final TextView titleView;
    /**
     * Receives the nickname LiveData value whenever bit 0 or a rebind bit is dirty.
     */
    public final TextView nicknameView;
    /**
     * Receives countText, not followersCountText, which goes to titleView.
     */
    public final TextView followerCountView;
    /**
     * Visible for every loadState except SUCCESS, including a null state.
     */
    public final FrameLayout loadingContainer;
    public final ProgressBar progressBar;
    public final MaterialButton retryButton;
    /**
     * Shown only when isVipUser is true.
     */
    public final ImageView liveIndicator;
    public final ImageView badgeImage;
    public final TextView badgeName;
    /**
     * Each listener is built with this binding, the onClick case it stands for and 14; they are
     * attached to views only in the invalidation pass of executeBindings.
     */
    public final m0_2 clickListener13;
    public final m0_2 clickListener7;
    public final m0_2 clickListener11;
    public final m0_2 clickListener6;
    public final m0_2 clickListener12;
    public final m0_2 clickListener5;
    public final m0_2 clickListener9;
    public final m0_2 clickListener4;
    public final m0_2 clickListener10;
    public final m0_2 clickListener3;
    public final m0_2 clickListener2;
    public final m0_2 clickListener8;
    public final m0_2 clickListener1;

    static {
        // Slots 0 to 28 are taken by the layout's bound views, so id-found views continue at 29;
        // 38 slots in all, numbered 0 to 37.
        rightClickHandler.put(jp.co.oblato.fenleno.R.id.toolbar, 29);
        rightClickHandler.put(jp.co.oblato.fenleno.R.id.app_bar_layout, 30);
        rightClickHandler.put(jp.co.oblato.fenleno.R.id.ll_introduction, 31);
        rightClickHandler.put(jp.co.oblato.fenleno.R.id.llArtist, 32);
        rightClickHandler.put(jp.co.oblato.fenleno.R.id.tvFavoriteArtistTitle, 33);
        rightClickHandler.put(jp.co.oblato.fenleno.R.id.llFavoriteArtist, 34);
        rightClickHandler.put(jp.co.oblato.fenleno.R.id.bottom_border, 35);
        rightClickHandler.put(jp.co.oblato.fenleno.R.id.tabs, 36);
        rightClickHandler.put(jp.co.oblato.fenleno.R.id.view_pager, 37);
    }

    /**
     * Walks the view tree once and returns the 38 slots the constructors index into; a slot's Java
     * type must match the cast used there.
     */
    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 38, null, rightClickHandler);
    }

    /**
     * Public entry point; the views have to be mapped before the private constructor can cast the
     * slots.
     */
    public ProfileBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapViews(dataBindingComponent, view));
    }

    private ProfileBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapViews) {
        // 20 is the number of observable slots, matching ids 0 to 19 used by
        // updateLiveDataRegistration and onFieldChange; a layout view of the wrong type makes a
        // cast here throw ClassCastException.
        super(dataBindingComponent, view, 20, (AppBarLayout) mapViews[30], (LinearLayout) mapViews[7], (View) mapViews[10], (View) mapViews[6], (View) mapViews[35], (LinearLayout) mapViews[18], (LinearLayout) mapViews[0], (ConstraintLayout) mapViews[12], (MaterialButton) mapViews[20], (FollowButton) mapViews[22], (LinearLayout) mapViews[14], (LinearLayout) mapViews[16], (JoinLiveButton) mapViews[1], (LinearLayoutCompat) mapViews[32], (LinearLayout) mapViews[34], (MaterialButton) mapViews[24], (ImageView) mapViews[4], (CircleImageView) mapViews[2], (MaterialButton) mapViews[21], (ExpandableTextLayout) mapViews[11], (MaterialButton) mapViews[23], (NestedTabLayout) mapViews[36], (MaterialToolbar) mapViews[29], (TextView) mapViews[13], (ImageView) mapViews[25], (TextView) mapViews[5], (ViewPager2) mapViews[37]);
        AppCompatTextView appCompatTextView = (AppCompatTextView) mapViews[33];
        // Clears the tags that mapBindings used to locate these views, for each bound view in
        // turn.
        this.headerContainer.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.infoContainer.setTag(null);
        this.actionsContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.editButton.setTag(null);
        this.followButton.setTag(null);
        this.statsContainer.setTag(null);
        this.tabsContainer.setTag(null);
        this.joinLiveButton.setTag(null);
        this.shareButton.setTag(null);
        this.titleView = (TextView) mapViews[15];
        this.titleView.setTag(null);
        this.nicknameView = (TextView) mapViews[17];
        this.nicknameView.setTag(null);
        this.followerCountView = (TextView) mapViews[19];
        this.followerCountView.setTag(null);
        this.loadingContainer = (FrameLayout) mapViews[26];
        this.loadingContainer.setTag(null);
        this.progressBar = (ProgressBar) mapViews[27];
        this.progressBar.setTag(null);
        this.retryButton = (MaterialButton) mapViews[28];
        this.retryButton.setTag(null);
        this.liveIndicator = (ImageView) mapViews[3];
        this.liveIndicator.setTag(null);
        this.badgeImage = (ImageView) mapViews[8];
        this.badgeImage.setTag(null);
        this.badgeName = (TextView) mapViews[9];
        this.badgeName.setTag(null);
        this.avatarBadge.setTag(null);
        this.avatarImage.setTag(null);
        this.messageButton.setTag(null);
        this.expandableBio.setTag(null);
        this.blockButton.setTag(null);
        this.nameText.setTag(null);
        this.verifiedIcon.setTag(null);
        this.usernameText.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // The second argument of each listener is the case onClick will run for it.
        this.clickListener13 = new m0_2(this, 13, 14);
        this.clickListener7 = new m0_2(this, 7, 14);
        this.clickListener11 = new m0_2(this, 11, 14);
        this.clickListener6 = new m0_2(this, 6, 14);
        this.clickListener12 = new m0_2(this, 12, 14);
        this.clickListener5 = new m0_2(this, 5, 14);
        this.clickListener9 = new m0_2(this, 9, 14);
        this.clickListener4 = new m0_2(this, 4, 14);
        this.clickListener10 = new m0_2(this, 10, 14);
        this.clickListener3 = new m0_2(this, 3, 14);
        this.clickListener2 = new m0_2(this, 2, 14);
        this.clickListener8 = new m0_2(this, 8, 14);
        this.clickListener1 = new m0_2(this, 1, 14);
        // Sets bit 21 and requests a rebind, so the first executeBindings attaches listeners and
        // evaluates every value.
        invalidateAll();
    }

    @Override // app.databinding3.ProfileBindingBase
    public final void setViewModel(ProfileViewModel profileViewModel) {
        // The field is assigned before the bit is set so the requested pass reads the new model.
        this.viewModel = profileViewModel;
        synchronized (this) {
            // 1048576 is bit 20 (0x100000), which is part of every value mask, so a new model
            // re-reads all LiveData and moves each observer slot to the new model's instances.
            this.dirtyFlags |= 1048576;
        }
        // 85 is the same id setVariable accepts for this model.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        // Copies and clears the flags under the lock, so a LiveData change arriving while views
        // are being set marks a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.extraDirtyFlags = 0L;
        }
        // Read once per pass; with a null model every LiveData is null, updateLiveDataRegistration
        // drops its slot, and values fall back to null, false or 0.
        ProfileViewModel profileViewModel = this.viewModel;
        boolean notSelf;
        String usernameValue;
        String avatarUrlValue;
        int badgeVisibility;
        int selfIntroductionVisibility;
        String badgeNameValue;
        Drawable twitterBackground;
        Drawable userTypeDrawable;
        int retryVisibility;
        boolean isFollowingValue;
        int progressVisibility;
        int contentVisibility;
        boolean followEnabled;
        boolean isOfficial;
        String badgeImageUrl;
        int twitterButtonVisibility;
        String selfIntroductionValue;
        String userTypeDescription;
        String countTextValue;
        int badgeImageVisibility;
        int selfViewsVisibility;
        int vipVisibility;
        int loadingContainerVisibility;
        String nicknameValue;
        String followersCountTextValue;
        int joinLiveVisibility;
        String categoryText;
        // 0x3fffff covers bits 0 to 21; when none is set, the else branch supplies defaults and no
        // view update below fires.
        if ((0x3fffffL & flags) != 0L) {
            // Each mask is the value's own bit plus 0x300000 (bits 20 and 21); for example
            // 0x300001 fires on a nickname change, a new model or invalidateAll, and re-registers
            // slot 0 to the current LiveData.
            if ((flags & 0x300001L) != 0L) {
                LiveData<String> nicknameData = profileViewModel != null ? profileViewModel.nickname : null;
                updateLiveDataRegistration(0, nicknameData);
                nicknameValue = nicknameData != null ? nicknameData.getValue() : null;
            } else {
                nicknameValue = null;
            }
            if ((flags & 0x300002L) != 0L) {
                LiveData<String> countTextData = profileViewModel != null ? profileViewModel.countText : null;
                updateLiveDataRegistration(1, countTextData);
                countTextValue = countTextData != null ? countTextData.getValue() : null;
            } else {
                countTextValue = null;
            }
            // Mask 0x300104 adds bit 8 (isLiveAvailableUser) to bit 2, because the avatar badge
            // visibility computed later depends on both values.
            if ((flags & 0x300104L) != 0L) {
                LiveData<Boolean> officialData = profileViewModel != null ? profileViewModel.isOfficialUser : null;
                updateLiveDataRegistration(2, officialData);
                isOfficial = ViewDataBinding.safeUnbox(officialData != null ? officialData.getValue() : null);
                // These high bits only record the chosen branch on the local copy; no later check
                // in this method reads them.
                if ((flags & 0x300004L) != 0L) {
                    if (isOfficial) {
                        flags = flags | 0x2000000000000L | 2251799813685248L;
                    } else {
                        flags = flags | 0x1000000000000L | 1125899906842624L;
                    }
                }
                // Bit 62 (0x4000000000000000) marks the not-official case and is what makes
                // isLiveAvailableUser get read further down; bit 63 marks the official case.
                if ((flags & 0x300104L) != 0L) {
                    if (isOfficial) {
                        flags |= 0x8000000000000000L;
                    } else {
                        flags |= 0x4000000000000000L;
                    }
                }
                if ((flags & 0x300004L) != 0L) {
                    // Description and drawable are resolved only under bit 2 or the rebind bits,
                    // so a change of isLiveAvailableUser alone leaves them untouched.
                    userTypeDescription = this.avatarBadge.getResources()
                            .getString(isOfficial ? jp.co.oblato.fenleno.R.string.official_user
                            : jp.co.oblato.fenleno.R.string.live_available_user);
                    userTypeDrawable = AppCompatResources.getDrawable(this.avatarBadge.getContext(),
                            isOfficial ? jp.co.oblato.fenleno.R.drawable.ic_official_badge_20dp
                            : jp.co.oblato.fenleno.R.drawable.ic_live_available_badge_20dp);
                } else {
                    userTypeDescription = null;
                    userTypeDrawable = null;
                }
            } else {
                userTypeDescription = null;
                userTypeDrawable = null;
                isOfficial = false;
            }
            if ((flags & 0x300008L) != 0L) {
                LiveData<String> avatarUrlData = profileViewModel != null ? profileViewModel.avatarUrl : null;
                updateLiveDataRegistration(3, avatarUrlData);
                avatarUrlValue = avatarUrlData != null ? avatarUrlData.getValue() : null;
            } else {
                avatarUrlValue = null;
            }
            // badgeFlags is fixed before the inner masks are tested, so the extra bits set here
            // never change which branches run.
            long badgeFlags = flags & 0x300010L;
            if (badgeFlags != 0L) {
                LiveData<Badge> badgeData = profileViewModel != null ? profileViewModel.badge : null;
                updateLiveDataRegistration(4, badgeData);
                Badge badge = badgeData != null ? badgeData.getValue() : null;
                if (badge != null) {
                    badgeImageUrl = badge.getImageUrl();
                    badgeNameValue = badge.getName();
                } else {
                    badgeImageUrl = null;
                    badgeNameValue = null;
                }
                // Example: a Badge with a name but a null image URL gives badgeVisibility VISIBLE
                // and badgeImageVisibility GONE; no Badge gives GONE for both and null text.
                boolean hasBadge = badge != null;
                if (badgeFlags != 0L) {
                    flags |= hasBadge ? 576460752303423488L : 288230376151711744L;
                }
                boolean hasImageUrl = badgeImageUrl != null;
                badgeVisibility = hasBadge ? View.VISIBLE : View.GONE;
                if ((flags & 0x300010L) != 0L) {
                    flags |= hasImageUrl ? 2199023255552L : 1099511627776L;
                }
                badgeImageVisibility = hasImageUrl ? View.VISIBLE : View.GONE;
            } else {
                badgeImageUrl = null;
                badgeNameValue = null;
                badgeVisibility = 0;
                badgeImageVisibility = 0;
            }
            if ((flags & 0x300020L) != 0L) {
                LiveData<String> usernameData = profileViewModel != null ? profileViewModel.username : null;
                updateLiveDataRegistration(5, usernameData);
                usernameValue = usernameData != null ? usernameData.getValue() : null;
            } else {
                usernameValue = null;
            }
            // Mask 0x301440 joins isSelfLinkable (bit 6), userIdMapped (bit 10) and
            // isSignupButtonVisible (bit 12), since share, follow and blockButton visibility all
            // start from isSelfLinkable.
            if ((flags & 0x301440L) != 0L) {
                LiveData<Boolean> selfLinkableData = profileViewModel != null ? profileViewModel.isSelfLinkable : null;
                updateLiveDataRegistration(6, selfLinkableData);
                // safeUnbox turns a null Boolean into false, so an unset value behaves like false.
                boolean selfLinkable = ViewDataBinding.safeUnbox(selfLinkableData != null ? selfLinkableData.getValue() : null);
                if ((flags & 0x300040L) != 0L) {
                    flags |= selfLinkable ? 140737488355328L : 70368744177664L;
                }
                // Example: isSelfLinkable false or null gives GONE for infoContainer, editButton
                // and messageButton; true gives 0, which is View.VISIBLE.
                if ((flags & 0x300040L) != 0L && !selfLinkable) {
                    selfViewsVisibility = View.GONE;
                } else {
                    selfViewsVisibility = 0;
                }
                // notSelf gates the later reads: bit 29 and, under mask 0x300440, bit 45 are set
                // only when notSelf, and those bits decide whether userIdMapped is read at all.
                notSelf = !selfLinkable;
                if ((flags & 0x301440L) != 0L) {
                    flags |= notSelf ? 536870912L : 268435456L;
                }
                if ((flags & 0x300440L) != 0L) {
                    if (notSelf) {
                        flags |= 0x200000000000L;
                    } else {
                        flags |= 0x100000000000L;
                    }
                }
            } else {
                notSelf = false;
                selfViewsVisibility = 0;
            }
            if ((flags & 0x300080L) != 0L) {
                LiveData<String> selfIntroductionData = profileViewModel != null ? profileViewModel.selfIntroduction : null;
                updateLiveDataRegistration(7, selfIntroductionData);
                selfIntroductionValue = selfIntroductionData != null ? selfIntroductionData.getValue() : null;
                // Only an exact empty string hides the bio; null keeps visibility 0 and is skipped
                // when the text is set.
                if ("".equals(selfIntroductionValue)) {
                    selfIntroductionVisibility = View.GONE;
                } else {
                    selfIntroductionVisibility = 0;
                }
            } else {
                selfIntroductionValue = null;
                selfIntroductionVisibility = 0;
            }
            long twitterUnlinkedFlags = flags & 0x300200L;
            if (twitterUnlinkedFlags != 0L) {
                LiveData<Boolean> twitterUnlinkedData = profileViewModel != null ? profileViewModel.twitterUnlinked : null;
                updateLiveDataRegistration(9, twitterUnlinkedData);
                boolean twitterUnlinkedValue = ViewDataBinding.safeUnbox(twitterUnlinkedData != null ? twitterUnlinkedData.getValue() : null);
                if (twitterUnlinkedFlags != 0L) {
                    flags |= twitterUnlinkedValue ? 33554432L : 16777216L;
                }
                // 8 is View.GONE, so verifiedIcon shows only when twitterUnlinked is true, and a
                // null value hides it.
                twitterButtonVisibility = !twitterUnlinkedValue ? 8 : 0;
            } else {
                twitterButtonVisibility = 0;
            }
            long introductionFlags = flags & 0x300800L;
            if (introductionFlags != 0L) {
                LiveData<Boolean> introductionData = profileViewModel != null ? profileViewModel.isIntroductionUnlinked : null;
                updateLiveDataRegistration(11, introductionData);
                boolean introductionValue = ViewDataBinding.safeUnbox(introductionData != null ? introductionData.getValue() : null);
                if (introductionFlags != 0L) {
                    flags |= introductionValue ? 2147483648L : 1073741824L;
                }
                // contentLayout shows only when isIntroductionUnlinked is true.
                contentVisibility = !introductionValue ? 8 : 0;
            } else {
                contentVisibility = 0;
            }
            long twitterLinkedFlags = flags & 0x302000L;
            if (twitterLinkedFlags != 0L) {
                LiveData<Boolean> twitterLinkedData = profileViewModel != null ? profileViewModel.twitterLinked : null;
                updateLiveDataRegistration(13, twitterLinkedData);
                boolean twitterLinkedValue = ViewDataBinding.safeUnbox(twitterLinkedData != null ? twitterLinkedData.getValue() : null);
                if (twitterLinkedFlags != 0L) {
                    flags |= twitterLinkedValue ? 137438953472L : 68719476736L;
                }
                // Only the background depends on twitterLinked; the same view's visibility comes
                // from twitterUnlinked in slot 9.
                Context context = this.verifiedIcon.getContext();
                int backgroundRes = twitterLinkedValue ? jp.co.oblato.fenleno.R.drawable.bg_twitter_button
                        : jp.co.oblato.fenleno.R.drawable.bg_twitter_button_grey;
                twitterBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                twitterBackground = null;
            }
            long vipFlags = flags & 0x304000L;
            if (vipFlags != 0L) {
                LiveData<Boolean> vipData = profileViewModel != null ? profileViewModel.isVipUser : null;
                updateLiveDataRegistration(14, vipData);
                boolean vipValue = ViewDataBinding.safeUnbox(vipData != null ? vipData.getValue() : null);
                if (vipFlags != 0L) {
                    flags |= vipValue ? 8388608L : 4194304L;
                }
                // liveIndicator shows only when isVipUser is true.
                vipVisibility = !vipValue ? 8 : 0;
            } else {
                vipVisibility = 0;
            }
            long loadStateFlags = flags & 0x308000L;
            if (loadStateFlags != 0L) {
                LiveData<LoadState> loadStateData = profileViewModel != null ? profileViewModel.loadState : null;
                updateLiveDataRegistration(15, loadStateData);
                LoadState loadState = loadStateData != null ? loadStateData.getValue() : null;
                // At most one of the three can be true; example: a null state gives
                // loadingContainer VISIBLE, progressBar GONE and retryButton GONE, while SUCCESS
                // makes the container GONE.
                boolean isSuccess = loadState == LoadState.SUCCESS;
                boolean isLoading = loadState == LoadState.LOADING;
                boolean isFailed = loadState == LoadState.FAILED;
                if (loadStateFlags != 0L) {
                    flags |= isSuccess ? 9007199254740992L : 4503599627370496L;
                }
                if ((flags & 0x308000L) != 0L) {
                    flags |= isLoading ? 144115188075855872L : 72057594037927936L;
                }
                if ((flags & 0x308000L) != 0L) {
                    flags |= isFailed ? 34359738368L : 17179869184L;
                }
                loadingContainerVisibility = isSuccess ? View.GONE : View.VISIBLE;
                progressVisibility = isLoading ? View.VISIBLE : View.GONE;
                retryVisibility = isFailed ? View.VISIBLE : View.GONE;
            } else {
                retryVisibility = 0;
                loadingContainerVisibility = 0;
                progressVisibility = 0;
            }
            long broadcastingFlags = flags & 0x310000L;
            if (broadcastingFlags != 0L) {
                LiveData<BroadcastingLive> broadcastingData = profileViewModel != null ? profileViewModel.broadcastingLive : null;
                updateLiveDataRegistration(16, broadcastingData);
                BroadcastingLive broadcastingLive = broadcastingData != null ? broadcastingData.getValue() : null;
                boolean hasLive = broadcastingLive != null;
                if (broadcastingFlags != 0L) {
                    flags |= hasLive ? 8796093022208L : 4398046511104L;
                }
                categoryText = broadcastingLive != null ? broadcastingLive.getCategoryText() : null;
                // joinLiveButton is hidden when no broadcast exists and otherwise shows that
                // broadcast's category text.
                joinLiveVisibility = !hasLive ? 8 : 0;
            } else {
                categoryText = null;
                joinLiveVisibility = 0;
            }
            if ((flags & 0x320000L) != 0L) {
                LiveData<Boolean> snsLinkableData = profileViewModel != null ? profileViewModel.isSnsLinkable : null;
                updateLiveDataRegistration(17, snsLinkableData);
                // isSnsLinkable is used only as the follow button's enabled state.
                followEnabled = ViewDataBinding.safeUnbox(snsLinkableData != null ? snsLinkableData.getValue() : null);
            } else {
                followEnabled = false;
            }
            if ((flags & 0x340000L) != 0L) {
                LiveData<String> followersCountData = profileViewModel != null ? profileViewModel.followersCountText : null;
                updateLiveDataRegistration(18, followersCountData);
                followersCountTextValue = followersCountData != null ? followersCountData.getValue() : null;
            } else {
                followersCountTextValue = null;
            }
            if ((flags & 0x380000L) != 0L) {
                LiveData<Boolean> followingData = profileViewModel != null ? profileViewModel.isFollowing : null;
                updateLiveDataRegistration(19, followingData);
                isFollowingValue = ViewDataBinding.safeUnbox(followingData != null ? followingData.getValue() : null);
            } else {
                isFollowingValue = false;
            }
        } else {
            // Defaults for a pass where none of bits 0 to 21 are set; no view update reads them in
            // that case.
            followersCountTextValue = null;
            badgeNameValue = null;
            badgeImageUrl = null;
            categoryText = null;
            nicknameValue = null;
            twitterBackground = null;
            selfIntroductionValue = null;
            userTypeDescription = null;
            countTextValue = null;
            userTypeDrawable = null;
            usernameValue = null;
            avatarUrlValue = null;
            isFollowingValue = false;
            contentVisibility = 0;
            followEnabled = false;
            badgeImageVisibility = 0;
            joinLiveVisibility = 0;
            badgeVisibility = 0;
            selfViewsVisibility = 0;
            twitterButtonVisibility = 0;
            notSelf = false;
            vipVisibility = 0;
            retryVisibility = 0;
            isOfficial = false;
            progressVisibility = 0;
            loadingContainerVisibility = 0;
            selfIntroductionVisibility = 0;
        }
        boolean liveAvailableValue;
        // isLiveAvailableUser is read and its slot re-registered only when bit 62 marked the user
        // as not official; in the official case slot 8 keeps whatever registration it had.
        if ((flags & 0x4000000000000000L) != 0L) {
            LiveData<Boolean> liveAvailableData = profileViewModel != null ? profileViewModel.isLiveAvailableUser : null;
            updateLiveDataRegistration(8, liveAvailableData);
            liveAvailableValue = ViewDataBinding.safeUnbox(liveAvailableData != null ? liveAvailableData.getValue() : null);
        } else {
            liveAvailableValue = false;
        }
        boolean userIdMappedValue;
        boolean notUserIdMapped;
        // userIdMapped is read only when bit 29 or 45 marked notSelf; notUserIdMapped is derived
        // only under bit 45.
        if ((flags & 0x200020000000L) != 0L) {
            LiveData<Boolean> userIdMappedData = profileViewModel != null ? profileViewModel.userIdMapped : null;
            updateLiveDataRegistration(10, userIdMappedData);
            userIdMappedValue = ViewDataBinding.safeUnbox(userIdMappedData != null ? userIdMappedData.getValue() : null);
            if ((flags & 0x200000000000L) != 0L) {
                notUserIdMapped = !userIdMappedValue;
            } else {
                notUserIdMapped = false;
            }
        } else {
            userIdMappedValue = false;
            notUserIdMapped = false;
        }
        // Share visibility is notSelf AND userIdMapped; example: both true gives VISIBLE and sets
        // bit 27, which lets the signup value be read below; notSelf false forces the value false
        // and GONE.
        long shareFlags = flags & 0x301440L;
        int shareButtonVisibility;
        if (shareFlags != 0L) {
            // Forcing false here also feeds the signup check further down, which depends on this
            // combined value.
            if (!notSelf) {
                userIdMappedValue = false;
            }
            if (shareFlags != 0L) {
                if (userIdMappedValue) {
                    flags |= 0x8000000L;
                } else {
                    flags |= 0x4000000L;
                }
            }
            if ((flags & 0x300440L) != 0L) {
                flags |= userIdMappedValue ? 2305843009213693952L : 1152921504606846976L;
            }
            if ((flags & 0x300440L) != 0L) {
                shareButtonVisibility = userIdMappedValue ? View.VISIBLE : View.GONE;
            } else {
                shareButtonVisibility = 0;
            }
        } else {
            userIdMappedValue = false;
            shareButtonVisibility = 0;
        }
        // Follow visibility is notSelf AND NOT userIdMapped; example: notSelf true and
        // userIdMapped false gives VISIBLE, and isSelfLinkable true gives GONE.
        long followFlags = flags & 0x300440L;
        int followButtonVisibility;
        if (followFlags != 0L) {
            if (!notSelf) {
                notUserIdMapped = false;
            }
            if (followFlags != 0L) {
                flags |= notUserIdMapped ? 549755813888L : 274877906944L;
            }
            followButtonVisibility = notUserIdMapped ? View.VISIBLE : View.GONE;
        } else {
            followButtonVisibility = 0;
        }
        // The avatar badge shows when the user is official OR live-available; example: isOfficial
        // true forces the value true, so the badge is VISIBLE even if isLiveAvailableUser is
        // false.
        long officialFlags = flags & 0x300104L;
        int userTypeBadgeVisibility;
        if (officialFlags != 0L) {
            if (isOfficial) {
                liveAvailableValue = true;
            }
            if (officialFlags != 0L) {
                flags |= liveAvailableValue ? 36028797018963968L : 18014398509481984L;
            }
            userTypeBadgeVisibility = liveAvailableValue ? View.VISIBLE : View.GONE;
        } else {
            userTypeBadgeVisibility = 0;
        }
        boolean signupValue;
        // Bit 27 is set only when the combined notSelf and userIdMapped value was true, so
        // isSignupButtonVisible is otherwise neither read nor re-registered.
        if ((flags & 0x8000000L) != 0L) {
            LiveData<Boolean> signupData = profileViewModel != null ? profileViewModel.isSignupButtonVisible : null;
            updateLiveDataRegistration(12, signupData);
            signupValue = ViewDataBinding.safeUnbox(signupData != null ? signupData.getValue() : null);
        } else {
            signupValue = false;
        }
        long signupFlags = flags & 0x301440L;
        int signupButtonVisibility;
        // blockButton visibility is notSelf AND userIdMapped AND isSignupButtonVisible; any false
        // or null value gives 8, View.GONE.
        if (signupFlags != 0L) {
            if (!userIdMappedValue) {
                signupValue = false;
            }
            if (signupFlags != 0L) {
                flags |= signupValue ? 8589934592L : 4294967296L;
            }
            signupButtonVisibility = !signupValue ? 8 : 0;
        } else {
            signupButtonVisibility = 0;
        }
        // Bit 21 comes only from invalidateAll, so listeners are attached on the constructor's
        // pass and any later invalidation, not on ordinary value changes; they read viewModel at
        // click time, so setViewModel needs no reattachment.
        if ((flags & 0x200000L) != 0L) {
            this.headerContainer.setOnClickListener(this.clickListener2);
            this.infoContainer.setOnClickListener(this.clickListener6);
            this.editButton.setOnClickListener(this.clickListener7);
            this.followButton.setOnClickListener(this.clickListener9);
            this.statsContainer.setOnClickListener(this.clickListener4);
            this.tabsContainer.setOnClickListener(this.clickListener5);
            this.joinLiveButton.setOnClickListener(this.clickListener1);
            this.shareButton.setOnClickListener(this.clickListener11);
            this.retryButton.setOnClickListener(this.clickListener13);
            this.messageButton.setOnClickListener(this.clickListener8);
            this.blockButton.setOnClickListener(this.clickListener10);
            this.nameText.setOnClickListener(this.clickListener3);
            this.verifiedIcon.setOnClickListener(this.clickListener12);
        }
        // headerContainer and both dividers share the badge's visibility.
        if ((flags & 0x300010L) != 0L) {
            this.headerContainer.setVisibility(badgeVisibility);
            this.topDivider.setVisibility(badgeVisibility);
            this.bottomDivider.setVisibility(badgeVisibility);
            this.badgeImage.setVisibility(badgeImageVisibility);
            // Receives null when no badge or no image URL exists.
            ViewExtensions.loadImageUrl(this.badgeImage, badgeImageUrl);
            TextViewBindingAdapter.setText(this.badgeName, badgeNameValue);
        }
        // These three views share one visibility derived from isSelfLinkable.
        if ((flags & 0x300040L) != 0L) {
            this.infoContainer.setVisibility(selfViewsVisibility);
            this.editButton.setVisibility(selfViewsVisibility);
            this.messageButton.setVisibility(selfViewsVisibility);
        }
        if ((flags & 0x300800L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((flags & 0x320000L) != 0L) {
            this.followButton.setEnabled(followEnabled);
        }
        // Both visibilities come from mask 0x300440, which holds bits 6 and 10 plus the rebind
        // bits.
        if ((flags & 0x300440L) != 0L) {
            this.followButton.setVisibility(followButtonVisibility);
            this.shareButton.setVisibility(shareButtonVisibility);
        }
        if ((0x380000L & flags) != 0L) {
            // Updated whenever isFollowing changes, independent of the enabled and visibility
            // updates above.
            ViewExtensions.setFollowing(this.followButton, isFollowingValue);
        }
        if ((0x310000L & flags) != 0L) {
            JoinLiveButton joinLiveButton = this.joinLiveButton;
            joinLiveButton.setText(categoryText);
            this.joinLiveButton.setVisibility(joinLiveVisibility);
        }
        if ((0x340000L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, followersCountTextValue);
        }
        if ((flags & 0x300001L) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameView, nicknameValue);
        }
        if ((flags & 0x300002L) != 0L) {
            TextViewBindingAdapter.setText(this.followerCountView, countTextValue);
        }
        // The three loading views are always updated together from one loadState read.
        if ((flags & 0x308000L) != 0L) {
            this.loadingContainer.setVisibility(loadingContainerVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.retryButton.setVisibility(retryVisibility);
        }
        if ((0x304000L & flags) != 0L) {
            this.liveIndicator.setVisibility(vipVisibility);
        }
        if ((flags & 0x300004L) != 0L) {
            // Content description on a View needs API level 4 or later, so older builds only get
            // the drawable.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.avatarBadge.setContentDescription(userTypeDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.avatarBadge, userTypeDrawable);
        }
        // Uses the wider mask 0x300104, so a change of isLiveAvailableUser alone still updates
        // visibility.
        if ((flags & 0x300104L) != 0L) {
            this.avatarBadge.setVisibility(userTypeBadgeVisibility);
        }
        if ((flags & 0x300008L) != 0L) {
            // The avatar goes through loadImage, while the badge image uses loadImageUrl.
            ViewExtensions.loadImage(this.avatarImage, avatarUrlValue);
        }
        if ((flags & 0x300080L) != 0L) {
            this.expandableBio.setVisibility(selfIntroductionVisibility);
            ExpandableTextLayout expandableTextLayout = this.expandableBio;
            // A null bio leaves whatever text the layout already holds.
            if (selfIntroductionValue != null) {
                expandableTextLayout.setText(selfIntroductionValue);
            }
        }
        // blockButton takes the signup-button visibility computed above.
        if ((flags & 0x301440L) != 0L) {
            this.blockButton.setVisibility(signupButtonVisibility);
        }
        // Background and visibility of verifiedIcon are driven by different slots and update
        // independently.
        if ((0x302000L & flags) != 0L) {
            ViewBindingAdapter.setBackground(this.verifiedIcon, twitterBackground);
        }
        if ((flags & 0x300200L) != 0L) {
            this.verifiedIcon.setVisibility(twitterButtonVisibility);
        }
        // usernameText is refreshed only on bit 5 or a rebind bit.
        if ((flags & 0x300020L) != 0L) {
            TextViewBindingAdapter.setText(this.usernameText, usernameValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit is set in either flag word, including bits for values
        // whose masks touch no view.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            if (this.extraDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: bit 21 alone re-reads every value, because each mask
            // includes 0x200000, so any pending value bits are redundant.
            this.dirtyFlags = 2097152;
            this.extraDirtyFlags = 0;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot given to updateLiveDataRegistration and i2 the changed property id; only
        // i2 0 counts, and returning true lets the base class schedule a rebind. Example: slot 15
        // (loadState) sets 32768, bit 15, which falls in mask 0x308000 and updates the three
        // loading views.
        switch (i) {
            case 0:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 8:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 9:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            case 10:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            case 11:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            case 12:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            case 13:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            case 14:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            case 15:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32768;
                }
                return true;
            case 16:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 65536;
                }
                return true;
            case 17:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 131072;
                }
                return true;
            case 18:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 262144;
                }
                return true;
            case 19:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 524288;
                }
                return true;
            // Slots above 19 are never registered by executeBindings.
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // 85 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (85 != i) {
            return false;
        }
        // A non-null object that is not a ProfileViewModel makes this cast throw
        // ClassCastException; null clears the model.
        setViewModel((ProfileViewModel) obj);
        return true;
    }
}
