/*
 * Publishes the notification screen's UI state as a StateFlow. It reads the preferences DataStore
 * twice, wraps each reading in an IndexedFlow with a different numeric argument, and merges the
 * two with SumOrCheckLambda. The merged flow is shared in the view model's scope.
 */
package jp.co.oblato.fenleno.notification;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.notification2.NotificationUiState;
import app.preferences.IndexedFlow;
import app.preferences.PreferencesRepository;
import app.repository.AccountRepository;
import app.repository.SumOrCheckLambda;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.SharingStarted;

public final class NotificationViewModel extends ViewModel {
    public final StateFlow uiState;

    public NotificationViewModel(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "repository");
        PreferencesRepository preferencesRepository = accountRepository.settingsStore;
        Flow data = preferencesRepository.dataStore.getData();
        IndexedFlow firstFlow = new IndexedFlow(data, 8);
        Flow secondData = preferencesRepository.dataStore.getData();
        IndexedFlow secondFlow = new IndexedFlow(secondData, 10);
        SumOrCheckLambda combiner = new SumOrCheckLambda(1, null);
        // WhileSubscribed(0, Long.MAX_VALUE) stops the upstream as soon as the last collector
        // leaves, but keeps the last value cached. NotificationUiState(false, false) is what
        // collectors see before the first combined emission.
        this.uiState = FlowKt.stateIn(FlowKt.combine(firstFlow, secondFlow, combiner), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), new NotificationUiState(false, false));
    }
}
