/*
 * Holds an auth repository, three Event objects and a mutable callback URL, and starts its
 * initialisation coroutine as soon as it is constructed.
 */
package jp.co.oblato.fenleno.auth;

import app.galrilio.ErrorHandler;
import authsupport.InitCoroutine;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;

import app.repository.AuthRepository;

import jp.co.oblato.fenleno.data.entity.Event;

@StabilityInferred(parameters = 0)
public final class TwitterWebViewViewModel extends ViewModel {
    public final AuthRepository repository;

    public final Event loginEvent;

    public final Event errorEvent;

    public final Event completeEvent;

    /**
     * Starts as an empty string rather than null, so readers never need a null check.
     */
    public String callbackUrl;

    public TwitterWebViewViewModel(AuthRepository repository) {
        this.repository = repository;
        this.loginEvent = new Event<>();
        this.errorEvent = new Event<>();
        this.completeEvent = new Event<>();
        this.callbackUrl = "";
        // All fields are assigned before this line because the coroutine receives this;
        // viewModelScope cancels the coroutine when the ViewModel is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ErrorHandler(this, 0), null, new InitCoroutine(this, null), 2);
    }
}
