/*
 * Publishes each LiveEvent emitted by an observed LiveData to a path built from the fragment's
 * live view model. Type 0 sends to "lives/{liveId}". Any other type sends to a match path that
 * ends in "/owner" or "/guest". The event is dropped silently whenever a value the path needs is
 * missing.
 */
package app.live.broadcaster;

import androidx.lifecycle.Observer;

import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment;
import jp.co.oblato.fenleno.live.event.LiveEvent;

public final class LiveEventObserver implements Observer {
    public final int type;
    public final BroadcasterFragment fragment;

    public LiveEventObserver(BroadcasterFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final void sendLiveEvent(LiveEvent liveEvent) {
        String path;
        switch (this.type) {
            case 0:
                // Reading the static field makes sure the class is initialized.
                int fragmentInit = BroadcasterFragment.CLASS_INIT;
                Integer num = this.fragment.getLiveViewModel().liveId.getValue();
                // Without a live id there is no path, so the event is dropped.
                if (num != null) {
                    this.fragment.getLiveViewModel().publishEvent("lives/" + num.intValue(), liveEvent);
                    return;
                }
                return;
            default:
                int matchFragmentInit = BroadcasterFragment.CLASS_INIT;
                Integer num2 = this.fragment.getLiveViewModel().liveId.getValue();
                if (num2 != null) {
                    int intValue = num2.intValue();
                    LiveMatchDetail liveMatchDetail = this.fragment.getLiveViewModel().matchDetail.getValue();
                    if (liveMatchDetail != null) {
                        int matchId = liveMatchDetail.getId();
                        UserDetail userDetail = this.fragment.getLiveViewModel().userDetail.getValue();
                        if (userDetail != null) {
                            int userId = userDetail.getId();
                            Integer ownerId = this.fragment.getLiveViewModel().getCurrentUserId();
                            // The user detail's id is compared with getCurrentUserId; a null
                            // current id or a mismatch selects "/guest". For example, live 12,
                            // match 5 and matching ids give "lives/12/5/owner".
                            if (ownerId != null && userId == ownerId.intValue()) {
                                path = "lives/" + intValue + '/' + matchId + "/owner";
                            } else {
                                path = "lives/" + intValue + '/' + matchId + "/guest";
                            }
                            this.fragment.getLiveViewModel().publishEvent(path, liveEvent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                sendLiveEvent((LiveEvent) obj);
                return;
            default:
                sendLiveEvent((LiveEvent) obj);
                return;
        }
    }
}
