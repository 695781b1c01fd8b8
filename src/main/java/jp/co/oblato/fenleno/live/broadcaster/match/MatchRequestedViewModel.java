/*
 * Holds the state for a requested live match: three repositories, the match detail, observable
 * flags for the busy state, whether a request can be made and a pending match, plus an error
 * event. The match field must be set before getMatch is called.
 */
package jp.co.oblato.fenleno.live.broadcaster.match;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.AccountRepository;
import app.repository.FollowRepository;
import app.repository.LiveRepository;
import checks.NullChecks;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail;

@StabilityInferred(parameters = 0)
public final class MatchRequestedViewModel extends ViewModel {
    public final LiveRepository matchRepository;
    public final AccountRepository accountRepository;
    public final FollowRepository eventRepository;
    public LiveMatchDetail match;
    public final MutableLiveData<Boolean> isBusy;
    public final MutableLiveData<Boolean> canRequest;
    public final Event<Throwable> messageEvent;
    public final MutableLiveData<Boolean> pendingMatch;

    /**
     * Throws through throwUninitialized if match has not been set yet; otherwise it returns the
     * match unchanged.
     */
    public final LiveMatchDetail getMatch() {
        LiveMatchDetail match = this.match;
        if (match != null)
            return match;
        else {
            NullChecks.throwUninitialized("match");
            throw null;
        }
    }

    public MatchRequestedViewModel(LiveRepository matchRepository, AccountRepository accountRepository, FollowRepository eventRepository) {
        // Only accountRepository is null-checked; the other two repositories are stored as given.
        NullChecks.checkParameter(accountRepository, "accountRepository");
        this.matchRepository = matchRepository;
        this.accountRepository = accountRepository;
        this.eventRepository = eventRepository;

        // pendingMatch starts with no value, while isBusy starts false and canRequest starts true.
        this.pendingMatch = new MutableLiveData<>();
        this.isBusy = new MutableLiveData<>(Boolean.FALSE);
        this.canRequest = new MutableLiveData<>(Boolean.TRUE);
        this.messageEvent = new Event<>();
    }
}
