package jp.co.oblato.fenleno.core.ui.common;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.image.NavConfigLambda;

import jp.co.oblato.fenleno.data.entity.Event;

import app.repository.FollowRepository;

/**
 * Holds the message text and send state for the follow message dialog.
 */
@StabilityInferred(parameters = 0)
public final class FollowMessageDialogViewModel extends ViewModel {
    public Integer pendingValue;
    public final FollowRepository repository;
    public final MutableLiveData message;
    public final LiveData hasMessage;
    public final MutableLiveData sendStatus;
    public final Event sendEvent;
    public final Event errorEvent;

    public FollowMessageDialogViewModel(FollowRepository repository) {
        this.repository = repository;
        // Gives message an initial value, so hasMessage has a value before the first edit.
        message = new MutableLiveData<>("");
        // Recomputed from message on every change, and only while hasMessage is observed.
        hasMessage = Transformations.map(message, NavConfigLambda.HAS_MESSAGE_MAPPER);
        sendStatus = new MutableLiveData<>();
        sendEvent = new Event<>();
        errorEvent = new Event<>();
    }
}
