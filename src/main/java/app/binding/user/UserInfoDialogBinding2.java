/*
 * Binds a user info dialog to a UserInfoDialogViewModel and turns taps on three of its views into
 * view-model actions. setViewModel and the nine LiveData slots registered in executeBindings each
 * set one dirty bit. executeBindings snapshots the bits and recomputes only the view groups whose
 * masks they hit, and every mask also contains the full-rebind bit 0x400. Taps come back through
 * onClick with a source id taken from one of three listeners built in the constructor, and each
 * branch reads the current view model at that moment. Plain view-model and User fields are read
 * only when the view model is set or everything is invalidated, while LiveData values are
 * observed.
 */
package app.binding.user;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.m0_2;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.core.ui.common.FollowButton;
import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel;
import jp.co.oblato.fenleno.data.entity.response.User;

import listener.ClickHandler;
import app.coroutine.CoroutineLauncher;
import app.rennezo.FollowUser2Kt;
import app.rennezo.RequireLoginForFollowKt;
import app.rennezo.UnfollowUserKt;
import app.rennezo.UnfollowWithStatusCheckKt;
import app.rennezo.UserInfoDialogContinuation;
import app.ui.UrlOpener;
import app.ui.binding2.ViewExtensions;

@SuppressWarnings("unchecked")
public final class UserInfoDialogBinding2 extends UserInfoDialogBinding implements ClickHandler {

    /**
     * Maps the layout ids of views reached by id lookup to binding slots 11 to 18; the views the
     * constructor takes from slots 0 to 10 are found by mapBindings without this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.llUsername, 11);
        VIEW_IDS.put(R.id.llFollower, 12);
        VIEW_IDS.put(R.id.followers_count_label, 13);
        VIEW_IDS.put(R.id.llArtist, 14);
        VIEW_IDS.put(R.id.tvArtistFavoriteTitle, 15);
        VIEW_IDS.put(R.id.recyclerView, 16);
        VIEW_IDS.put(R.id.flLoading, 17);
        VIEW_IDS.put(R.id.btClose, 18);
    }
    /**
     * Bits 0x1 to 0x100 belong to LiveData slots 0 to 8, 0x200 to the view model and 0x400 to a
     * full rebind. Starting at -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final TextView actionView;
    public final LinearLayoutCompat artistContainer;
    public final m0_2 mProfileListener;
    public final m0_2 mCloseListener;
    public final m0_2 mBlockListener;

    public UserInfoDialogBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, bindings(bindingComponent, root));
    }

    private UserInfoDialogBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[18],
                (FrameLayout) bindings[17],
                (FollowButton) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (LinearLayoutCompat) bindings[14],
                (AppCompatButton) bindings[9],
                (ImageView) bindings[3],
                (RecyclerView) bindings[16],
                (AppCompatTextView) bindings[7],
                (CircleImageView) bindings[2],
                (TextView) bindings[4]
        );
        this.followButton.setTag(null);
        this.followerCountText.setTag(null);
        this.statusText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionView = (TextView) bindings[1];
        this.actionView.setTag(null);
        this.artistContainer = (LinearLayoutCompat) bindings[8];
        this.artistContainer.setTag(null);
        this.messageButton.setTag(null);
        this.closeImage.setTag(null);
        this.bioText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mProfileListener = new m0_2(this, 2, 4);
        mCloseListener = new m0_2(this, 1, 4);
        mBlockListener = new m0_2(this, 3, 4);
        // Comes after the listeners are assigned, because the full pass it requests attaches them
        // to their views.
        invalidateAll();
    }

    // 1: block or report, 2: open the user's profile, 3: follow or unfollow
    @Override
    public final void onClick(int sourceId) {
        // Every branch reads this.viewModel at click time and does nothing while it is null. Requests
        // launch only while the matching idle LiveData holds exactly TRUE, so null or false drops
        // the tap instead of starting a second request.
        switch (sourceId) {
            case 1: {
                UserInfoDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    // viewModel.loading picks the branch, and executeBindings uses the same flag
                    // for actionView's label. When it is true, the label is action_block and the
                    // tap launches unfollowWithStatusCheck; when it is false, the label is
                    // action_report and the tap opens the URL held in nextCursor.
                    if (viewModel.loading) {
                        if (Boolean.TRUE.equals(viewModel.isLoaded.getValue())) {
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel),
                                    new UserInfoDialogContinuation(viewModel, 0), null, (kotlin.jvm.functions.Function2) (scope, continuation) -> UnfollowWithStatusCheckKt.unfollowWithStatusCheck(viewModel, (kotlin.coroutines.Continuation) continuation), 2);
                        }
                    } else {
                        String reportUrl = viewModel.nextCursor;
                        // With no URL the tap does nothing.
                        if (reportUrl != null) {
                            UrlOpener.openUrl(context, reportUrl, null);
                        }
                    }
                }
                break;
            }
            case 2: {
                UserInfoDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // This branch only posts the user's id to unfollowEvent and launches nothing.
                    Integer viewModelUserId = viewModel.getUser().getId();
                    viewModel.unfollowEvent.setValue(viewModelUserId);
                }
                break;
            }
            case 3: {
                UserInfoDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // A logged-out user only triggers requireLoginForFollow, so neither the follow
                    // state nor hasError is read.
                    if (!viewModel.accountRepository.isLoggedIn()) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                                (kotlin.jvm.functions.Function2) (scope, continuation) -> RequireLoginForFollowKt.requireLoginForFollow(viewModel, (kotlin.coroutines.Continuation) continuation), 3);
                    } else {
                        Object followed = viewModel.isFollowing.getValue();
                        LiveData followIdle = viewModel.hasError;
                        // isFollowing decides the direction: exactly TRUE unfollows, while false
                        // or null falls through to following. Both directions use hasError as
                        // their idle gate, the same LiveData that sets followButton's enabled
                        // state.
                        if (Boolean.TRUE.equals(followed)) {
                            if (Boolean.TRUE.equals(followIdle.getValue())) {
                                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel),
                                        new UserInfoDialogContinuation(viewModel, 5), null, (kotlin.jvm.functions.Function2) (scope, continuation) -> UnfollowUserKt.unfollowUser(viewModel, (kotlin.coroutines.Continuation) continuation), 2);
                            }
                        } else if (Boolean.TRUE.equals(followIdle.getValue())) {
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel),
                                    new UserInfoDialogContinuation(viewModel, 1), null, (kotlin.jvm.functions.Function2) (scope, continuation) -> FollowUser2Kt.followUser2(viewModel, (kotlin.coroutines.Continuation) continuation), 2);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Nineteen slots in all: eleven from the layout's bound views plus the eight ids listed in
     * VIEW_IDS.
     */
    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 19,
                null, VIEW_IDS
        );
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot number passed to updateLiveDataRegistration in
        // executeBindings, and its handler sets bit 1 << slot; an id outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsOfficial((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsActionVisible((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelFollowerCount((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelBio((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsFollowIdle((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelIsBlockIdle((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelIsLiveAvailable((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelIsFollowed((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler reacts only to fieldId 0, a change of the LiveData's value, returning true
     * after setting its bit; any other fieldId returns false with the bits untouched.
     */
    private boolean onChangeViewModelStatus(MutableLiveData viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOfficial(MutableLiveData viewModelIsOfficial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActionVisible(MutableLiveData viewModelIsActionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowerCount(MutableLiveData viewModelFollowerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBio(MutableLiveData viewModelBio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFollowIdle(MutableLiveData viewModelIsFollowIdle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBlockIdle(MutableLiveData viewModelIsBlockIdle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLiveAvailable(MutableLiveData viewModelIsLiveAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFollowed(MutableLiveData viewModelIsFollowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(UserInfoDialogViewModel viewModel) {
        // Any call, including one with null or with the same instance, sets 0x200. That bit is in
        // every group mask below, so every group is recomputed from the new view model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 85 is accepted; any other id returns false without touching the
        // binding.
        if (85 == variableId) {
            setViewModel((UserInfoDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing the bits with 0x400 loses nothing, since every mask in executeBindings
            // includes 0x400.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen together under the lock, so a LiveData change or
        // setViewModel during this pass sets new bits for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        UserInfoDialogViewModel viewModel = this.viewModel;
        boolean viewModelIsFollowed;
        String viewModelActionText;
        int followButtonVisibility;
        String viewModelUserMediumPhotoUrl;
        int bioVisibility;
        boolean viewModelNotSelf;
        boolean viewModelIsBlockIdle;
        String viewModelUserUsername;
        boolean viewModelShowMessageButton;
        String viewModelFollowerCount;
        boolean viewModelIsOfficial;
        int messageButtonVisibility;
        String viewModelStatus;
        boolean viewModelIsFollowIdle;
        String viewModelBio;
        Drawable badgeDrawable;

        // 0x7ff is the union of all eleven tracked bits; when none of them is set, every value
        // falls back to the defaults in the else branch.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                // Slot 0 watches viewModel.followerCount, and its string is what statusText shows.
                LiveData viewModelStatusData = viewModel != null ? viewModel.followerCount : null;
                updateLiveDataRegistration(0, viewModelStatusData);
                viewModelStatus = viewModelStatusData != null ? (String) viewModelStatusData.getValue() : null;
            } else {
                viewModelStatus = null;
            }
            if ((dirtyFlags & 0x600L) != 0L) {
                User viewModelUser;
                boolean viewModelBlockable;
                if (viewModel != null) {
                    // These are plain fields rather than LiveData, so the user, loading and
                    // navigateToProfileButtonVisible are read only on setViewModel or a full
                    // rebind. Changing them later shows nothing until one of those runs.
                    viewModelUser = viewModel.getUser();
                    viewModelBlockable = viewModel.loading;
                    viewModelShowMessageButton = viewModel.navigateToProfileButtonVisible;
                } else {
                    viewModelUser = null;
                    viewModelBlockable = false;
                    viewModelShowMessageButton = false;
                }
                dirtyFlags |= viewModelBlockable ? 0x1000000L : 0x800000L;
                if (viewModelShowMessageButton) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000000L;
                }
                if (viewModelUser != null) {
                    viewModelUserUsername = viewModelUser.getUsername();
                    viewModelUserMediumPhotoUrl = viewModelUser.getMediumPhotoUrl();
                } else {
                    viewModelUserUsername = null;
                    viewModelUserMediumPhotoUrl = null;
                }
                Resources resources = actionView.getResources();
                viewModelActionText = resources.getString(viewModelBlockable ? R.string.action_block : R.string.action_report);
                messageButtonVisibility = viewModelShowMessageButton ? View.VISIBLE : View.GONE;
            } else {
                viewModelActionText = null;
                viewModelUserUsername = null;
                viewModelUserMediumPhotoUrl = null;
                messageButtonVisibility = 0;
                viewModelShowMessageButton = false;
            }
            if ((dirtyFlags & 0x682L) != 0L) {
                // Slot 1 watches loadingState; safeUnbox turns a null value into false, which
                // picks the live-available drawable.
                LiveData viewModelIsOfficialData = viewModel != null ? viewModel.loadingState : null;
                updateLiveDataRegistration(1, viewModelIsOfficialData);
                viewModelIsOfficial = ViewDataBinding.safeUnbox(viewModelIsOfficialData != null ? (Boolean) viewModelIsOfficialData.getValue() : null);
                dirtyFlags |= viewModelIsOfficial ? 0x4000000L : 0x2000000L;
                if ((dirtyFlags & 0x602L) != 0L) {
                    dirtyFlags |= viewModelIsOfficial ? 0x10000000L : 0x8000000L;
                }
                // The drawable is rebuilt only when slot 1, the view model or a full rebind is
                // dirty. A pass caused only by slot 7 (0x80) re-reads the flag for visibility but
                // leaves the image alone.
                badgeDrawable = (dirtyFlags & 0x602L) != 0L
                        ? AppCompatResources.getDrawable(this.closeImage.getContext(),
                        viewModelIsOfficial ? R.drawable.ic_official_badge_20dp : R.drawable.ic_live_available_badge_20dp) : null;
            } else {
                badgeDrawable = null;
                viewModelIsOfficial = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                // Slot 3 watches followingCount, and its string goes to followerCountText.
                LiveData viewModelFollowerCountData = viewModel != null ? viewModel.followingCount : null;
                updateLiveDataRegistration(3, viewModelFollowerCountData);
                viewModelFollowerCount = viewModelFollowerCountData != null ? (String) viewModelFollowerCountData.getValue() : null;
            } else {
                viewModelFollowerCount = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                // A null view model counts as not self. Bit 0x100000000 is set only when notSelf
                // is true, and it later gates the read of slot 2.
                viewModelNotSelf = !(viewModel != null ? viewModel.isSelf : false);
                if ((dirtyFlags & 0x600L) != 0L) {
                    dirtyFlags |= viewModelNotSelf ? 0x400000L : 0x200000L;
                }
                dirtyFlags |= viewModelNotSelf ? 0x100000000L : 0x80000000L;
                // Example: isSelf true gives followButton GONE; every other case gives VISIBLE.
                // The value is applied only when 0x600 is dirty, the same condition checked here.
                if ((dirtyFlags & 0x600L) != 0L && !viewModelNotSelf) {
                    followButtonVisibility = View.GONE;
                } else {
                    followButtonVisibility = View.VISIBLE;
                }
            } else {
                viewModelNotSelf = false;
                followButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                // Slot 4 watches description: a null or zero-length value hides bioText with GONE,
                // and any longer value shows it with VISIBLE.
                LiveData viewModelBioData = viewModel != null ? viewModel.description : null;
                updateLiveDataRegistration(4, viewModelBioData);
                viewModelBio = viewModelBioData != null ? (String) viewModelBioData.getValue() : null;
                boolean viewModelBioLength0 = (viewModelBio != null ? viewModelBio.length() : 0) > 0;
                dirtyFlags |= viewModelBioLength0 ? 0x40000L : 0x20000L;
                bioVisibility = viewModelBioLength0 ? View.VISIBLE : View.GONE;
            } else {
                viewModelBio = null;
                bioVisibility = 0;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                // Slot 5 watches hasError, which sets followButton's enabled state and also gates
                // follow and unfollow taps in onClick.
                LiveData viewModelIsFollowIdleData = viewModel != null ? viewModel.hasError : null;
                updateLiveDataRegistration(5, viewModelIsFollowIdleData);
                viewModelIsFollowIdle = ViewDataBinding.safeUnbox(viewModelIsFollowIdleData != null ? (Boolean) viewModelIsFollowIdleData.getValue() : null);
            } else {
                viewModelIsFollowIdle = false;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                // Slot 6 watches isLoaded, which sets actionView's enabled state and gates the
                // unfollowWithStatusCheck tap.
                LiveData viewModelIsBlockIdleData = viewModel != null ? viewModel.isLoaded : null;
                updateLiveDataRegistration(6, viewModelIsBlockIdleData);
                viewModelIsBlockIdle = ViewDataBinding.safeUnbox(viewModelIsBlockIdleData != null ? (Boolean) viewModelIsBlockIdleData.getValue() : null);
            } else {
                viewModelIsBlockIdle = false;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                // Slot 8 watches isFollowing, and its unboxed value is what setFollowing receives.
                LiveData viewModelIsFollowedData = viewModel != null ? viewModel.isFollowing : null;
                updateLiveDataRegistration(8, viewModelIsFollowedData);
                viewModelIsFollowed = ViewDataBinding.safeUnbox(viewModelIsFollowedData != null ? (Boolean) viewModelIsFollowedData.getValue() : null);
            } else {
                viewModelIsFollowed = false;
            }
        } else {
            viewModelBio = null;
            viewModelUserMediumPhotoUrl = null;
            viewModelStatus = null;
            viewModelActionText = null;
            badgeDrawable = null;
            viewModelFollowerCount = null;
            viewModelUserUsername = null;
            followButtonVisibility = 0;
            viewModelIsFollowed = false;
            viewModelIsBlockIdle = false;
            viewModelIsFollowIdle = false;
            messageButtonVisibility = 0;
            viewModelIsOfficial = false;
            viewModelShowMessageButton = false;
            viewModelNotSelf = false;
            bioVisibility = 0;
        }
        boolean viewModelIsActionVisible;
        // Slot 2, viewModel.avatarUrl, is registered and read only when notSelf came out true in
        // this pass; otherwise the action-visible flag stays false.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            LiveData viewModelIsActionVisibleData = viewModel != null ? viewModel.avatarUrl : null;
            updateLiveDataRegistration(2, viewModelIsActionVisibleData);
            viewModelIsActionVisible = ViewDataBinding.safeUnbox(viewModelIsActionVisibleData != null ? (Boolean) viewModelIsActionVisibleData.getValue() : null);
        } else {
            viewModelIsActionVisible = false;
        }
        int artistContainerVisibility;
        if ((dirtyFlags & 0x600L) != 0L) {
            // Example: for the user's own profile (notSelf false) with
            // navigateToProfileButtonVisible true, the container stays VISIBLE; it is GONE only
            // when both are false.
            boolean showContainer = viewModelShowMessageButton || viewModelNotSelf;
            dirtyFlags |= showContainer ? 0x100000L : 0x80000L;
            artistContainerVisibility = showContainer ? View.VISIBLE : View.GONE;
        } else {
            artistContainerVisibility = 0;
        }
        boolean viewModelIsLiveAvailable;
        // Bit 0x2000000 is set above only when isOfficial is false, so slot 7, viewModel.nickname,
        // is read and registered only then. Example: isOfficial true shows the badge without
        // reading slot 7; isOfficial false with nickname TRUE shows it with the live-available
        // drawable; both false give GONE.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData viewModelIsLiveAvailableData = viewModel != null ? viewModel.nickname : null;
            updateLiveDataRegistration(7, viewModelIsLiveAvailableData);
            viewModelIsLiveAvailable = ViewDataBinding.safeUnbox(viewModelIsLiveAvailableData != null ? (Boolean) viewModelIsLiveAvailableData.getValue() : null);
        } else {
            viewModelIsLiveAvailable = false;
        }
        int badgeVisibility;
        if ((dirtyFlags & 0x682L) != 0L) {
            boolean showBadge = viewModelIsOfficial || viewModelIsLiveAvailable;
            dirtyFlags |= showBadge ? 0x1000L : 0x800L;
            badgeVisibility = showBadge ? View.VISIBLE : View.GONE;
        } else {
            badgeVisibility = 0;
        }
        int actionViewVisibility;
        if ((dirtyFlags & 0x604L) != 0L) {
            // actionView shows only for another user whose slot 2 value is TRUE; for self the slot
            // is never read, so the result is GONE.
            boolean showAction = viewModelNotSelf && viewModelIsActionVisible;
            dirtyFlags |= showAction ? 0x10000L : 0x8000L;
            actionViewVisibility = showAction ? View.VISIBLE : View.GONE;
        } else {
            actionViewVisibility = 0;
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            // actionView's enabled state follows isBlockIdle, while followButton's, further down,
            // follows isFollowIdle.
            this.actionView.setEnabled(viewModelIsBlockIdle);
        }
        // Listeners are attached only on full invalidation. They read this.viewModel at click time, so
        // a later setViewModel needs no reattachment. Pairing as attached: mBlockListener on
        // followButton, mCloseListener on actionView, mProfileListener on messageButton.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.followButton.setOnClickListener(mBlockListener);
            this.actionView.setOnClickListener(mCloseListener);
            this.messageButton.setOnClickListener(mProfileListener);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            this.followButton.setVisibility(followButtonVisibility);
            TextViewBindingAdapter.setText(this.actionView, viewModelActionText);
            this.artistContainer.setVisibility(artistContainerVisibility);
            this.messageButton.setVisibility(messageButtonVisibility);
            // The avatar gets the user's medium photo URL, or null when there is no user or no
            // view model.
            ViewExtensions.loadImage(this.avatarImage, viewModelUserMediumPhotoUrl);
            TextViewBindingAdapter.setText(this.nameText, viewModelUserUsername);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            ViewExtensions.setFollowing(this.followButton, viewModelIsFollowed);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.followerCountText, viewModelFollowerCount);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatus);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            this.followButton.setEnabled(viewModelIsFollowIdle);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            this.actionView.setVisibility(actionViewVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // closeImage serves as the badge: its drawable follows loadingState alone, while its
            // visibility follows loadingState or nickname.
            ImageViewBindingAdapter.setImageDrawable(this.closeImage, badgeDrawable);
        }
        if ((dirtyFlags & 0x682L) != 0L) {
            this.closeImage.setVisibility(badgeVisibility);
        }
        // Text and visibility both come from the same slot 4 read in this pass, so bioText never
        // shows text while hidden, or an empty view while visible.
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.bioText, viewModelBio);
            this.bioText.setVisibility(bioVisibility);
        }
    }

}
