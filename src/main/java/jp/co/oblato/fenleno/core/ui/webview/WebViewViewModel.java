/*
 * Holds the account, auth repository and IO dispatcher that a WebView screen needs, and exposes
 * its UI state as LiveData. Each loadUrl call launches a fresh LoadUrlCoroutine in the view
 * model's own coroutine scope. That coroutine is handed this view model together with the URL and
 * flag. Any exception it throws goes to a ViewModelExceptionHandler bound to this view model.
 */
package jp.co.oblato.fenleno.core.ui.webview;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.core.ViewModelExceptionHandler;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;

import jp.co.oblato.fenleno.data.entity.Account;

import app.webview.WebViewUiState;
import app.webview.LoadUrlCoroutine;

import app.coroutine.CoroutineLauncher;

import app.repository.AuthRepository;

@StabilityInferred(parameters = 0)
public final class WebViewViewModel extends ViewModel {

    public final Account account;
    public final AuthRepository repository;
    public final CoroutineDispatcher ioDispatcher;
    public final MutableLiveData<WebViewUiState> uiState;

    public WebViewViewModel(Account account, AuthRepository authRepository, CoroutineDispatcher ioDispatcher) {
        this.account = account;
        this.repository = authRepository;
        this.ioDispatcher = ioDispatcher;
        // Seeded with a state whose two fields are both null, so an observer receives a value even
        // before any load runs.
        this.uiState = new MutableLiveData<>(new WebViewUiState(null, null));
    }

    public final void loadUrl(String url, boolean flag) {
        // The lambda ignores its scope argument and builds a new LoadUrlCoroutine on every call,
        // so separate calls share no coroutine object.
        Function2<Object, Continuation<Object>, Object> load = (scope, continuation) -> new LoadUrlCoroutine(this, url, flag).load(continuation);
        // viewModelScope is cancelled when the view model is cleared, so a load still running then
        // is cancelled with it.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ViewModelExceptionHandler(this), null, load, 2);
    }
}
