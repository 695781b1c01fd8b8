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
    public Integer targetId;
    public final FollowRepository repository;
    public final MutableLiveData<String> messageInput;
    public final LiveData<Boolean> hasMessage;
    public final MutableLiveData<Boolean> sendStatus;
    public final Event sendEvent;
    public final Event errorEvent;

    public FollowMessageDialogViewModel(FollowRepository repository) {
        this.repository = repository;
        // Gives messageInput an initial value, so hasMessage has a value before the first edit.
        messageInput = new MutableLiveData<>("");
        // Blank or 10 to 50 characters is valid. Recomputed from messageInput on every change, and only while hasMessage is observed.
        hasMessage = Transformations.map(messageInput, NavConfigLambda.TEXT_LENGTH_CHECK);
        sendStatus = new MutableLiveData<>();
        sendEvent = new Event<>();
        errorEvent = new Event<>();
    }
}
