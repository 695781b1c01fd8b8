/*
 * Binds the match-request dialog layout to a session reference, a RequestMatchViewModel and a
 * LiveViewModel, and turns four taps into dialog actions. Setters record each variable with its
 * own dirty bit. executeBindings reads the LiveData values those bits call for and registers each
 * LiveData in local slots 0 to 3, so later value changes come back through onFieldChange as
 * further dirty bits; it then updates only the views whose masks match. Each tap carries an id
 * that selects a case in onClick, and every case reads mSession at that moment, so the session
 * drives no view update.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.coroutine.CoroutineLauncher;
import app.dialog.FetchMatchDetailCoroutine;
import app.dialog.RequestMatchDialogRef;
import app.dialog.RequestMatchResultHandler;
import app.home.followingmovie.ViewModelExceptionHandler;
import app.ui.AndroidExtensionsKt;
import app.ui.binding2.ViewExtensions;
import callback.BindingListener;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchDialog;
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchViewModel;

public final class RequestMatchDialogBinding extends RequestMatchBaseBinding implements BindingListener {

    //region Fields
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.title, 7);
    }

    /**
     * Bits 0x1 to 0x8 mirror LiveData slots 0 to 3 (userDetail, isEnabled, isRequesting, isMuted).
     * 0x10 is the session, 0x20 requestViewModel, 0x40 liveViewModel and 0x80 full refresh, which
     * is part of every update mask.
     */
    public long dirtyFlags = -1L;
    public final com.google.android.material.datepicker.m0_2 permissionListener;
    public final com.google.android.material.datepicker.m0_2 requestListener;
    public final com.google.android.material.datepicker.m0_2 dismissListener;
    public final com.google.android.material.datepicker.m0_2 toggleListener;
    //endregion

    //region Constructor

    public RequestMatchDialogBinding(View root, DataBindingComponent bindingComponent) {
        // In the 8-slot array, 0 is the root ConstraintLayout and 7 the id-found title. Slots 4,
        // 6, 1, 2, 3, 5 are handed to the base class in that order, so the layout order must match
        // these casts.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, sViewIds));
    }

    private RequestMatchDialogBinding(View root, DataBindingComponent bindingComponent, Object[] viewsToBind) {
        super(bindingComponent, root, (AppCompatTextView) viewsToBind[4], (MaterialButton) viewsToBind[6], (CircleImageView) viewsToBind[1], (TextView) viewsToBind[2], (AppCompatTextView) viewsToBind[3], (MaterialButton) viewsToBind[5]);

        //Mapping additional views
        final android.widget.TextView textViewView7 = (android.widget.TextView) viewsToBind[7];

        //Assigning views
        this.mTitle.setTag(null);
        this.mRequestButton.setTag(null);
        this.mAvatar.setTag(null);
        ConstraintLayout rootContainer = (ConstraintLayout) viewsToBind[0];
        rootContainer.setTag(null);
        this.mFollowers.setTag(null);
        this.mSubtitle.setTag(null);
        this.mCancelButton.setTag(null);

        //Setting variables and rooting the view
        setRootTag(root);

        //Assigning pending rebinds
        permissionListener = new com.google.android.material.datepicker.m0_2(this, 1, 7);
        requestListener = new com.google.android.material.datepicker.m0_2(this, 3, 7);
        dismissListener = new com.google.android.material.datepicker.m0_2(this, 4, 7);
        toggleListener = new com.google.android.material.datepicker.m0_2(this, 2, 7);

        //Invalidating all
        invalidateAll();
    }
    //endregion

    //region Variable Setters

    @Override
    public void setSession(app.dialog.RequestMatchDialogRef session) {
        this.mSession = session;
        synchronized (this) {
            // No update mask contains 0x10, so setting the session only schedules a pass that
            // changes no view.
            dirtyFlags |= (1L << 4);
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLiveViewModel(jp.co.oblato.fenleno.live.LiveViewModel VM) {
        this.mLiveViewModel = VM;
        synchronized (this) {
            dirtyFlags |= (1L << 6);
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setRequestViewModel(jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchViewModel VM) {
        this.mRequestViewModel = VM;
        synchronized (this) {
            dirtyFlags |= (1L << 5);
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    //endregion

    @Override
    public final void executeBindings() {

        //region Setting Data
        long dirtyFlags = 0;
        // A bit set after this copy, for example by a LiveData change that fires during the pass,
        // stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RequestMatchViewModel requestViewModel = mRequestViewModel;
        LiveViewModel liveViewModel = mLiveViewModel;
        boolean requestViewModelIsEnabledGetValue;
        boolean requestViewModelIsRequestingGetValueJava1LangTrue;
        boolean requestViewModelIsRequestingGetValueJava1LangFalse;
        // 0xa6 covers a full refresh, a new requestViewModel, or a change of isEnabled or
        // isRequesting. The narrower inner masks mean an isEnabled change does not re-read
        // isRequesting, and the reverse.
        if ((dirtyFlags & 0xa6L) != 0) {
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<Boolean> requestViewModelIsEnabled = null;
                if (requestViewModel != null) {
                    // read requestViewModel.isEnabled
                    requestViewModelIsEnabled = requestViewModel.isEnabled;
                }
                // This runs on every pass that reaches here, so replacing the view model moves
                // observation to the new LiveData. A null LiveData drops the slot's earlier
                // registration.
                updateLiveDataRegistration(1, requestViewModelIsEnabled);
                // read requestViewModel.isEnabled.getValue()
                requestViewModelIsEnabledGetValue = ViewDataBinding.safeUnbox(requestViewModelIsEnabled != null ? requestViewModelIsEnabled.getValue() : null);
            } else {
                // Defaults in else branches like this are never shown, because each view update
                // below is gated by the same mask that skipped the read.
                requestViewModelIsEnabledGetValue = false;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData<Boolean> requestViewModelIsRequesting = null;
                if (requestViewModel != null) {
                    // read requestViewModel.isRequesting
                    requestViewModelIsRequesting = requestViewModel.isRequesting;
                }
                updateLiveDataRegistration(2, requestViewModelIsRequesting);
                // read requestViewModel.isRequesting.getValue()
                requestViewModelIsRequestingGetValueJava1LangTrue = ViewDataBinding.safeUnbox(requestViewModelIsRequesting != null ? requestViewModelIsRequesting.getValue() : null);
                // The negation is kept separately for mSubtitle. A null isRequesting unboxes to
                // false, which leaves mTitle not activated and mSubtitle activated.
                requestViewModelIsRequestingGetValueJava1LangFalse = ViewDataBinding.safeUnbox(Boolean.valueOf(!requestViewModelIsRequestingGetValueJava1LangTrue));
            } else {
                requestViewModelIsRequestingGetValueJava1LangTrue = false;
                requestViewModelIsRequestingGetValueJava1LangFalse = false;
            }
        } else {
            requestViewModelIsEnabledGetValue = false;
            requestViewModelIsRequestingGetValueJava1LangTrue = false;
            requestViewModelIsRequestingGetValueJava1LangFalse = false;
        }

        java.lang.String liveViewModelUserDetailSmallPhotoUrl;
        java.lang.String liveViewModelUserDetailUsername;
        int liveViewModelIsMutedGetValueIsMutedJava1LangFalseInt81;
        // 0xc9 covers a full refresh, a new liveViewModel, or a change of userDetail or isMuted.
        if ((dirtyFlags & 0xc9L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<UserDetail> liveViewModelUserDetail = null;
                if (liveViewModel != null) {
                    // read liveViewModel.userDetail
                    liveViewModelUserDetail = liveViewModel.userDetail;
                }
                updateLiveDataRegistration(0, liveViewModelUserDetail);
                UserDetail liveViewModelUserDetailGetValue = null;
                if (liveViewModelUserDetail != null) {
                    // read liveViewModel.userDetail.getValue()
                    liveViewModelUserDetailGetValue = liveViewModelUserDetail.getValue();
                }
                // A missing user detail, or no liveViewModel, gives null photo url and username.
                // Unlike the skipped-branch defaults, these nulls are still passed to the avatar
                // and mFollowers below.
                if (liveViewModelUserDetailGetValue != null) {
                    liveViewModelUserDetailUsername = liveViewModelUserDetailGetValue.getUsername();
                    liveViewModelUserDetailSmallPhotoUrl = liveViewModelUserDetailGetValue.getSmallPhotoUrl();
                } else {
                    liveViewModelUserDetailSmallPhotoUrl = null;
                    liveViewModelUserDetailUsername = null;
                }
            } else {
                liveViewModelUserDetailSmallPhotoUrl = null;
                liveViewModelUserDetailUsername = null;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> liveViewModelIsMuted = null;
                if (liveViewModel != null) {
                    // read liveViewModel.isMuted
                    liveViewModelIsMuted = liveViewModel.isMuted;
                }
                updateLiveDataRegistration(3, liveViewModelIsMuted);
                // read liveViewModel.isMuted.getValue() == false
                boolean liveViewModelIsMutedGetValueIsMutedJava1LangFalse = !ViewDataBinding.safeUnbox(liveViewModelIsMuted != null ? liveViewModelIsMuted.getValue() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (liveViewModelIsMutedGetValueIsMutedJava1LangFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0 shows and 8 hides: isMuted true hides mTitle and mSubtitle, while false or
                // null leaves them visible.
                liveViewModelIsMutedGetValueIsMutedJava1LangFalseInt81 = liveViewModelIsMutedGetValueIsMutedJava1LangFalse ? 0 : 8;
            } else {
                liveViewModelIsMutedGetValueIsMutedJava1LangFalseInt81 = 0;
            }
        } else {
            liveViewModelUserDetailUsername = null;
            liveViewModelIsMutedGetValueIsMutedJava1LangFalseInt81 = 0;
            liveViewModelUserDetailSmallPhotoUrl = null;
        }
        //endregion

        //region Updating Views
        if ((dirtyFlags & 0x80L) != 0) {
                // Wiring runs only on a full refresh. mTitle sends id 2 (set isRequesting),
                // mRequestButton id 4 (dismiss), mSubtitle id 1 (camera permission) and
                // mCancelButton id 3 (start the request).
                this.mTitle.setOnClickListener(toggleListener);
                this.mRequestButton.setOnClickListener(dismissListener);
                this.mSubtitle.setOnClickListener(permissionListener);
                this.mCancelButton.setOnClickListener(requestListener);
        }
        if((dirtyFlags & 0xc8L) != 0) {
                this.mTitle.setVisibility(liveViewModelIsMutedGetValueIsMutedJava1LangFalseInt81);
                this.mSubtitle.setVisibility(liveViewModelIsMutedGetValueIsMutedJava1LangFalseInt81);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
                // The two views always get opposite states from the same value, e.g. isRequesting
                // true activates mTitle and deactivates mSubtitle.
                ViewExtensions.setActivatedState(this.mTitle, requestViewModelIsRequestingGetValueJava1LangTrue);
                ViewExtensions.setActivatedState(this.mSubtitle, requestViewModelIsRequestingGetValueJava1LangFalse);
        }
        if((dirtyFlags & 0xc1L) != 0) {
                app.ui.binding2.ViewExtensions.loadImage(this.mAvatar, liveViewModelUserDetailSmallPhotoUrl);
                TextViewBindingAdapter.setText(this.mFollowers, liveViewModelUserDetailUsername);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
                // Tap id 3 posts false to isEnabled before starting its coroutine. Once that value
                // arrives, slot 1 sets bit 0x2 and this line disables mCancelButton.
                this.mCancelButton.setEnabled(requestViewModelIsEnabledGetValue);
        }
        //endregion
    }

    //region Listeners
    @Override
    public final void onClick(int id) {

        // switch id
        switch (id) {
            // case 1
            case 1: {

                // Each case reads mSession at tap time and does nothing while it is null.
                app.dialog.RequestMatchDialogRef session = mSession;

                // if session != null
                if ((session != null)) {
                    // The permission result goes to a RequestMatchResultHandler built with 1,
                    // while case 3 builds one with 0.
                    String[] permissions = {"android.permission.CAMERA"};
                    RequestMatchDialog dialog = session.dialog;
                    AndroidExtensionsKt.requestFragmentPermissions(dialog, permissions, (kotlin.jvm.functions.Function1) new RequestMatchResultHandler(dialog, 1));
                }
                break;
            }
            // case 2
            case 2: {

                app.dialog.RequestMatchDialogRef session = mSession;

                // if session != null
                if ((session != null)) {
                    // This sets the value on the view model reached through the dialog. If that is
                    // the LiveData observed in slot 2, the change returns as bit 0x4 and flips
                    // both activated states.
                    session.dialog.getRequestMatchViewModel().isRequesting.setValue(Boolean.TRUE);
                }
                break;
            }
            // case 3
            case 3: {

                RequestMatchDialogRef session = mSession;

                // if session != null
                if ((session != null)) {
                    RequestMatchDialog dialog = session.dialog;
                    // Both the live id and this device's RTC user id must have values. If
                    // either is null, the tap does nothing and the button stays enabled.
                    Integer unreadRequests = dialog.getLiveViewModel().liveId.getValue();

                    if (unreadRequests != null) {
                        int requestCount = unreadRequests.intValue();
                        Integer lastViewedMessagePosition = dialog.getLiveViewModel().agoraUid.getValue();

                        if (lastViewedMessagePosition != null) {
                            int lastPosition = lastViewedMessagePosition.intValue();
                            RequestMatchViewModel viewModel1 = dialog.getRequestMatchViewModel();
                            // The handler is created before isEnabled is posted and is handed to
                            // the coroutine as its callback.
                            RequestMatchResultHandler result = new RequestMatchResultHandler(dialog, 0);
                            // keep the request button disabled while the request runs
                            viewModel1.isEnabled.postValue(Boolean.FALSE);
                            // The coroutine runs in this view model's viewModelScope, so it ends
                            // when that view model is cleared. It is launched with a
                            // ViewModelExceptionHandler for the same view model.
                            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel1), new ViewModelExceptionHandler(viewModel1), null,
                                    new FetchMatchDetailCoroutine(viewModel1, requestCount, lastPosition, (kotlin.jvm.functions.Function1) result), 2);
                        }
                    }
                }
                break;
            }
            // case 4
            case 4: {

                app.dialog.RequestMatchDialogRef session = mSession;

                // if session != null
                if ((session != null)) {
                    // Closes the dialog that owns this binding's session.
                    session.dialog.dismiss();
                }
                break;
            }
        }

    }
    //endregion

    //region Internal
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone reaches every update mask, including the one-time click wiring.
            dirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. The three known ids go through the setters, so flags and
        // property notifications are handled in one place.
        if (40 == variableId) {
            setSession((app.dialog.RequestMatchDialogRef) variable);
        } else if (61 == variableId) {
            setRequestViewModel((jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchViewModel) variable);
        } else if (44 == variableId) {
            setLiveViewModel((jp.co.oblato.fenleno.live.LiveViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    //endregion

    //region Properties
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // userDetail, 1 isEnabled, 2 isRequesting, 3 isMuted. Any other slot returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeLiveViewModelUserDetailGetValue((MutableLiveData<UserDetail>) object, fieldId);
            }
            case 1: {
                return onChangeRequestViewModelIsEnabledGetValue((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeRequestViewModelIsRequestingGetValue((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeLiveViewModelIsMutedGetValueIsMuted((MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }

    // fieldId 0 is BR._all
    private boolean onChangeLiveViewModelUserDetailGetValue(MutableLiveData<UserDetail> variable, int fieldId) {
        // Returning true reports that a rebind is needed, and the bit set here picks the views to
        // refresh: 0x1 reloads the avatar and username.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * isEnabled changes set 0x2, which refreshes only mCancelButton's enabled state.
     */
    private boolean onChangeRequestViewModelIsEnabledGetValue(MutableLiveData<java.lang.Boolean> variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * isRequesting changes set 0x4, which refreshes both activated states.
     */
    private boolean onChangeRequestViewModelIsRequestingGetValue(MutableLiveData<java.lang.Boolean> variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isMuted changes set 0x8, which refreshes the visibility of mTitle and mSubtitle.
     */
    private boolean onChangeLiveViewModelIsMutedGetValueIsMuted(MutableLiveData<java.lang.Boolean> variable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    //endregion
}
