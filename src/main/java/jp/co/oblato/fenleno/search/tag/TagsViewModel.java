/*
 * Holds tag search state and runs tag loads as coroutines in the view model's scope, which ends
 * them when the view model is cleared. fetchTags and search share searchJob: each cancels whatever
 * job is stored there before launching its own, so only the most recent load keeps running. search
 * needs pendingQuery to be set and passes a snapshot of it to the job it launches.
 */
package jp.co.oblato.fenleno.search.tag;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Job;

import app.repository.MovieRepository;

import search.ui.AppendTagsContinuationKt;
import search.ui.SearchTagsContinuationKt;
import search.ui.ViewModelArgs;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Tag;

@StabilityInferred(parameters = 0)
public final class TagsViewModel extends ViewModel {
    public final MovieRepository tagRepository;
    public final MutableLiveData<LoadState> loadState;
    public final ArrayList<Tag> tags;
    public int selectedIndex;
    public String currentQuery;
    public String pendingQuery;
    public final Event<Throwable> navigationEvent;
    public Job searchJob;

    public TagsViewModel(MovieRepository tagRepository) {
        this.tagRepository = tagRepository;
        // Starts as SUCCESS, so observers see a settled state before any load runs; selectedIndex
        // starts at -1 and currentQuery starts empty.
        this.loadState = new MutableLiveData<>(LoadState.SUCCESS);
        this.navigationEvent = new Event<>();
        this.currentQuery = "";
        this.tags = new ArrayList<>();
        this.selectedIndex = -1;
    }

    public final void fetchTags(boolean append) {
        Job searchJob = this.searchJob;
        if(searchJob != null) {
            searchJob.cancel(null);
        }
        this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), new ViewModelArgs(this, 1), CoroutineStart.DEFAULT,
                (scope, continuation) -> SearchTagsContinuationKt.searchTags(this, append, continuation));
    }

    public final void search() {
        // Read into a local, so the launched job keeps this query even if pendingQuery changes
        // later.
        String s = this.pendingQuery;
        if(s == null) {
            return;
        }
        Job searchJob = this.searchJob;
        if(searchJob != null) {
            searchJob.cancel(null);
        }
        this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), new ViewModelArgs(this, 0), CoroutineStart.DEFAULT,
                (scope, continuation) -> AppendTagsContinuationKt.appendTags(this, s, continuation));
    }
}
