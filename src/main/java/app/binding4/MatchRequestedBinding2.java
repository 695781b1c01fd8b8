/*
 * Binds a match request card to a MatchRequestedViewModel and sends three button clicks into
 * coroutines on a view model. The pendingMatch, isBusy and canRequest LiveData are registered as
 * local fields 0 to 2. When one of them changes, onFieldChange sets its dirty bit and the library
 * schedules executeBindings, which rereads only the values whose bits are set and pushes them to
 * the views. The MatchSourceHolder is never read while binding; onClick uses it to find the live
 * id and the view model to act on, with case ids that match the three listeners built in the
 * constructor.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.m0_2;

import de.hdodenhof.circleimageview.CircleImageView;

import app.coroutine.CoroutineLauncher;
import callback.BindingListener;
import app.image.ActionLambda;
import app.live.match.AcceptMatchCoroutineKt;
import app.live.match.MatchRequestState;
import app.live.match.MatchRequestedStateCoroutineKt;
import app.live.match.RejectMatchCoroutineKt;
import app.live.match.MatchRequestedErrorHandler;
import app.live.match.MatchSourceHolder;
import match.ResultAction;
import app.ui.AndroidExtensionsKt;
import app.ui.binding2.ViewExtensions;
import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.LiveViewModel;
import jp.co.oblato.fenleno.live.broadcaster.match.MatchRequestedViewModel;

/**
 * Binding for the match request view.
 *
 * Variables: 40 is the MatchSourceHolder, 85 the MatchRequestedViewModel.
 */
public final class MatchRequestedBinding2 extends MatchRequestedBinding implements BindingListener {

    public static final SparseIntArray sIdsMap = new SparseIntArray();

    static {
        // Two views are found by id rather than by tag and fill slots 8 and 9 of the ten-slot
        // array; neither is kept as a field in this class.
        sIdsMap.put(R.id.title, 8);
        sIdsMap.put(R.id.followers_count_label, 9);
    }

    public final TextView mTitleView;

    public final MaterialButton mFollowButton;

    public final m0_2 mSendRequestListener;

    public final m0_2 mRemoveListener;

    public final m0_2 mAcceptListener;

    /**
     * Dirty bits: 0x1 pendingMatch, 0x2 isBusy, 0x4 canRequest, 0x8 the holder, 0x10 the view
     * model, 0x20 a full rebind; 0x40 and 0x80 appear only in the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MatchRequestedBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sIdsMap));
    }

    private MatchRequestedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives five mapped views through its constructor; only the root, mTitleView
        // and mFollowButton are handled directly in this class.
        super(bindingComponent, root, (MaterialButton) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.acceptButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        final ConstraintLayout view0 = (ConstraintLayout) bindings[0];
        view0.setTag(null);
        this.mTitleView = (TextView) bindings[5];
        this.mTitleView.setTag(null);
        this.mFollowButton = (MaterialButton) bindings[7];
        this.mFollowButton.setTag(null);
        this.avatarImage.setTag(null);
        this.timerText.setTag(null);
        setRootTag(root);
        // listeners
        mSendRequestListener = new m0_2(this, 3, 7);
        // The second listener argument matches a case in onClick: mFollowButton gets 3, mTitleView
        // gets 1 and acceptButton gets 2.
        mRemoveListener = new m0_2(this, 1, 7);
        mAcceptListener = new m0_2(this, 2, 7);
        // Starts with only bit 0x20 set, so the first pass reads every value and attaches all
        // three click listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case covers one LiveData registered in executeBindings. A LiveData change arrives
        // as fieldId 0, and returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                // matchRequestedViewModel.pendingMatch
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // matchRequestedViewModel.isBusy
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                // matchRequestedViewModel.canRequest
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setMatchStateViewModel((MatchSourceHolder) variable);
        }
        else if (85 == variableId) {
            setMatchRequestedViewModel((MatchRequestedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMatchStateViewModel(MatchSourceHolder MatchStateViewModel) {
        // The holder sets bit 0x8, which no mask in executeBindings includes, so a new holder
        // changes no view and is read only on the next click.
        this.matchSourceHolder = MatchStateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setMatchRequestedViewModel(MatchRequestedViewModel MatchRequestedViewModel) {
        this.matchRequestedViewModel = MatchRequestedViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every value mask, so a new view model rereads all three LiveData
            // and the match user and moves the observers to the new instance.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every block in this pass uses the same
        // instance even if a setter runs at the same time.
        MatchRequestedViewModel matchRequestedViewModel = this.matchRequestedViewModel;
        String matchRequestedViewModelFollowersCountString = null;
        String blockActionText = null;
        boolean matchRequestedIsBusyUnbox = false;
        String matchRequestedViewModelMatchUserUsername = null;
        String matchRequestedViewModelMatchUserMediumPhotoUrl = null;
        String matchRequestedViewModelFollowsCountString = null;
        boolean matchRequestedCanRequestUnbox = false;

        // 0x37 is every bit except the holder's 0x8. For example, after only canRequest changes
        // the flags are 0x4, so only the 0x34 blocks run, and the buttons' enabled state is the
        // only update.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData pendingMatchIsBlocked = null;
                if (matchRequestedViewModel != null) {
                    // read matchRequestedViewModel.pendingMatch
                    pendingMatchIsBlocked = matchRequestedViewModel.pendingMatch;
                }
                // Registering under local id 0 replaces any observer left on a previous view
                // model's pendingMatch, and it unregisters that observer when the view model is
                // null.
                updateLiveDataRegistration(0, pendingMatchIsBlocked);


                // read safeUnbox(matchRequestedViewModel.pendingMatch.getValue())
                boolean pendingMatchIsBlockedUnbox = ViewDataBinding.safeUnbox(
                        pendingMatchIsBlocked != null ? (Boolean) pendingMatchIsBlocked.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(pendingMatchIsBlockedUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read safeUnbox(matchRequestedViewModel.pendingMatch.getValue()) ? @string/action_unblock : @string/action_block
                blockActionText = ((pendingMatchIsBlockedUnbox) ? (this.mTitleView.getResources().getString(R.string.action_unblock)) : (this.mTitleView.getResources().getString(R.string.action_block)));
            }
            // This block runs only for a new view model or a full rebind, because the match is a
            // plain property with no observer. With no match or no user, all four strings stay
            // null and the views receive null.
            if ((dirtyFlags & 0x30L) != 0) {
                LiveMatchDetail matchRequestedViewModelMatch = null;
                if (matchRequestedViewModel != null) {
                    // read matchRequestedViewModel.match
                    matchRequestedViewModelMatch = matchRequestedViewModel.getMatch();
                }


                // read matchRequestedViewModel.match.user
                UserDetail matchRequestedViewModelMatchUser = (matchRequestedViewModelMatch != null) ? matchRequestedViewModelMatch.getUser() : null;


                if (matchRequestedViewModelMatchUser != null) {
                    matchRequestedViewModelMatchUserUsername = matchRequestedViewModelMatchUser.getUsername();
                    matchRequestedViewModelMatchUserMediumPhotoUrl = matchRequestedViewModelMatchUser.getMediumPhotoUrl();
                    // read matchRequestedViewModel.followersCountString
                    matchRequestedViewModelFollowersCountString = AndroidExtensionsKt.formatCount(matchRequestedViewModelMatchUser.getFollowersCount(), 10000);
                    // read matchRequestedViewModel.followsCountString
                    matchRequestedViewModelFollowsCountString = AndroidExtensionsKt.formatCount(matchRequestedViewModelMatchUser.getFollowsCount(), 10000);
                }
            }
            if((dirtyFlags & 0x32L) != 0) {
                LiveData matchRequestedIsBusy = null;
                if(matchRequestedViewModel != null) {
                    // read matchRequestedViewModel.isBusy
                    matchRequestedIsBusy = matchRequestedViewModel.isBusy;
                }
                // Local id 1 pairs with case 1 of onFieldChange; an unset value unboxes to false,
                // which leaves mTitleView disabled.
                updateLiveDataRegistration(1, matchRequestedIsBusy);


                // read safeUnbox(matchRequestedViewModel.isBusy.getValue())
                matchRequestedIsBusyUnbox = ViewDataBinding.safeUnbox(
                        matchRequestedIsBusy != null ? (Boolean) matchRequestedIsBusy.getValue() : null);
            }
            if((dirtyFlags & 0x34L) != 0) {
                LiveData matchRequestedCanRequest = null;
                if(matchRequestedViewModel != null) {
                    // read matchRequestedViewModel.canRequest
                    matchRequestedCanRequest = matchRequestedViewModel.canRequest;
                }
                // Local id 2 pairs with case 2; an unset canRequest also reads as false, which
                // disables both buttons.
                updateLiveDataRegistration(2, matchRequestedCanRequest);


                // read safeUnbox(matchRequestedViewModel.canRequest.getValue())
                matchRequestedCanRequestUnbox = ViewDataBinding.safeUnbox(
                        matchRequestedCanRequest != null ? (Boolean) matchRequestedCanRequest.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // canRequest drives both acceptButton and mFollowButton, so the clicks that post false
            // to it disable both buttons until it turns true again.
            this.acceptButton.setEnabled(matchRequestedCanRequestUnbox);
            this.mFollowButton.setEnabled(matchRequestedCanRequestUnbox);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners are attached only on a full rebind because they never change after
            // construction.
            this.acceptButton.setOnClickListener(mAcceptListener);
            this.mTitleView.setOnClickListener(mRemoveListener);
            this.mFollowButton.setOnClickListener(mSendRequestListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // These four views depend only on the match user, so they are skipped when only a
            // LiveData value changed.
            TextViewBindingAdapter.setText(this.titleText, matchRequestedViewModelFollowersCountString);
            TextViewBindingAdapter.setText(this.subtitleText, matchRequestedViewModelFollowsCountString);
            ViewExtensions.loadImage(this.avatarImage, matchRequestedViewModelMatchUserMediumPhotoUrl);
            TextViewBindingAdapter.setText(this.timerText, matchRequestedViewModelMatchUserUsername);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The enabled state follows isBusy directly: true enables mTitleView, while false or
            // unset disables it.
            this.mTitleView.setEnabled(matchRequestedIsBusyUnbox);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The label is action_unblock when pendingMatch holds true, and action_block
            // otherwise, including when it is null.
            TextViewBindingAdapter.setText(this.mTitleView, blockActionText);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        final  int callbackArg_0_ = callbackArg_0;
        switch(callbackArg_0_){
            // Case 3 (mFollowButton) needs a live id; if the LiveViewModel has none yet, the click
            // is ignored.
            case 3: {
                // matchStateViewModel != null
                boolean matchStateViewModelJavaLangObjectNull = false;
                // matchStateViewModel
                MatchSourceHolder matchStateViewModel = this.matchSourceHolder;
                matchStateViewModelJavaLangObjectNull = (matchStateViewModel) != (null);
                if (matchStateViewModelJavaLangObjectNull) {
                    MatchRequestState matchStateViewModelSource = matchStateViewModel.source;
                    // The live id is read from the current LiveData value rather than observed, so
                    // it reflects the moment of the click.
                    Integer liveId = (matchStateViewModelSource.getLiveViewModel()).liveId.getValue();
                    if (liveId != null) {
                        int liveIdValue = liveId.intValue();
                        MatchRequestedViewModel viewModel = matchStateViewModelSource.getMatchRequestedViewModel();
                        ActionLambda onResult = new ActionLambda(matchStateViewModelSource, 17);
                        // canRequest is set to false before the coroutine starts, which disables
                        // both buttons once the posted value reaches the observer registered in
                        // executeBindings.
                        viewModel.canRequest.postValue(Boolean.FALSE);
                        // no explicit start; mask 2 uses the default
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new MatchRequestedErrorHandler(viewModel, 3), null,
                                (scope, continuation) -> RejectMatchCoroutineKt.rejectMatch(viewModel, liveIdValue, (kotlin.jvm.functions.Function0) onResult, (kotlin.coroutines.Continuation) continuation), 2);
                    }
                }
                break;
            }
            // Case 2 (acceptButton) follows the same steps as case 3: it needs a live id and posts
            // false to canRequest, but then calls acceptMatch.
            case 2: {
                // matchStateViewModel != null
                boolean matchStateViewModelJavaLangObjectNull = false;
                // matchStateViewModel
                MatchSourceHolder matchStateViewModel = this.matchSourceHolder;
                matchStateViewModelJavaLangObjectNull = (matchStateViewModel) != (null);
                if (matchStateViewModelJavaLangObjectNull) {
                    MatchRequestState matchStateViewModelSource = matchStateViewModel.source;
                    Integer liveId = (matchStateViewModelSource.getLiveViewModel()).liveId.getValue();
                    if (liveId != null) {
                        int liveIdValue = liveId.intValue();
                        MatchRequestedViewModel viewModel = matchStateViewModelSource.getMatchRequestedViewModel();
                        ResultAction onResult = new ResultAction(matchStateViewModelSource, 0);
                        viewModel.canRequest.postValue(Boolean.FALSE);
                        // acceptMatch receives the live id and a ResultAction built from the
                        // source, and the error handler is built with 0 rather than the 3 used by
                        // case 3.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new MatchRequestedErrorHandler(viewModel, 0), null,
                                (scope, continuation) -> AcceptMatchCoroutineKt.acceptMatch(viewModel, liveIdValue, onResult, (kotlin.coroutines.Continuation) continuation), 2);
                    }
                }
                break;
            }
            // Case 1 (mTitleView) needs no live id; it only requires the holder to be set.
            case 1: {
                // matchStateViewModel != null
                boolean matchStateViewModelJavaLangObjectNull = false;
                // matchStateViewModel
                MatchSourceHolder matchStateViewModel = this.matchSourceHolder;
                matchStateViewModelJavaLangObjectNull = (matchStateViewModel) != (null);
                if (matchStateViewModelJavaLangObjectNull) {
                    // loads the static value of MatchRequestState; the value is not used
                    int defaultValue = MatchRequestState.DEFAULT_VALUE;
                    MatchRequestedViewModel viewModel = matchStateViewModel.source.getMatchRequestedViewModel();
                    // Posting false to isBusy disables mTitleView once it is observed; the
                    // coroutine then runs matchRequestedState, with the handler built with 2.
                    viewModel.isBusy.postValue(Boolean.FALSE);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new MatchRequestedErrorHandler(viewModel, 2), null,
                            (scope, continuation) -> MatchRequestedStateCoroutineKt.matchRequestedState(viewModel, (kotlin.coroutines.Continuation) continuation), 2);
                }
                break;
            }
        }
    }

}
