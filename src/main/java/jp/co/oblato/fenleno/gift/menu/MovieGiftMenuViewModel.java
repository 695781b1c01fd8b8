/*
 * Holds the state for the movie gift menu. It keeps the navigator, event emitter and repositories
 * passed in, and shares the account's coin amount as a StateFlow. The gift list comes from the
 * content repository as LiveData. refresh starts the loading work in viewModelScope.
 * LoadingStateUpdater and MovieGiftExceptionHandler both receive this instance, so they can reach
 * its live data, events and repositories.
 */
package jp.co.oblato.fenleno.gift.menu;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.event2.EventEmitter;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import app.gift2.GiftMenuType;
import app.gift2.LoadingStateUpdater;
import app.gift2.MovieGiftExceptionHandler;
import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Event;

import app.navigation.CoreNavigator;
import app.preferences.PreferencesRepository;
import app.repository.AccountRepository;
import app.repository.ContentRepository;
import kotlinx.coroutines.flow.SharingStarted;

@StabilityInferred(parameters = 0)
public final class MovieGiftMenuViewModel extends ViewModel {

	public final CoreNavigator coreNavigator;
	public final EventEmitter eventBus;
	public final AccountRepository accountRepository;
	public final PreferencesRepository dataStore;
	public final ContentRepository database;
	public final MutableLiveData mutableStatus = new MutableLiveData<>();
	public final MutableLiveData mutableMessage = new MutableLiveData<>();
	public final StateFlow uiState;
	public final LiveData gifts;
	public final Event openEvent = new Event<>();
	public final Event messageEvent = new Event<>();
	public final Event closeEvent = new Event<>();

	public GiftMenuType menuState;

	public MovieGiftMenuViewModel(CoreNavigator coreNavigator, EventEmitter eventBus, PreferencesRepository dataStore, ContentRepository content, AccountRepository accountRepository) {
		Intrinsics.checkNotNullParameter(coreNavigator, "coreNavigator");
		Intrinsics.checkNotNullParameter(eventBus, "eventBus");
		Intrinsics.checkNotNullParameter(dataStore, "dataStore");
		Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
		this.coreNavigator = coreNavigator;
		this.eventBus = eventBus;
		this.dataStore = dataStore;
		this.database = content;
		this.accountRepository = accountRepository;

		// stateIn with WhileSubscribed(0, Long.MAX_VALUE) collects the coin flow only while
		// someone collects uiState. It stops as soon as the last collector leaves but keeps the
		// last value. Until the first emission, uiState holds 0.
		uiState = FlowKt.stateIn(accountRepository.settingsStore.coinAmountFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);

		// Live list of the cached gifts that are not deleted, in display order
		gifts = content.observeGifts();
	}

	/**
	 * Each call launches a separate coroutine and never cancels an earlier one. All of them are
	 * cancelled when the view model is cleared, because they run in viewModelScope.
	 */
	public final void refresh() {
		LoadingStateUpdater updater = new LoadingStateUpdater(this);
		// Failures thrown by the updater go to the exception handler given here. The launch block
		// ignores its scope and only forwards the continuation.
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), new MovieGiftExceptionHandler(this, 0),
			CoroutineStart.DEFAULT, (scope, continuation) -> updater.invoke(continuation));
	}
}
