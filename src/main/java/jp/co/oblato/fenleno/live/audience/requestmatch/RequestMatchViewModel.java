/*
 * Holds state for requesting a match: a LiveRepository, two LiveData flags and an Event typed for
 * Throwable. The constructor sets them all up and makes no repository calls.
 */
package jp.co.oblato.fenleno.live.audience.requestmatch;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.oblato.fenleno.data.entity.Event;

import app.repository.LiveRepository;

@StabilityInferred(parameters = 0)
public final class RequestMatchViewModel extends ViewModel {
    public final LiveRepository repository;

    public final MutableLiveData<Boolean> isRequesting;

    public final MutableLiveData<Boolean> isEnabled;

    /**
     * Created empty; nothing is posted to it during construction.
     */
    public final Event<Throwable> requestEvent;

    /**
     * Starts idle with requests allowed: isRequesting is false and isEnabled is true until a
     * request changes them.
     */
    public RequestMatchViewModel(LiveRepository liveRepository) {
        this.repository = liveRepository;
        isRequesting = new MutableLiveData<>(Boolean.FALSE);
        isEnabled = new MutableLiveData<>(Boolean.TRUE);
        requestEvent = new Event<>();
    }
}
