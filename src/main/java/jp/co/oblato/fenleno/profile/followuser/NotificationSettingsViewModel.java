/*
 * Holds notification settings for one followed user: on/off and pending flags for post and chat
 * notifications, a saving flag, and an event that carries a Throwable. Post notifications start
 * false and chat notifications start true, in both the enabled and the pending flags. The user has
 * to be assigned before getUser is called, or it throws.
 */
package jp.co.oblato.fenleno.profile.followuser;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.FollowRepository;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.response.FollowUser;

@StabilityInferred(parameters = 0)
public final class NotificationSettingsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isPostNotifyEnabled;
    public final MutableLiveData<Boolean> isChatNotifyEnabled;
    public final MutableLiveData<Boolean> isPostNotifyPending;
    public final MutableLiveData<Boolean> isChatNotifyPending;
    public final MutableLiveData<Boolean> isSaving;
    public final Event<Throwable> saveEvent;
    public final FollowRepository repository;
    /**
     * Public and null until assigned; getUser treats null as not set.
     */
    public FollowUser user;

    public NotificationSettingsViewModel(FollowRepository repository) {
        this.repository = repository;
        this.isPostNotifyEnabled = new MutableLiveData<>(Boolean.FALSE);
        this.isChatNotifyEnabled = new MutableLiveData<>(Boolean.TRUE);
        this.isPostNotifyPending = new MutableLiveData<>(Boolean.FALSE);
        this.isChatNotifyPending = new MutableLiveData<>(Boolean.TRUE);
        this.isSaving = new MutableLiveData<>(Boolean.FALSE);
        this.saveEvent = new Event<>();
    }

    /**
     * Intrinsics.throwUninitializedPropertyAccessException always throws when user is still null.
     * The throw null after it only ends that branch so the method type-checks.
     */
    public final FollowUser getUser() {
        FollowUser followUser = this.user;
        if (followUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        return followUser;
    }
}
