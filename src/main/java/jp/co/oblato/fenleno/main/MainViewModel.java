/*
 * View model holding the event emitter, the account repository and the live repository passed to
 * its constructor. It also creates three raw MutableLiveData holders without a value and an Event,
 * none of which is written in this class.
 */
package jp.co.oblato.fenleno.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.event2.EventEmitter;

import jp.co.oblato.fenleno.data.entity.Event;

import app.repository.AccountRepository;
import app.repository.LiveRepository;

public final class MainViewModel extends ViewModel {
    public final AccountRepository accountRepository;
    public final LiveRepository dataRepository;
    public final EventEmitter eventBus;

    public final MutableLiveData mainState = new MutableLiveData<>();

    public final MutableLiveData navigationEvents = new MutableLiveData<>();

    public final MutableLiveData errorMessage = new MutableLiveData<>();

    public final Event latestEvent = new Event<>();

    public MainViewModel(EventEmitter eventBus, AccountRepository accountRepository, LiveRepository dataRepository) {
        this.eventBus = eventBus;
        this.accountRepository = accountRepository;
        this.dataRepository = dataRepository;
    }
}
