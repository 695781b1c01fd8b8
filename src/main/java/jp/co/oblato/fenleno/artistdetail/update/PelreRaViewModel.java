/*
 * Holds the state of an artist-selection screen. items pairs each loaded artist with a
 * SelectionState, artistsLiveData holds the artists already listed, and cursor tells whether
 * another page can be fetched. Searches run through refresh, which cancels the previous search
 * job, and further pages run through loadNextPage; both are coroutines on the view model scope.
 * toggleSelection and removeArtist recompute per-item limits from getSelectedArtistIds and then
 * call updateLoadState. updateLoadState pushes items, load state, selected index and cursor
 * presence into the ArtistsUpdateController so it rebuilds the list.
 */
package jp.co.oblato.fenleno.artistdetail.update;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Artist;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.repository.ArtistRepository;
import app.repository.FollowRepository;

import app.pelrera.SelectionLimitOperator;
import app.pelrera.SelectedIdsOperator;
import app.pelrera.PelreRaErrorHandler;
import app.pelrera.LoadNextArtistPageJob;
import app.pelrera.SearchArtistsJob;
import app.pelrera.PelreRaItem;
import app.pelrera.SelectionState;

public final class PelreRaViewModel extends ViewModel {
    public final Account account;
    public final ArtistRepository repository;
    public final FollowRepository sessionStore;
    public final MutableLiveData<Boolean> messages;
    public final Event<Throwable> events;
    public final ArtistsUpdateController controller;
    public final MutableStateFlow<String> searchQueryFlow;
    public final ArrayList<PelreRaItem> items;
    public final MutableLiveData<List<Artist>> artistsLiveData;
    /**
     * Only refresh stores its job here. Page loads are not tracked, so refresh does not cancel
     * them.
     */
    public Job updateJob;
    /**
     * Null means there is no next page: loadNextPage returns at once and updateLoadState passes
     * false, so no footer is built.
     */
    public String cursor;
    public String query;
    public int selectedIndex;
    public boolean hasMore;
    public LoadState loadState;

    public PelreRaViewModel(Account account, ArtistRepository repository,
            FollowRepository sessionStore) {
        super();
        Intrinsics.checkNotNullParameter(account, "account");
        this.account = account;
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.messages = new MutableLiveData<>();
        this.events = new Event<>();
        this.controller = new ArtistsUpdateController();
        this.searchQueryFlow = StateFlowKt.MutableStateFlow("");
        this.query = "";
        this.items = new ArrayList<>();
        this.artistsLiveData = new MutableLiveData<>();
        // Starts at -1 and is forwarded by updateLoadState as the controller's third setData
        // value.
        this.selectedIndex = -1;
        this.loadState = LoadState.SUCCESS;
        // Starts true, but the footer follows cursor rather than this field.
        this.hasMore = true;
    }

    public final List<Integer> getSelectedArtistIds() {

        ArrayList arrayList = new ArrayList<>();
        for (Object next : items) {
            PelreRaItem permissions = (PelreRaItem) next;
            boolean z = true;
            // Only SELECTION counts; UNSELECT and DISABLE items are skipped.
            if (permissions.state != SelectionState.SELECTION) {
                z = false;
            }
            if (z) {
                arrayList.add(next);
            }
        }

        ArrayList<Integer> listOfIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (PelreRaItem permissions : (ArrayList<PelreRaItem>) arrayList) {
            listOfIds.add(Integer.valueOf(permissions.artist.getId()));
        }

        // Example: listed artists with ids 3 and 5, and items where 7 is SELECTION and 8 is
        // UNSELECT, give [3, 5, 7]. With no list published yet the result is [7]. An id found in
        // both parts appears twice, since nothing removes duplicates.
        List currentArtists = (List) artistsLiveData.getValue();
        Iterable allArtists;
        if (currentArtists == null) {
            allArtists = EmptyList.INSTANCE;
        } else {
            ArrayList allArtistIds = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(currentArtists, 10));
            for (Object next : currentArtists) {
                Artist artist = (Artist) next;
                allArtistIds.add(Integer.valueOf(artist.getId()));
            }
            allArtists = allArtistIds;
        }

        // Ids of the already listed artists followed by the newly selected ones
        return (List<Integer>) CollectionsKt.toList(CollectionsKt.plus(allArtists, listOfIds));
    }

    public final void loadNextPage() {
        String cursor = this.cursor;
        // With no cursor there is no further page, so nothing is launched.
        if (cursor == null)
            return;

        // The cursor is captured before launch, so the job asks for the page that was current when
        // this was called.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                new PelreRaErrorHandler(this, 0), CoroutineStart.DEFAULT,
                (scope, continuation) -> new LoadNextArtistPageJob(this, cursor).execute(continuation));
    }

    public final void removeArtist(Artist artist) {
        Intrinsics.checkNotNullParameter(artist, "artist");
        Iterable list = (List) artistsLiveData.getValue();
        // If no list has been published, null is written back instead of an empty list.
        ArrayList filteredList = null;
        if (list != null) {
            filteredList = new ArrayList();
            for (Object next : list) {
                // Every artist with a matching id is dropped, not only the first.
                if (((Artist) next).getId() != artist.getId()) {
                    filteredList.add(next);
                }
            }
        }
        artistsLiveData.setValue(filteredList);
        List selectedIds = getSelectedArtistIds();
        final int i = selectedIds.size();
        // Items are rewritten by SelectedIdsOperator from the recomputed ids and their count.
        // These no longer include the removed artist, unless that artist is also selected in
        // items.
        items.replaceAll(new SelectedIdsOperator(selectedIds, i));
        updateLoadState(LoadState.SUCCESS);
    }

    public final void refresh(boolean z) {
        Job searchArtistsJob = updateJob;
        if (searchArtistsJob != null) {
            // Cancelling first asks the older search to stop before the newer one starts, so at
            // most one search launched here is active.
            searchArtistsJob.cancel(null);
        }

        updateJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                new PelreRaErrorHandler(this, 1), CoroutineStart.DEFAULT,
                (scope, continuation) -> new SearchArtistsJob(this, z).execute(continuation));
    }

    public final void updateLoadState(LoadState loadState) {
        this.loadState = loadState;
        Integer selectedIdx = selectedIndex;
        // Example: with a non-null cursor the controller gets true and adds a footer. Once cursor
        // is null, the next rebuild leaves the footer out.
        Boolean hasMore = cursor != null;
        controller.setData(items, loadState, selectedIdx, hasMore);
    }

    public final void toggleSelection(PelreRaItem pelreRaItem) {
        Intrinsics.checkNotNullParameter(pelreRaItem, "item");
        SelectionState state;
        switch (pelreRaItem.state) {
            // UNSELECT flips to SELECTION; any other state, DISABLE included, becomes UNSELECT.
            case UNSELECT: {
                state = SelectionState.SELECTION;
                break;
            }
            default: {
                state = SelectionState.UNSELECT;
                break;
            }
        }
        int index = 0;
        // Calling items.set inside this loop is allowed because ArrayList.set is not a structural
        // change. Adding or removing here would throw ConcurrentModificationException.
        for (Object next : items) {
            int n = index + 1;
            // index turns negative only if int overflows, which throws instead of writing to a
            // wrong position.
            if (index >= 0) {
                PelreRaItem list = (PelreRaItem) next;
                if (list.artist.getId() == pelreRaItem.artist.getId()) {
                    // Every item with a matching artist id is replaced by
                    // PelreRaItem.withState(item, state).
                    items.set(index, PelreRaItem.withState(list, state));
                }
                index = n;
            } else {
                CoroutineLauncher.throwIndexOverflow();
                throw null;
            }
        }
        // Update every item against the new number of selected artists
        List selectedArtistIds = getSelectedArtistIds();
        // The count includes listed artists as well as selected items; for example, 2 listed and 1
        // selected gives 3.
        final int i = selectedArtistIds.size();
        items.replaceAll(new SelectionLimitOperator(i));
        updateLoadState(LoadState.SUCCESS);
    }
}
