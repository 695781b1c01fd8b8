/*
 * Holds the delete-account screen state as LiveData: the reasons list and its derived labels, the
 * selected index, whether confirm is enabled, an error message, a load state and one-shot events.
 * updateConfirmEnabled derives confirmEnabled from the selected reason. deleteAccount starts its
 * work in the view-model scope unless loadState already reads LOADING.
 */
package jp.co.oblato.fenleno.auth.deleteaccount;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.coroutine.CoroutineLauncher;

import app.auth2.DeleteAccountErrorHandler;
import app.auth2.LoadDeleteReasonsCoroutineKt;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.DeleteReason;

import kotlin.Unit;

import app.image.NavConfigLambda;

import app.repository.AccountRepository;
import app.repository.ContentRepository;
import app.repository.MovieRepository;

import app.settings.Checks;

@StabilityInferred(parameters = 0)
public final class DeleteAccountViewModel extends ViewModel {
    public final AccountRepository accountRepository;
    public final MovieRepository deleteReasonRepository;
    public final Event<Unit> deletedEvent;
    public final MutableLiveData<Boolean> confirmEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();
    public final MutableLiveData<List<DeleteReason>> reasons = new MutableLiveData<>();
    /**
     * This is recomputed through the mapping function whenever reasons changes, but, like any
     * Transformations.map result, only while something observes reasonLabels.
     */
    public final LiveData<List<String>> reasonLabels = Transformations.map(this.reasons, NavConfigLambda.DELETE_REASON_LABELS);
    /**
     * The load state starts at SUCCESS rather than LOADING, so the first deleteAccount call is not
     * skipped.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.SUCCESS);
    public final Event<Throwable> errorEvent = new Event<>();
    public final ContentRepository sessionStore;

    public DeleteAccountViewModel(ContentRepository sessionStore, AccountRepository accountRepository, MovieRepository movieRepository) {
        // Only accountRepository is null-checked; the other two arguments are stored as given.
        Checks.checkParameterNotNull(accountRepository, "accountRepository");
        this.sessionStore = sessionStore;
        this.accountRepository = accountRepository;
        this.deleteReasonRepository = movieRepository;
        this.deletedEvent = new Event<>();
    }

    public final void deleteAccount() {
        // A call while LOADING does nothing, which keeps repeated taps from starting a second
        // coroutine. Nothing in this class writes loadState, so the guard only takes effect if the
        // launched work updates it.
        if (this.loadState.getValue() == LoadState.LOADING) {
            return;
        }
        // The coroutine is launched in viewModelScope, so it is cancelled when the view model is
        // cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new DeleteAccountErrorHandler(this, 1), null, (scope, continuation) -> LoadDeleteReasonsCoroutineKt.LoadDeleteReasonsCoroutine(this, (kotlin.coroutines.Continuation) continuation), 2);
    }

    public final void updateConfirmEnabled() {
        // This does nothing until both a selection and a reasons list exist. The index must then
        // lie inside the list, because List.get throws for an index past its end.
        Integer value = this.selectedIndex.getValue();
        if (value == null) {
            return;
        }
        int iIntValue = value.intValue();
        List<DeleteReason> value2 = this.reasons.getValue();
        if (value2 == null) {
            return;
        }
        // Confirm is enabled when the chosen reason's getValue() is non-null. For example, index 1
        // whose reason has a null value sets false.
        this.confirmEnabled.setValue(Boolean.valueOf(value2.get(iIntValue).getValue() != null));
    }
}
