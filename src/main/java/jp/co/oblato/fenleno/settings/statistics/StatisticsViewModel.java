/*
 * Holds the statistics screen state and loads statistics for a date range through a coroutine. The
 * constructor computes a default range from local midnight and stores it in state, keeping
 * todayStart and earliestDate as fixed bounds. selectContentsType changes only the contents type,
 * and loadStatistics reads the range back from state and runs one LoadStatisticsAction at a time,
 * cancelling any earlier load kept in loadJob.
 */
package jp.co.oblato.fenleno.settings.statistics;

import app.home.followingmovie.ViewModelExceptionHandler;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.coroutine.CoroutineLauncher;

import app.statistics.ContentsType;
import app.statistics.LoadStatisticsAction;
import app.statistics.StatisticsUiState;

import app.repository.AccountRepository;

@StabilityInferred(parameters = 0)
public final class StatisticsViewModel extends ViewModel {
    public final AccountRepository repository;
    public final MutableLiveData<StatisticsUiState> state;
    public final Date todayStart;
    public final Date earliestDate;
    public Job loadJob;

    public StatisticsViewModel(AccountRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.state = new MutableLiveData(new StatisticsUiState(null, null, 524287));
        // Midnight of the current day
        Calendar calendar = Calendar.getInstance();
        // In the device's default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date today = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(today, "calendar.time");
        this.todayStart = today;
        // Default range: the 30 days up to yesterday; the earliest date lies 30 days before that
        calendar.add(Calendar.DATE, -1);
        Date toDate = calendar.getTime();
        calendar.add(Calendar.DATE, -30);
        Date fromDate = calendar.getTime();
        calendar.add(Calendar.DATE, -30);
        Date earliest = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(earliest, "calendar.time");
        this.earliestDate = earliest;
        // state was given a non-null value just above, so this replaces it with a copy that holds
        // fromDate and toDate.
        this.state.setValue(this.state.getValue() == null ? null : StatisticsUiState.copy$default(this.state.getValue(), fromDate, toDate, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, 524284));
    }

    /** Shows the list of the chosen contents type; every other field is kept. */
    public final void selectContentsType(ContentsType type) {
        StatisticsUiState current = this.state.getValue();
        if (current != null) {
            this.state.setValue(StatisticsUiState.copy$default(current, null, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, type, null, null, null, null, null, 0x7DFFF));
        }
    }

    public final void loadStatistics() {
        Date toDate = null;
        Date fromDate = this.state.getValue() == null ? null : this.state.getValue().fromDate;
        // Both dates must be present; if either is null the method returns before touching
        // loadJob.
        if(fromDate == null) {
            return;
        }
        if(this.state.getValue() != null) {
            toDate = this.state.getValue().toDate;
        }
        if(toDate == null) {
            return;
        }
        Job loadJob = this.loadJob;
        if(loadJob != null) {
            loadJob.cancel(null);
        }
        // The dates read above are handed to the action, so later state changes do not alter a
        // load already running; failures go to ViewModelExceptionHandler.
        this.loadJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ViewModelExceptionHandler(this), null, new LoadStatisticsAction(this, fromDate, toDate), 2);
    }
}
