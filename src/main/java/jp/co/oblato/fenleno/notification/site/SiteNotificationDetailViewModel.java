/*
 * Holds one notification's detail for its screen. A writable mutableDetail feeds the read-only
 * detail derived from it, and loadState starts as SUCCESS. loadDetail runs
 * LoadNotificationDetailAction with this ViewModel in the ViewModel's coroutine scope, and
 * ViewModelExceptionHandler receives its failures.
 */
package jp.co.oblato.fenleno.notification.site;

import app.home.followingmovie.ViewModelExceptionHandler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.notification.LoadNotificationDetailAction;

import settings.NullChecks;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

import app.coroutine.CoroutineLauncher;

import app.managemembers.NavConfigLambda;

import app.repository.AccountRepository;

public final class SiteNotificationDetailViewModel extends ViewModel {
    public final MutableLiveData mutableDetail;
    public final AccountRepository repository;
    public Integer notificationId;
    public final LiveData detail;
    public final MutableLiveData loadState;
    public final Event event;

    public SiteNotificationDetailViewModel(AccountRepository repository) {
        NullChecks.checkParameter(repository, "repository");
        this.repository = repository;
        MutableLiveData mutableDetail = new MutableLiveData<>();
        this.mutableDetail = mutableDetail;
        // Transformations.map applies the mapping function to each new mutableDetail value, and
        // only while detail itself has an active observer.
        this.detail = Transformations.map(mutableDetail, NavConfigLambda.Companion.getPublishedAtDate());
        this.loadState = new MutableLiveData<>(LoadState.SUCCESS);
        this.event = new Event<>();
    }

    public final void loadDetail() {
        // notificationId must be set first; without an id the call returns without starting any
        // work.
        if (notificationId == null) return;
        // The coroutine runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ViewModelExceptionHandler(this), null, (scope, continuation) -> new LoadNotificationDetailAction(this).invoke((kotlin.coroutines.Continuation) continuation), 2);
    }
}
