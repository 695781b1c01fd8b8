/*
 * Holds the state of a user info dialog: LiveData for the profile fields, Event fields for follow,
 * unfollow, message and error, and paging counters. user must be set before getUser, syncFollowing
 * or updateFollowingState runs; otherwise Kotlin's UninitializedPropertyAccessException is thrown.
 * fetchUserInfo and fetchFollowingStatus hand the work to launchLoadProfile and
 * launchSetFollowingStatus, each with a UserInfoDialogContinuation bound to this view model.
 */
package jp.co.oblato.fenleno.core.ui.movie.dialog;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.response.User;

import app.rennezo.LoadProfileKt;
import app.rennezo.SetFollowingStatusKt;
import app.rennezo.UserInfoDialogContinuation;

import kotlin.collections.EmptyList;

import app.coroutine.CoroutineLauncher;

import app.event2.EventEmitter;

import app.repository.AccountRepository;
import app.repository.FollowRepository;

@StabilityInferred(parameters = 0)
public final class UserInfoDialogViewModel extends ViewModel {
    /**
     * Null until assigned, and every read through getUser throws while it is null.
     */
    public User user;
    public final AccountRepository accountRepository;
    public final MutableLiveData avatarUrl;
    public final MutableLiveData badges;
    public final MutableLiveData description;
    public final MutableLiveData followerCount;
    public boolean followInProgress;
    public final Event followEvent;
    public final MutableLiveData followingCount;
    public final Event errorEvent;
    public final EventEmitter eventBus;
    public boolean firstLoad;
    public final MutableLiveData hasError;
    public final MutableLiveData isBlocked;
    public final MutableLiveData isFollowing;
    public final MutableLiveData isLoaded;
    public final MutableLiveData loadingState;
    public int currentPage;
    public final Event messageEvent;
    public final MutableLiveData nickname;
    public final FollowRepository profileRepository;
    public int totalCount;
    public String nextCursor;
    public boolean loading;
    public boolean isSelf;
    public boolean navigateToProfileButtonVisible;
    public final Event unfollowEvent;

    public UserInfoDialogViewModel(EventEmitter eventEmitter, AccountRepository accountRepository, FollowRepository followRepository) {
        Intrinsics.checkNotNullParameter(eventEmitter, "eventBus");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.eventBus = eventEmitter;
        this.accountRepository = accountRepository;
        // Stored as profileRepository, and unlike the other two arguments it is not null-checked.
        this.profileRepository = followRepository;
        this.firstLoad = true;
        this.loadingState = new MutableLiveData();
        this.nickname = new MutableLiveData();
        this.avatarUrl = new MutableLiveData();
        this.isFollowing = new MutableLiveData();
        this.hasError = new MutableLiveData();
        Boolean bool = Boolean.TRUE;
        // Observers first see isLoaded as true and the counts as the string "0", before any fetch
        // completes.
        this.isLoaded = new MutableLiveData(bool);
        this.followerCount = new MutableLiveData("0");
        this.followingCount = new MutableLiveData("0");
        this.description = new MutableLiveData("");
        // Starts as Kotlin's shared empty list, so observers never receive null here.
        this.badges = new MutableLiveData(EmptyList.INSTANCE);
        this.isBlocked = new MutableLiveData(Boolean.FALSE);
        this.followEvent = new Event();
        this.unfollowEvent = new Event();
        this.messageEvent = new Event();
        this.errorEvent = new Event();
    }

    public static final void updateFollowingState(UserInfoDialogViewModel model) {
        // Copies the current user's flag into LiveData with setValue, which must run on the main
        // thread.
        model.isFollowing.setValue(model.getUser().isFollowing());
    }

    public final void syncFollowing() {
        updateFollowingState(this);
    }

    public final void fetchFollowingStatus() {
        // The helper receives this view model and a continuation bound to it; the network work
        // happens there.
        SetFollowingStatusKt.launchSetFollowingStatus(this, new UserInfoDialogContinuation(this, 3));
    }

    public final User getUser() {
        User user = this.user;
        if (user != null) {
            return user;
        }
        Intrinsics.throwUninitializedPropertyAccessException("user");
        throw null;
    }

    public final void fetchUserInfo() {
        // Loads the profile through launchLoadProfile in the same way fetchFollowingStatus runs
        // its helper.
        LoadProfileKt.launchLoadProfile(this, new UserInfoDialogContinuation(this, 4));
    }
}
