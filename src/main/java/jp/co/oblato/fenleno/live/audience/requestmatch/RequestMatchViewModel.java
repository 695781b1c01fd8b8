package jp.co.oblato.fenleno.live.audience.requestmatch;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.oblato.fenleno.data.entity.Event;

import app.repository.LiveRepository;

@StabilityInferred(parameters = 0)
public final class RequestMatchViewModel extends ViewModel {
    public final LiveRepository liveRepository;

    public final MutableLiveData loading;

    public final MutableLiveData requestEnabled;

    public final Event resultEvent;

    /**
     * Starts idle with requests allowed: loading is false and requestEnabled is true until a
     * request changes them.
     */
    public RequestMatchViewModel(LiveRepository liveRepository) {
        this.liveRepository = liveRepository;
        loading = new MutableLiveData(Boolean.FALSE);
        requestEnabled = new MutableLiveData(Boolean.TRUE);
        resultEvent = new Event();
    }
}
