/*
 * Binds a profile screen's views to a ProfileViewModel by observing its LiveData fields and
 * copying their values into text, images, visibility, enabled state and click handlers. Each
 * observed LiveData is registered under a local field id from 0 to 18; a change arrives in
 * onFieldChange, which sets the matching bit in dirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits, re-reads only the affected values, derives visibilities from
 * them, and writes only to the views whose inputs changed. Clicks go through handler objects built
 * with a case number, and onClick switches on that number to call the view model or start an
 * activity. The constructor's invalidateAll must come first: its full-rebind bit is the only one
 * that attaches the click handlers and writes every view; setViewModel later forces every value to
 * be read again.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.CoinHistoriesListener;
import app.di2.AppNavigator;
import agreeterms.ui.AppUtils;
import kotlin.Unit;
import app.settings.Checks;
import app.ui.binding2.ViewExtensions;

import jp.co.oblato.fenleno.R;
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
 * Extends ProfileBindingBase, which holds the views passed to super and the viewModel field used
 * here; onClick(int) is this class's CoinHistoriesListener override and switches on the numbers
 * the handlers below are built with.
 */
public final class ProfileViewBindingImpl extends ProfileBindingBase implements CoinHistoriesListener {

    /**
     * Maps the five views found by resource id to slots 27 to 31 of the mapBindings array, which
     * the constructor casts to the toolbar, app bar, bottom border, tabs and view pager; the other
     * slots are filled by mapBindings without this table.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.toolbar, 27);
        viewIdToIndex.put(R.id.app_bar_layout, 28);
        viewIdToIndex.put(R.id.bottom_border, 29);
        viewIdToIndex.put(R.id.tabs, 30);
        viewIdToIndex.put(R.id.view_pager, 31);
    }


    // views
    public final TextView titleText;
    /**
     * Views held only by this subclass; the constructor takes each from its slot of the
     * mapBindings array, for example titleText from slot 13 and retryButton from slot 26, and
     * executeBindings writes to them.
     */
    public final TextView nameText2;
    public final TextView subtitleText;
    public final FollowButton followButton2;
    public final FrameLayout loadingContainer;
    public final ProgressBar progressBar;
    public final MaterialButton retryButton;
    public final ImageView avatarImage2;
    public final ImageView badgeImage;
    public final TextView badgeNameText;

    // listeners
    public final m0_2 refreshHandler;
    /**
     * Each handler is built in the constructor with this binding and one onClick case number, for
     * example refreshHandler with 12 and followsEventHandler with 1, and is attached to a single
     * view during the first full binding pass.
     */
    public final m0_2 followsEventHandler;
    public final m0_2 loginHandler;
    public final m0_2 twitterHandler;
    public final m0_2 toggleFollowHandler;
    public final m0_2 followsHandler;
    public final m0_2 signupHandler;
    public final m0_2 badgesHandler;
    public final m0_2 editProfileHandler;
    public final m0_2 coinHistoryHandler;
    public final m0_2 settingsHandler;
    public final m0_2 followersHandler;

    // OnClickListener
    @Override
    public final void onClick(int position) {
        // Each case copies viewModel into a local once and does nothing when it is null, so a
        // click before setViewModel has run is ignored rather than failing.
        switch (position) {
            // Reached from joinLiveButton; posts Unit to followsEvent with setValue, which
            // LiveData accepts only on the main thread, where click callbacks run.
            case 1: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    Unit unit = Unit.INSTANCE;
                    data.followsEvent.setValue(unit);
                }
                break;
            }
            // Reached from headerContainer, which is visible only while a badge is present.
            case 2: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    data.openBadges(getRoot().getContext());
                }
                break;
            }
            // Reached from statsContainer.
            case 3: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    data.openFollowers(getRoot().getContext());
                }
                break;
            }
            // Reached from tabsContainer.
            case 4: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    data.openFollows(getRoot().getContext());
                }
                break;
            }
            // Reached from infoContainer; starts CoinHistoriesActivity from the root view's
            // context without calling the view model, so the null check only ties it to a bound
            // view model.
            case 5: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    Context context = getRoot().getContext();
                    Checks.checkNotNullParameter(context, "context");
                    context.startActivity(CoinHistoriesActivity.Companion.createIntent(context));
                }
                break;
            }
            // Reached from editButton, which is INVISIBLE when the user is not self-linkable.
            case 6: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    data.openEditProfile(getRoot().getContext());
                }
                break;
            }
            // Reached from messageButton, which shares editButton's visibility.
            case 7: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    data.openSettings(getRoot().getContext());
                }
                break;
            }
            // Reached from followButton2, which is enabled only while isSnsLinkable is true.
            case 8: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    data.toggleFollow();
                }
                break;
            }
            // Reached from blockButton; the intent is built from the navigator's own context but
            // started from the root view's context, and the cast throws ClassCastException if
            // coreNavigator is any other type than AppNavigator.
            case 9: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    Context context = getRoot().getContext();
                    Checks.checkNotNullParameter(context, "context");
                    LoginRequiredAction action = LoginRequiredAction.MAIN_MY_PAGE_LOGIN_BUTTON;
                    AppNavigator navigator = (AppNavigator) data.coreNavigator;
                    Context navigatorContext = navigator.context;
                    // The extra below carries MAIN_MY_PAGE_LOGIN_BUTTON to the started
                    // SignupActivity; case 10 differs only in targeting LoginActivity.
                    Intent intent = AppUtils.createIntent(navigatorContext, "context", navigatorContext, SignupActivity.class);
                    if (action != null) {
                        intent.putExtra("EXTRA_LOGIN_REQUIRED_ACTION", action);
                    }
                    context.startActivity(intent);
                }
                break;
            }
            // Reached from shareButton; same steps as case 9 with LoginActivity as the target.
            case 10: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    Context context = getRoot().getContext();
                    Checks.checkNotNullParameter(context, "context");
                    LoginRequiredAction action = LoginRequiredAction.MAIN_MY_PAGE_LOGIN_BUTTON;
                    AppNavigator navigator = (AppNavigator) data.coreNavigator;
                    Context navigatorContext = navigator.context;
                    Intent intent = AppUtils.createIntent(navigatorContext, "context", navigatorContext, LoginActivity.class);
                    if (action != null) {
                        intent.putExtra("EXTRA_LOGIN_REQUIRED_ACTION", action);
                    }
                    context.startActivity(intent);
                }
                break;
            }
            // Reached from verifiedIcon, which is shown only while twitterUnlinked is true.
            case 11: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    data.openTwitter(getRoot().getContext());
                }
                break;
            }
            // Reached from retryButton, which is visible only when the load state is FAILED.
            case 12: {
                ProfileViewModel data = viewModel;
                if ((data != null)) {
                    data.refresh(getRoot().getContext());
                }
                break;
            }
            // Numbers without a case are ignored.
            default:
                break;
        }
    }

    /**
     * mapBindings walks the view tree under root and fills a 32-slot array, indices 0 to 31, using
     * viewIdToIndex for the views found by id; the private constructor then casts each slot to its
     * view type.
     */
    public ProfileViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, viewIdToIndex));
    }

    /**
     * The 19 passed to super is the number of observed local fields, matching ids 0 to 18 in
     * onFieldChange; the nulls fill base-class view slots for which this layout supplies no view.
     */
    private ProfileViewBindingImpl(View root, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, root, 19, (AppBarLayout) objects[28], (LinearLayout) objects[7], (View) objects[10],
                (View) objects[6], (View) objects[29], (LinearLayout) objects[16], (LinearLayout) objects[0], null,
                (MaterialButton) objects[18], null, (LinearLayout) objects[12], (LinearLayout) objects[14],
                (JoinLiveButton) objects[1], null, null, (MaterialButton) objects[22], (ImageView) objects[4],
                (CircleImageView) objects[2], (MaterialButton) objects[19], (ExpandableTextLayout) objects[11],
                (MaterialButton) objects[21], (NestedTabLayout) objects[30], (MaterialToolbar) objects[27], null,
                (ImageView) objects[23], (TextView) objects[5], (ViewPager2) objects[31]);
        // Tags are cleared once mapBindings has placed the views, since lookup no longer needs
        // them.
        this.headerContainer.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.infoContainer.setTag(null);
        this.actionsContainer.setTag(null);
        this.editButton.setTag(null);
        this.statsContainer.setTag(null);
        this.tabsContainer.setTag(null);
        this.joinLiveButton.setTag(null);
        this.shareButton.setTag(null);
        this.titleText = (TextView) objects[13];
        this.titleText.setTag(null);
        this.nameText2 = (TextView) objects[15];
        this.nameText2.setTag(null);
        this.subtitleText = (TextView) objects[17];
        this.subtitleText.setTag(null);
        this.followButton2 = (FollowButton) objects[20];
        this.followButton2.setTag(null);
        this.loadingContainer = (FrameLayout) objects[24];
        this.loadingContainer.setTag(null);
        this.progressBar = (ProgressBar) objects[25];
        this.progressBar.setTag(null);
        this.retryButton = (MaterialButton) objects[26];
        this.retryButton.setTag(null);
        this.avatarImage2 = (ImageView) objects[3];
        this.avatarImage2.setTag(null);
        this.badgeImage = (ImageView) objects[8];
        this.badgeImage.setTag(null);
        this.badgeNameText = (TextView) objects[9];
        this.badgeNameText.setTag(null);
        this.avatarBadge.setTag(null);
        this.avatarImage.setTag(null);
        this.messageButton.setTag(null);
        this.expandableBio.setTag(null);
        this.blockButton.setTag(null);
        this.verifiedIcon.setTag(null);
        this.usernameText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        refreshHandler = new m0_2(this, 12, 14);
        followsEventHandler = new m0_2(this, 1, 14);
        loginHandler = new m0_2(this, 10, 14);
        twitterHandler = new m0_2(this, 11, 14);
        toggleFollowHandler = new m0_2(this, 8, 14);
        followsHandler = new m0_2(this, 4, 14);
        signupHandler = new m0_2(this, 9, 14);
        badgesHandler = new m0_2(this, 2, 14);
        editProfileHandler = new m0_2(this, 6, 14);
        coinHistoryHandler = new m0_2(this, 5, 14);
        settingsHandler = new m0_2(this, 7, 14);
        followersHandler = new m0_2(this, 3, 14);
        // Sets only the full-rebind bit; every update mask in executeBindings includes it, so the
        // first pass reads every value and attaches every handler.
        invalidateAll();
    }

    /**
     * Bits 0 to 18 mark a changed LiveData by local field id, bit 19 (0x80000) a new viewModel and
     * bit 20 (0x100000) a full rebind; the -1 start sets every bit until the constructor's
     * invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;
    /**
     * Tested by hasPendingBindings and reset to zero by invalidateAll and executeBindings.
     */
    public long dirtyFlags2 = -1L;

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that every writer of the flags takes, so a bit set by another
        // thread is seen whole.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Replaces rather than ORs the flags: bit 20 alone is enough because every mask in
        // executeBindings contains it, so the next pass rebinds everything.
        synchronized (this) {
            dirtyFlags = 0x100000L;
            dirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered through updateLiveDataRegistration changes;
        // localFieldId is the id it was registered under, and returning true asks for a rebind.
        // For example id 14 is loadState and sets bit 0x4000, which the load-state mask 0x184000
        // picks up.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowsCountText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCountText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsOfficialUser((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAvatarUrl((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelBadge((MutableLiveData<Badge>) object, fieldId);
            case 5 :
                return onChangeViewModelUsername((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSelfLinkable((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSelfIntroduction((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsLiveAvailableUser((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelTwitterUnlinked((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelUserIdMapped((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsSignupButtonVisible((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelTwitterLinked((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsVipUser((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelLoadState((MutableLiveData<LoadState>) object, fieldId);
            case 15 :
                return onChangeViewModelIsFavoritesLoaded((MutableLiveData<BroadcastingLive>) object, fieldId);
            case 16 :
                return onChangeViewModelIsSnsLinkable((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelFollowersCountText((MutableLiveData<String>) object, fieldId);
            case 18 :
                return onChangeViewModelIsFollowing((MutableLiveData<Boolean>) object, fieldId);
        }
        // Ids outside 0 to 18 set nothing and request no rebind.
        return false;
    }
    /**
     * Every handler below follows one rule: only fieldId 0, the whole-value change a LiveData
     * reports, sets the bit 1 << localFieldId, here 0x1; any other fieldId returns false and
     * leaves the flags alone.
     */
    private boolean onChangeViewModelFollowsCountText(MutableLiveData<String> ViewModelFollowsCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountText(MutableLiveData<String> ViewModelCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOfficialUser(MutableLiveData<Boolean> ViewModelIsOfficialUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(MutableLiveData<String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadge(MutableLiveData<Badge> ViewModelBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(MutableLiveData<String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelfLinkable(MutableLiveData<Boolean> ViewModelIsSelfLinkable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelfIntroduction(MutableLiveData<String> ViewModelSelfIntroduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLiveAvailableUser(MutableLiveData<Boolean> ViewModelIsLiveAvailableUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTwitterUnlinked(MutableLiveData<Boolean> ViewModelTwitterUnlinked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserIdMapped(LiveData<Boolean> ViewModelUserIdMapped, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSignupButtonVisible(MutableLiveData<Boolean> ViewModelIsSignupButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTwitterLinked(MutableLiveData<Boolean> ViewModelTwitterLinked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVipUser(MutableLiveData<Boolean> ViewModelIsVipUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(MutableLiveData<LoadState> ViewModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives both the text and the visibility of joinLiveButton.
     */
    private boolean onChangeViewModelIsFavoritesLoaded(MutableLiveData<BroadcastingLive> ViewModelIsFavoritesLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSnsLinkable(MutableLiveData<Boolean> ViewModelIsSnsLinkable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowersCountText(MutableLiveData<String> ViewModelFollowersCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is the highest field bit; 0x80000 and 0x100000 above it belong to setViewModel
     * and invalidateAll.
     */
    private boolean onChangeViewModelIsFollowing(MutableLiveData<Boolean> ViewModelIsFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 85 is the one variable id this binding accepts, the view model; any other id returns false
     * so the caller knows nothing was set, and a value of the wrong type throws ClassCastException
     * from the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          if (85 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(ProfileViewModel ViewModel) {
        // The field is assigned before flagging so the pass started by requestRebind reads the new
        // model; bit 0x80000 is in every field mask, so each value is re-read and each LiveData
        // registration moves to the new model's instances.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that variable 85, the view model, has changed.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The local copy shadows the field: copying and zeroing the flags under the lock means a
        // change arriving during this pass sets bits for the next pass instead of being wiped when
        // the pass ends.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.dirtyFlags2 = 0L;
        }
        ProfileViewModel viewModel = this.viewModel;
        boolean showAvatarBadge;
        boolean notSelfLinkable;
        String avatarBadgeDescription;
        Drawable avatarBadgeDrawable;
        String avatarUrl;
        int badgeVisibility;
        int infoContainerVisibility;
        int bioVisibility;
        int avatarImage2Visibility;
        String username;
        int editButtonVisibility;
        int retryButtonVisibility;
        boolean isFollowing;
        int loadingContainerVisibility;
        int badgeImageVisibility;
        String imageUrl;
        int twitterButtonVisibility;
        String selfIntroduction;
        boolean isOfficialUser;
        int joinLiveButtonVisibility;
        String categoryText;
        String badgeName;
        Drawable twitterButtonBackground;
        int progressBarVisibility;
        boolean isSnsLinkable;
        String countText;
        String followsCountText;
        String followersCountText;
        // 0x1fffff covers bits 0 to 20, meaning any field, a new viewModel or a full rebind; with
        // none of them set, every value takes the defaults in the else branch.
        if ((0x1fffffL & dirtyFlags) != 0L) {
            // Each mask is one field bit plus 0x180000 (bits 19 and 20), so 0x180001 means
            // followsCountText changed, the view model was replaced or everything is rebuilt; a
            // null viewModel passes null, which clears registration 0 and leaves the text null.
            if ((dirtyFlags & 0x180001L) != 0L) {
                LiveData followsCountTextData = viewModel != null ? viewModel.followsCountText : null;
                updateLiveDataRegistration(0, followsCountTextData);
                followsCountText = followsCountTextData != null ? (String) followsCountTextData.getValue() : null;
            } else {
                followsCountText = null;
            }
            if ((dirtyFlags & 0x180002L) != 0L) {
                LiveData countTextData = viewModel != null ? viewModel.countText : null;
                updateLiveDataRegistration(1, countTextData);
                countText = countTextData != null ? (String) countTextData.getValue() : null;
            } else {
                countText = null;
            }
            // 0x180104 also contains bit 8 (isLiveAvailableUser) because the avatar badge's
            // visibility depends on both flags; the inner 0x180004 test limits the description and
            // drawable to changes of isOfficialUser itself.
            if ((dirtyFlags & 0x180104L) != 0L) {
                LiveData isOfficialUserData = viewModel != null ? viewModel.isOfficialUser : null;
                updateLiveDataRegistration(2, isOfficialUserData);
                isOfficialUser = ViewDataBinding.safeUnbox(isOfficialUserData != null ? (Boolean) isOfficialUserData.getValue() : null);
                if ((dirtyFlags & 0x180004L) != 0L) {
                    if (isOfficialUser) {
                        // Bits above 20 are set only in this local copy to record which branch was
                        // taken; later steps test some of them, for example bit 61
                        // (0x2000000000000000), set below only when isOfficialUser is false, which
                        // gates reading isLiveAvailableUser.
                        dirtyFlags = dirtyFlags | 0x400000000000L | 281474976710656L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000000000L | 140737488355328L;
                    }
                }
                if ((dirtyFlags & 0x180104L) != 0L) {
                    if (isOfficialUser) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x180004L) != 0L) {
                    // An official user gets the official string and drawable; anything else,
                    // including a missing or null LiveData that unboxes to false, gets the
                    // live-available ones.
                    avatarBadgeDescription = avatarBadge.getResources()
                            .getString(isOfficialUser ? R.string.official_user : R.string.live_available_user);
                    if (isOfficialUser) {
                        avatarBadgeDrawable = AppCompatResources.getDrawable(avatarBadge.getContext(), R.drawable.ic_official_badge_20dp);
                    } else {
                        avatarBadgeDrawable = AppCompatResources.getDrawable(avatarBadge.getContext(), R.drawable.ic_live_available_badge_20dp);
                    }
                } else {
                    avatarBadgeDescription = null;
                    avatarBadgeDrawable = null;
                }
            } else {
                isOfficialUser = false;
                avatarBadgeDescription = null;
                avatarBadgeDrawable = null;
            }
            if ((dirtyFlags & 0x180008L) != 0L) {
                LiveData avatarUrlData = viewModel != null ? viewModel.avatarUrl : null;
                updateLiveDataRegistration(3, avatarUrlData);
                avatarUrl = avatarUrlData != null ? (String) avatarUrlData.getValue() : null;
            } else {
                avatarUrl = null;
            }
            // With no badge, headerContainer and both dividers are GONE; with a badge whose image
            // URL is null only badgeImage is GONE while the name still shows.
            long badgeFlags = dirtyFlags & 0x180010L;
            if (badgeFlags != 0L) {
                LiveData badgeData = viewModel != null ? viewModel.badge : null;
                updateLiveDataRegistration(4, badgeData);
                Badge badge = badgeData != null ? (Badge) badgeData.getValue() : null;
                if (badge != null) {
                    imageUrl = badge.getImageUrl();
                    badgeName = badge.getName();
                } else {
                    imageUrl = null;
                    badgeName = null;
                }
                boolean hasBadge = badge != null;
                if (badgeFlags != 0L) {
                    dirtyFlags |= hasBadge ? 288230376151711744L : 144115188075855872L;
                }
                boolean hasImageUrl = imageUrl != null;
                badgeVisibility = hasBadge ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x180010L) != 0L) {
                    dirtyFlags |= hasImageUrl ? 274877906944L : 137438953472L;
                }
                badgeImageVisibility = hasImageUrl ? View.VISIBLE : View.GONE;
            } else {
                // These 0 (VISIBLE) values never reach the views: the badge views are written only
                // under the same 0x180010 mask that leads to the branch above.
                badgeImageVisibility = 0;
                badgeVisibility = 0;
                imageUrl = null;
                badgeName = null;
            }
            if ((dirtyFlags & 0x180020L) != 0L) {
                LiveData usernameData = viewModel != null ? viewModel.username : null;
                updateLiveDataRegistration(5, usernameData);
                username = usernameData != null ? (String) usernameData.getValue() : null;
            } else {
                username = null;
            }
            // 0x180c40 adds bits 10 (userIdMapped) and 11 (isSignupButtonVisible) to bit 6,
            // because the share, follow and block buttons combine all three with isSelfLinkable.
            if ((dirtyFlags & 0x180c40L) != 0L) {
                LiveData isSelfLinkableData = viewModel != null ? viewModel.isSelfLinkable : null;
                updateLiveDataRegistration(6, isSelfLinkableData);
                boolean isSelfLinkable = ViewDataBinding.safeUnbox(isSelfLinkableData != null ? (Boolean) isSelfLinkableData.getValue() : null);
                if ((dirtyFlags & 0x180040L) != 0L) {
                    if (isSelfLinkable) {
                        dirtyFlags = dirtyFlags | 0x100000000000L | 4503599627370496L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000000L | 2251799813685248L;
                    }
                }
                if ((dirtyFlags & 0x180040L) != 0L) {
                    infoContainerVisibility = isSelfLinkable ? View.VISIBLE : View.GONE;
                    // 4 is View.INVISIBLE, so the edit and message buttons keep their space when
                    // the user is not self-linkable, while infoContainer collapses with GONE.
                    editButtonVisibility = !isSelfLinkable ? 4 : 0;
                } else {
                    infoContainerVisibility = 0;
                    editButtonVisibility = 0;
                }
                // showAvatarBadge starts true and is changed only for users who are not official.
                showAvatarBadge = true;
                notSelfLinkable = !isSelfLinkable;
                if ((dirtyFlags & 0x180c40L) != 0L) {
                    // Bit 28 (268435456), together with bit 42 set just below, marks a user that
                    // is not self-linkable and gates reading userIdMapped further down.
                    dirtyFlags |= notSelfLinkable ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x180440L) != 0L) {
                    if (notSelfLinkable) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                showAvatarBadge = true;
                notSelfLinkable = false;
                infoContainerVisibility = 0;
                editButtonVisibility = 0;
            }
            long selfIntroductionFlags = dirtyFlags & 0x180080L;
            if (selfIntroductionFlags != 0L) {
                LiveData selfIntroductionData = viewModel != null ? viewModel.selfIntroduction : null;
                updateLiveDataRegistration(7, selfIntroductionData);
                selfIntroduction = selfIntroductionData != null ? (String) selfIntroductionData.getValue() : null;
                // equals("") treats null as non-empty, so a null introduction leaves the bio
                // VISIBLE; only the exact empty string hides it.
                boolean isSelfIntroductionEmpty = "".equals(selfIntroduction);
                if (selfIntroductionFlags != 0L && !isSelfIntroductionEmpty) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                bioVisibility = isSelfIntroductionEmpty ? View.GONE : View.VISIBLE;
            } else {
                selfIntroduction = null;
                bioVisibility = 0;
            }
            long twitterUnlinkedFlags = dirtyFlags & 0x180200L;
            if (twitterUnlinkedFlags != 0L) {
                LiveData twitterUnlinkedData = viewModel != null ? viewModel.twitterUnlinked : null;
                updateLiveDataRegistration(9, twitterUnlinkedData);
                boolean twitterUnlinked = ViewDataBinding.safeUnbox(twitterUnlinkedData != null ? (Boolean) twitterUnlinkedData.getValue() : null);
                if (twitterUnlinkedFlags != 0L) {
                    dirtyFlags |= twitterUnlinked ? 16777216L : 8388608L;
                }
                // 8 is View.GONE: verifiedIcon shows only while twitterUnlinked is true, and a
                // missing value unboxes to false and hides it.
                twitterButtonVisibility = !twitterUnlinked ? 8 : 0;
            } else {
                twitterButtonVisibility = 0;
            }
            long twitterLinkedFlags = dirtyFlags & 0x181000L;
            if (twitterLinkedFlags != 0L) {
                LiveData twitterLinkedData = viewModel != null ? viewModel.twitterLinked : null;
                updateLiveDataRegistration(12, twitterLinkedData);
                boolean twitterLinked = ViewDataBinding.safeUnbox(twitterLinkedData != null ? (Boolean) twitterLinkedData.getValue() : null);
                if (twitterLinkedFlags != 0L) {
                    dirtyFlags |= twitterLinked ? 17179869184L : 8589934592L;
                }
                Context context;
                int backgroundRes;
                // twitterLinked picks the coloured or the grey background, resolved with
                // verifiedIcon's context; its visibility comes from twitterUnlinked in a separate
                // block.
                if (twitterLinked) {
                    context = verifiedIcon.getContext();
                    backgroundRes = R.drawable.bg_twitter_button;
                } else {
                    context = verifiedIcon.getContext();
                    backgroundRes = R.drawable.bg_twitter_button_grey;
                }
                twitterButtonBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                twitterButtonBackground = null;
            }
            long vipUserFlags = dirtyFlags & 0x182000L;
            if (vipUserFlags != 0L) {
                LiveData isVipUserData = viewModel != null ? viewModel.isVipUser : null;
                updateLiveDataRegistration(13, isVipUserData);
                boolean isVipUser = ViewDataBinding.safeUnbox(isVipUserData != null ? (Boolean) isVipUserData.getValue() : null);
                if (vipUserFlags != 0L) {
                    dirtyFlags |= isVipUser ? 4194304L : 2097152L;
                }
                // avatarImage2 is shown only for a VIP user; false or a missing value hides it
                // with GONE.
                avatarImage2Visibility = !isVipUser ? 8 : 0;
            } else {
                avatarImage2Visibility = 0;
            }
            long loadStateFlags = dirtyFlags & 0x184000L;
            if (loadStateFlags != 0L) {
                LiveData loadStateData = viewModel != null ? viewModel.loadState : null;
                updateLiveDataRegistration(14, loadStateData);
                LoadState loadState = loadStateData != null ? (LoadState) loadStateData.getValue() : null;
                // Comparison with == against the enum constants means a null state matches none of
                // them: the loading container stays VISIBLE with both the progress bar and the
                // retry button GONE. Example: FAILED gives container VISIBLE, progress GONE and
                // retry VISIBLE; SUCCESS hides the container entirely.
                boolean isSuccess = loadState == LoadState.SUCCESS;
                boolean isLoading = loadState == LoadState.LOADING;
                boolean isFailed = loadState == LoadState.FAILED;
                if (loadStateFlags != 0L) {
                    dirtyFlags |= isSuccess ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 0x184000L) != 0L) {
                    dirtyFlags |= isLoading ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 0x184000L) != 0L) {
                    dirtyFlags |= isFailed ? 4294967296L : 2147483648L;
                }
                loadingContainerVisibility = isSuccess ? View.GONE : View.VISIBLE;
                progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
                retryButtonVisibility = isFailed ? View.VISIBLE : View.GONE;
            } else {
                retryButtonVisibility = 0;
                loadingContainerVisibility = 0;
                progressBarVisibility = 0;
            }
            long broadcastingLiveFlags = dirtyFlags & 0x188000L;
            if (broadcastingLiveFlags != 0L) {
                LiveData broadcastingLiveData = viewModel != null ? viewModel.isFavoritesLoaded : null;
                updateLiveDataRegistration(15, broadcastingLiveData);
                BroadcastingLive broadcastingLive = broadcastingLiveData != null ? (BroadcastingLive) broadcastingLiveData.getValue() : null;
                boolean hasBroadcastingLive = broadcastingLive != null;
                if (broadcastingLiveFlags != 0L) {
                    dirtyFlags |= hasBroadcastingLive ? 1099511627776L : 549755813888L;
                }
                // A present BroadcastingLive shows joinLiveButton with its category text; null
                // hides it and sets the text to null.
                categoryText = broadcastingLive != null ? broadcastingLive.getCategoryText() : null;
                joinLiveButtonVisibility = !hasBroadcastingLive ? 8 : 0;
            } else {
                categoryText = null;
                joinLiveButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x190000L) != 0L) {
                // isSnsLinkable only enables or disables followButton2; a missing value unboxes to
                // false and disables it.
                LiveData isSnsLinkableData = viewModel != null ? viewModel.isSnsLinkable : null;
                updateLiveDataRegistration(16, isSnsLinkableData);
                isSnsLinkable = ViewDataBinding.safeUnbox(isSnsLinkableData != null ? (Boolean) isSnsLinkableData.getValue() : null);
            } else {
                isSnsLinkable = false;
            }
            if ((dirtyFlags & 0x1a0000L) != 0L) {
                LiveData followersCountTextData = viewModel != null ? viewModel.followersCountText : null;
                updateLiveDataRegistration(17, followersCountTextData);
                followersCountText = followersCountTextData != null ? (String) followersCountTextData.getValue() : null;
            } else {
                followersCountText = null;
            }
            // isFollowing is passed to setFollowing under its own mask, separate from the enabled
            // state, so a change to one does not rewrite the other.
            if ((dirtyFlags & 0x1c0000L) != 0L) {
                LiveData isFollowingData = viewModel != null ? viewModel.isFollowing : null;
                updateLiveDataRegistration(18, isFollowingData);
                isFollowing = ViewDataBinding.safeUnbox(isFollowingData != null ? (Boolean) isFollowingData.getValue() : null);
            } else {
                isFollowing = false;
            }
        } else {
            // Defaults for a pass with no bit from 0 to 20 set; each view write below tests the
            // same mask as its value, so none of these defaults is written to a view.
            showAvatarBadge = true;
            badgeName = null;
            isSnsLinkable = false;
            followersCountText = null;
            categoryText = null;
            countText = null;
            joinLiveButtonVisibility = 0;
            badgeVisibility = 0;
            followsCountText = null;
            infoContainerVisibility = 0;
            imageUrl = null;
            badgeImageVisibility = 0;
            editButtonVisibility = 0;
            twitterButtonVisibility = 0;
            twitterButtonBackground = null;
            selfIntroduction = null;
            notSelfLinkable = false;
            bioVisibility = 0;
            isOfficialUser = false;
            avatarImage2Visibility = 0;
            retryButtonVisibility = 0;
            progressBarVisibility = 0;
            loadingContainerVisibility = 0;
            isFollowing = false;
            username = null;
            avatarBadgeDescription = null;
            avatarBadgeDrawable = null;
            avatarUrl = null;
        }
        boolean isLiveAvailableUser;
        // isLiveAvailableUser is read only when bit 61 was set, that is when isOfficialUser was
        // false in a pass touching 0x180104; for an official user registration 8 is not touched in
        // this pass and the value stays false.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            LiveData isLiveAvailableUserData = viewModel != null ? viewModel.isLiveAvailableUser : null;
            updateLiveDataRegistration(8, isLiveAvailableUserData);
            isLiveAvailableUser = ViewDataBinding.safeUnbox(isLiveAvailableUserData != null ? (Boolean) isLiveAvailableUserData.getValue() : null);
        } else {
            isLiveAvailableUser = false;
        }
        boolean userIdMapped;
        boolean notUserIdMapped;
        // userIdMapped is read only when bit 28 or bit 42 marked a user that is not self-linkable;
        // otherwise it stays false and registration 10 is not touched.
        if ((dirtyFlags & 0x40010000000L) != 0L) {
            LiveData userIdMappedData = viewModel != null ? viewModel.userIdMapped : null;
            updateLiveDataRegistration(10, userIdMappedData);
            userIdMapped = ViewDataBinding.safeUnbox(userIdMappedData != null ? (Boolean) userIdMappedData.getValue() : null);
            // The negation is needed only for the follow button, whose mask 0x180440 is what sets
            // bit 42.
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                notUserIdMapped = !userIdMapped;
            } else {
                notUserIdMapped = false;
            }
        } else {
            userIdMapped = false;
            notUserIdMapped = false;
        }
        // from here on userIdMapped only holds for a user that is not self-linkable
        long shareButtonFlags = dirtyFlags & 0x180c40L;
        int shareButtonVisibility;
        if (shareButtonFlags != 0L) {
            // Share visibility is notSelfLinkable AND userIdMapped. Example: not self-linkable and
            // mapped gives VISIBLE; self-linkable forces userIdMapped to false and gives GONE.
            if (!notSelfLinkable) {
                userIdMapped = false;
            }
            if (shareButtonFlags != 0L) {
                if (userIdMapped) {
                    // Bit 26 (0x4000000), set when the adjusted userIdMapped is true, gates
                    // reading isSignupButtonVisible below.
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x180440L) != 0L) {
                dirtyFlags |= userIdMapped ? 1152921504606846976L : 576460752303423488L;
            }
            if ((dirtyFlags & 0x180440L) != 0L) {
                // Computed only under 0x180440; a pass started by bit 11 alone leaves 0 here, but
                // shareButton is then not written because its write tests the same mask.
                shareButtonVisibility = userIdMapped ? View.VISIBLE : View.GONE;
            } else {
                shareButtonVisibility = 0;
            }
        } else {
            userIdMapped = false;
            shareButtonVisibility = 0;
        }
        long followButtonFlags = dirtyFlags & 0x180440L;
        int followButtonVisibility;
        if (followButtonFlags != 0L) {
            // Follow visibility is notSelfLinkable AND not userIdMapped, so the follow and share
            // buttons are never visible together.
            if (!notSelfLinkable) {
                notUserIdMapped = false;
            }
            if (followButtonFlags != 0L) {
                dirtyFlags |= notUserIdMapped ? 68719476736L : 34359738368L;
            }
            followButtonVisibility = notUserIdMapped ? View.VISIBLE : View.GONE;
        } else {
            followButtonVisibility = 0;
        }
        long avatarBadgeFlags = dirtyFlags & 0x180104L;
        int avatarBadgeVisibility;
        if (avatarBadgeFlags != 0L) {
            // An official user keeps showAvatarBadge true and the badge VISIBLE; anyone else shows
            // it only when isLiveAvailableUser is true, so a non-official user without live access
            // gets GONE.
            if (!isOfficialUser) {
                showAvatarBadge = isLiveAvailableUser;
            }
            if (avatarBadgeFlags != 0L) {
                dirtyFlags |= showAvatarBadge ? 18014398509481984L : 9007199254740992L;
            }
            avatarBadgeVisibility = showAvatarBadge ? View.VISIBLE : View.GONE;
        } else {
            avatarBadgeVisibility = 0;
        }
        boolean isSignupButtonVisible;
        // Read only when bit 26 records that the user is not self-linkable and userIdMapped is
        // true.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            LiveData isSignupButtonVisibleData = viewModel != null ? viewModel.isSignupButtonVisible : null;
            updateLiveDataRegistration(11, isSignupButtonVisibleData);
            isSignupButtonVisible = ViewDataBinding.safeUnbox(isSignupButtonVisibleData != null ? (Boolean) isSignupButtonVisibleData.getValue() : null);
        } else {
            isSignupButtonVisible = false;
        }
        long blockButtonFlags = dirtyFlags & 0x180c40L;
        int blockButtonVisibility;
        if (blockButtonFlags != 0L) {
            // Block visibility is notSelfLinkable AND userIdMapped AND isSignupButtonVisible; the
            // self-linkable test already lives inside userIdMapped.
            if (!userIdMapped) {
                isSignupButtonVisible = false;
            }
            if (blockButtonFlags != 0L) {
                dirtyFlags |= isSignupButtonVisible ? 1073741824L : 536870912L;
            }
            blockButtonVisibility = isSignupButtonVisible ? View.VISIBLE : View.GONE;
        } else {
            blockButtonVisibility = 0;
        }
        // Handlers are attached only when bit 20 is set, that is after invalidateAll; setViewModel
        // alone does not reattach them, and none needs it since onClick reads viewModel at click
        // time.
        if ((0x100000L & dirtyFlags) != 0L) {
            this.headerContainer.setOnClickListener(badgesHandler);
            this.infoContainer.setOnClickListener(coinHistoryHandler);
            this.editButton.setOnClickListener(editProfileHandler);
            this.statsContainer.setOnClickListener(followersHandler);
            this.tabsContainer.setOnClickListener(followsHandler);
            this.joinLiveButton.setOnClickListener(followsEventHandler);
            this.shareButton.setOnClickListener(loginHandler);
            this.followButton2.setOnClickListener(toggleFollowHandler);
            this.retryButton.setOnClickListener(refreshHandler);
            this.messageButton.setOnClickListener(settingsHandler);
            this.blockButton.setOnClickListener(signupHandler);
            this.verifiedIcon.setOnClickListener(twitterHandler);
        }
        // Header container and both dividers share the badge-presence visibility; the image and
        // name are written in the same pass, so a cleared badge also clears them.
        if ((dirtyFlags & 0x180010L) != 0L) {
            this.headerContainer.setVisibility(badgeVisibility);
            this.topDivider.setVisibility(badgeVisibility);
            this.bottomDivider.setVisibility(badgeVisibility);
            this.badgeImage.setVisibility(badgeImageVisibility);
            ViewExtensions.loadImageUrl(this.badgeImage, imageUrl);
            TextViewBindingAdapter.setText(this.badgeNameText, badgeName);
        }
        // messageButton deliberately takes editButton's visibility, so both hide together with
        // INVISIBLE.
        if ((dirtyFlags & 0x180040L) != 0L) {
            this.infoContainer.setVisibility(infoContainerVisibility);
            this.editButton.setVisibility(editButtonVisibility);
            this.messageButton.setVisibility(editButtonVisibility);
        }
        // Text and visibility are written together from the same BroadcastingLive value.
        if ((dirtyFlags & 0x188000L) != 0L) {
            JoinLiveButton button = this.joinLiveButton;
            Checks.checkNotNullParameter(button, "<this>");
            button.setText(categoryText);
            this.joinLiveButton.setVisibility(joinLiveButtonVisibility);
        }
        // Share and follow visibilities depend on the same inputs, so they are written together
        // and always reflect one consistent state.
        if ((dirtyFlags & 0x180440L) != 0L) {
            this.shareButton.setVisibility(shareButtonVisibility);
            this.followButton2.setVisibility(followButtonVisibility);
        }
        // titleText shows followersCountText, nameText2 followsCountText and subtitleText
        // countText, each under its own field mask.
        if ((0x1a0000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, followersCountText);
        }
        if ((dirtyFlags & 0x180001L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText2, followsCountText);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, countText);
        }
        // The enabled state follows isSnsLinkable independently of the following state written
        // below.
        if ((0x190000L & dirtyFlags) != 0L) {
            this.followButton2.setEnabled(isSnsLinkable);
        }
        if ((0x1c0000L & dirtyFlags) != 0L) {
            ViewExtensions.setFollowing(this.followButton2, isFollowing);
        }
        // The three load-state views are written together so they always reflect a single
        // LoadState value.
        if ((dirtyFlags & 0x184000L) != 0L) {
            this.loadingContainer.setVisibility(loadingContainerVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.retryButton.setVisibility(retryButtonVisibility);
        }
        if ((0x182000L & dirtyFlags) != 0L) {
            this.avatarImage2.setVisibility(avatarImage2Visibility);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            // setContentDescription is called only on API level 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.avatarBadge.setContentDescription(avatarBadgeDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.avatarBadge, avatarBadgeDrawable);
        }
        // Visibility uses the wider mask with bit 8, since it also depends on isLiveAvailableUser,
        // while the drawable above changes only with isOfficialUser.
        if ((dirtyFlags & 0x180104L) != 0L) {
            this.avatarBadge.setVisibility(avatarBadgeVisibility);
        }
        if ((dirtyFlags & 0x180008L) != 0L) {
            // The URL is passed as is, including null when avatarUrl or the view model is missing.
            ViewExtensions.loadImage(this.avatarImage, avatarUrl);
        }
        if ((dirtyFlags & 0x180080L) != 0L) {
            this.expandableBio.setVisibility(bioVisibility);
            ExpandableTextLayout layout = this.expandableBio;
            Checks.checkNotNullParameter(layout, "<this>");
            // A null introduction leaves the previous text in place while the bio becomes VISIBLE,
            // because only non-null values are set.
            if (selfIntroduction != null) {
                layout.setText(selfIntroduction);
            }
        }
        // Written under 0x180c40 because the block button depends on isSelfLinkable, userIdMapped
        // and isSignupButtonVisible.
        if ((dirtyFlags & 0x180c40L) != 0L) {
            this.blockButton.setVisibility(blockButtonVisibility);
        }
        // verifiedIcon's background follows twitterLinked while its visibility follows
        // twitterUnlinked, each under its own mask.
        if ((0x181000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.verifiedIcon, twitterButtonBackground);
        }
        if ((dirtyFlags & 0x180200L) != 0L) {
            this.verifiedIcon.setVisibility(twitterButtonVisibility);
        }
        // A null username, from a missing LiveData or view model, is passed on to setText as is.
        if ((dirtyFlags & 0x180020L) != 0L) {
            TextViewBindingAdapter.setText(this.usernameText, username);
        }
    }
}
