/*
 * Holds the state of a share screen for one movie. LiveData fields carry load state, result,
 * progress and caption, while Event fields carry one-shot signals for upload, finish, error and
 * the chosen share target. start launches a LoadMovieDetail coroutine in the view model's scope,
 * so the work is cancelled when the view model is cleared.
 */
package jp.co.oblato.fenleno.elreria.share;

import app.home.followingmovie.ViewModelExceptionHandler;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import app.coroutine.CoroutineLauncher;

import app.share2.LoadMovieDetail;

import app.repository.MovieRepository;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

public final class WelriVikViewModel extends ViewModel {
    public final MovieRepository repository;
    public final MutableLiveData<LoadState> loadState;
    public final MutableLiveData<String> resultLiveData;
    public final MutableLiveData<Boolean> progressLiveData;
    public final MutableLiveData<String> captionLiveData;
    public final Event<String> uploadEvent;
    public final Event<Throwable> finishEvent;
    public final Event<Object> errorEvent;
    /** The share target the user picked. */
    public final Event<app.share2.ShareTarget> shareEvent = new Event<>();
    public String caption;
    public int selectedPosition;

    public WelriVikViewModel(MovieRepository movieRepository) {
        this.repository = movieRepository;
        // Starts as LOADING, so an observer sees the loading state before start has run.
        this.loadState = new MutableLiveData<>(LoadState.LOADING);
        this.resultLiveData = new MutableLiveData<>();
        this.progressLiveData = new MutableLiveData<>();
        // The caption begins empty both here and in the plain caption field below.
        this.captionLiveData = new MutableLiveData<>("");
        this.caption = "";
        this.uploadEvent = new Event<>();
        this.finishEvent = new Event<>();
        this.errorEvent = new Event<>();
        // -1 marks that no position has been picked yet.
        this.selectedPosition = -1;
    }

    public final void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ViewModelExceptionHandler handler = new ViewModelExceptionHandler(this);
        // Failures inside the launched coroutine go to the handler built with this view model.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), handler, null, new LoadMovieDetail(this, context), 2);
    }
}
