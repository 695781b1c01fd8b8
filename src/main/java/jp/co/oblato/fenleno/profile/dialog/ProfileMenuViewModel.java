/*
 * Backs the profile menu dialog. It holds the profile being viewed, whether that profile is the
 * viewer's own, and a share URL. It exposes one-shot Event channels for share, copy, report,
 * block, edit and delete outcomes, alongside a Boolean LiveData. getShareText builds the share
 * message from the profile's username and a link.
 */
package jp.co.oblato.fenleno.profile.dialog;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event2.EventEmitter;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.response.Profile;

import app.repository.AccountRepository;

@StabilityInferred(parameters = 0)
public final class ProfileMenuViewModel extends ViewModel {

    public final EventEmitter eventBus;

    public final AccountRepository repository;

    public final MutableLiveData<Boolean> profileData;

    public String shareUrl;

    public final Event<String> shareEvent;

    /**
     * Null until a caller assigns it; getShareText dereferences it, so it must be set before that
     * call.
     */
    public Profile profile;

    public final Event<String> copyEvent;

    public final Event<String> reportEvent;

    public boolean isMyProfile;

    public final Event<Object> blockEvent;

    public final Event<Object> editEvent;

    public final Event<Throwable> deleteEvent;

    public ProfileMenuViewModel(EventEmitter eventBus, AccountRepository repository) {
        this.eventBus = eventBus;
        this.repository = repository;
        this.profileData = new MutableLiveData<>();
        this.shareEvent = new Event<>();
        this.copyEvent = new Event<>();
        this.reportEvent = new Event<>();
        this.blockEvent = new Event<>();
        this.editEvent = new Event<>();
        this.deleteEvent = new Event<>();
    }

    public final String getShareText(Context context, String shareLink) {
        String string;
        // The own-profile flag picks the format string. Both formats take the username first and
        // the link second; for example, when isMyProfile is true, both fill
        // format_share_my_profile.
        if (this.isMyProfile) {
            string = context.getString(R.string.format_share_my_profile, new Object[]{this.profile.getUsername(), shareLink});
        } else {
            string = context.getString(R.string.format_share_profile, new Object[]{this.profile.getUsername(), shareLink});
        }
        return string;
    }
}
