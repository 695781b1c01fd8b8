/*
 * Holds the state of the archive playback screen. Repository-backed loads run as coroutines in
 * viewModelScope, and a load-state LiveData prevents overlapping requests. Pages of comments are
 * merged by mergeComments into commentList, which stays ordered and has placeholder entries
 * marking gaps. seekTo matches the playback position against that list and against the setlist and
 * match time ranges. It updates currentSetlist and currentMatch, posts the index of the latest
 * comment and emits a gift event for each gift comment passed. Follow toggling uses the current
 * match's user, or else the user derived from the current setlist.
 */
package jp.co.oblato.fenleno.lornemex;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import evrara.ViewModelErrorHandler;
import kotlin.collections.CollectionsKt;
import dalnobex.LiveViewModelExceptionHandler;
import app.event.CachedSong;
import app.event2.EventEmitter;
import app.event2.FollowUsersUpdatedEvent;
import app.coroutine.CoroutineLauncher;
import app.lornemex.LorneMexErrorHandler;
import app.lornemex.LoadCommentsCoroutine;
import app.lornemex.LoadLorneMexDetailCoroutine;
import app.lornemex.LoadLiveCommentsPage;
import app.lornemex.ToggleLiveFollow;
import app.lornemex.ToggleMovieFollow;
import mapping.Mappers;
import app.repository.ContentRepository;
import app.repository.FollowRepository;
import app.repository.LiveRepository;
import sorting.SortComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import jp.co.oblato.fenleno.data.entity.Account;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.LorneMexDetail;
import jp.co.oblato.fenleno.data.entity.response.LiveComment;
import jp.co.oblato.fenleno.data.entity.response.LiveMatchArchiveDetail;
import jp.co.oblato.fenleno.data.entity.response.PagingResponse;
import jp.co.oblato.fenleno.data.entity.response.Setlist;
import jp.co.oblato.fenleno.data.entity.response.User;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;

import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

@StabilityInferred(parameters = 0)
public final class LorneMexViewModel extends ViewModel {
    public final Account account;
    public final EventEmitter eventBus;
    /**
     * While this is null, loadComments and loadLatestComments do nothing.
     */
    public Integer archiveId;
    public final MutableLiveData archiveDetail;
    public final MutableLiveData comments;
    /**
     * A null cursor means there is no further page, and loadMoreComments then returns at once.
     */
    public String nextCursor;
    public final MutableLiveData liveStatus;
    public final MutableLiveData errorState;
    public final MutableLiveData matchSummary;
    public final MutableLiveData gifts;
    public final MutableLiveData followState;
    public final MutableLiveData commentCount;
    public final MutableLiveData viewerCount;
    public final MutableLiveData commentEvent;
    public final MutableLiveData commentsLoadState;
    /**
     * Starts at SUCCESS. While it is LOADING, loadComments and loadMoreComments ignore new calls.
     */
    public final MutableLiveData loadState;
    public final MutableLiveData initialLoadState;

    public final MutableLiveData currentMatch;
    public final MutableLiveData setlists;
    public final MutableLiveData currentSetlist;
    public final LiveData currentSetlistTitle;
    public final MutableLiveData followUpdate;
    /**
     * Receives the index into commentList of the latest comment at the playback position.
     */
    public final Event commentIndexEvent;
    public final Event giftEvent;
    public final Event errorEvent;
    public final Event navigateEvent;
    public long currentPositionMsec;
    /**
     * When false, seekTo still tracks lastCommentIndex and emits gifts but posts no index events.
     */
    public boolean notifyComments;
    /**
     * Ordered list of loaded comments, plus the missing-comments entries that mergeComments
     * inserts where ids are skipped.
     */
    public final ArrayList commentList;
    /**
     * Starts empty, so no gift event fires until gift types are assigned.
     */
    public List giftTypes;
    public final LiveData playbackState;
    /**
     * -1 means no comment has been reached yet, so a forward seek reports gifts from index 0.
     */
    public int lastCommentIndex;
    public boolean paused;
    /**
     * When set, seekTo updates only the setlist and the match and leaves the comment position
     * alone.
     */
    public boolean ignoreProgress;
    // Set when a back event arrives before any follow change was recorded.
    public boolean isBackPressed;
    public final LiveRepository archiveRepository;
    public final FollowRepository commentRepository;
    // The player's state as the activity's r() hands it on.
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isBuffering = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isReady = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEnded = new MutableLiveData<>(false);
    public long duration;
    // A position that the activity's q() opens the archive at, paused, once.
    public boolean shouldRestorePosition;
    public long restorePosition;

    public LorneMexViewModel(ContentRepository contentRepository, Account account, EventEmitter eventBus, LiveRepository archiveRepository, FollowRepository commentRepository) {
        super();
        this.account = account;
        this.eventBus = eventBus;
        this.archiveRepository = archiveRepository;
        this.commentRepository = commentRepository;
        this.archiveDetail = new MutableLiveData<>();
        this.comments = new MutableLiveData<>();
        this.liveStatus = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
        this.matchSummary = new MutableLiveData<>();
        this.gifts = new MutableLiveData<>();
        this.followState = new MutableLiveData<>();
        this.commentCount = new MutableLiveData<>();
        this.viewerCount = new MutableLiveData<>();
        this.commentEvent = new MutableLiveData<>();
        this.commentsLoadState = new MutableLiveData<>();
        this.loadState = new MutableLiveData<>(LoadState.SUCCESS);
        this.initialLoadState = new MutableLiveData<>(LoadState.SUCCESS);
        this.currentMatch = new MutableLiveData<>();
        this.setlists = new MutableLiveData<>();
        this.currentSetlist = new MutableLiveData<>();
        // Derived from currentSetlist through Mappers.SETLIST_TO_USER; toggleFollow reads its
        // value as a User.
        this.currentSetlistTitle = Transformations.map(this.currentSetlist, Mappers.SETLIST_TO_USER);
        this.followUpdate = new MutableLiveData<>();
        this.commentIndexEvent = new Event<>();
        this.giftEvent = new Event<>();
        this.errorEvent = new Event<>();
        this.navigateEvent = new Event<>();
        this.notifyComments = true;
        this.commentList = new ArrayList<>();
        this.giftTypes = EmptyList.INSTANCE;
        this.playbackState = contentRepository.observeGifts();
        this.lastCommentIndex = -1;
    }

    public final MutableLiveData getArchiveDetail() {
        return this.archiveDetail;
    }

    public final MutableLiveData getComments() {
        return this.comments;
    }

    public final MutableLiveData getCurrentMatch() {
        return this.currentMatch;
    }

    public final MutableLiveData getErrorState() {
        return this.errorState;
    }

    public final MutableLiveData getGifts() {
        return this.gifts;
    }

    public final LiveData getCurrentSetlistTitle() {
        return this.currentSetlistTitle;
    }

    public final MutableLiveData getCurrentSetlist() {
        return this.currentSetlist;
    }

    public final MutableLiveData getFollowUpdate() {
        return this.followUpdate;
    }

    public final MutableLiveData getViewerCount() {
        return this.viewerCount;
    }

    public final MutableLiveData getCommentEvent() {
        return this.commentEvent;
    }

    public final MutableLiveData getCommentCount() {
        return this.commentCount;
    }

    public final MutableLiveData getFollowState() {
        return this.followState;
    }

    public final MutableLiveData getMatchSummary() {
        return this.matchSummary;
    }

    public final MutableLiveData getCommentsLoadState() {
        return this.commentsLoadState;
    }

    /**
     * Drops the loaded comments and the paging cursor, so the next loadComments starts over from
     * the playback position.
     */
    public final void resetComments() {
        this.commentList.clear();
        this.nextCursor = null;
        this.lastCommentIndex = -1;
        this.notifyComments = true;
    }

    public final void updateDuration(long duration) {
        this.duration = duration;
    }

    public final void loadComments() {
        if (loadState.getValue() == LoadState.LOADING) {
            return;
        }
        Integer archiveId = this.archiveId;
        if (archiveId != null) {
            int id = archiveId;
            // Marked LOADING before the launch. The coroutine or its error handler has to move the
            // state off LOADING, or every later load is ignored.
            loadState.setValue(LoadState.LOADING);
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new LorneMexErrorHandler(this, 0), null,
                    new LoadCommentsCoroutine(this, id), 2);
        }
    }

    public final void loadLatestComments() {
        Integer archiveId = this.archiveId;
        if (archiveId != null) {
            int id = archiveId;
            // Runs only when commentsLoadState is neither LOADING nor SUCCESS. Its initial value
            // is null, so the first call goes ahead.
            if (commentsLoadState.getValue() != LoadState.LOADING && commentsLoadState.getValue() != LoadState.SUCCESS) {
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new LorneMexErrorHandler(this, 1), null,
                        new LoadLorneMexDetailCoroutine(this, id), 2);
            }
        }
    }

    public final void loadMoreComments() {
        String nextCursor = this.nextCursor;
        if (nextCursor == null) {
            return;
        }
        if (loadState.getValue() == LoadState.LOADING) {
            return;
        }
        loadState.setValue(LoadState.LOADING);
        // The cursor captured above is passed in, so a reset during the load does not change which
        // page is requested.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new LorneMexErrorHandler(this, 3), null,
                new LoadLiveCommentsPage(this, nextCursor), 2);
    }

    public final void toggleFollow() {
        // The user of the current match takes priority. Without one, the user derived from the
        // current setlist is used, and with neither the call returns.
        LiveMatchArchiveDetail match = (LiveMatchArchiveDetail) this.currentMatch.getValue();
        UserDetail user;
        if (match != null) {
            user = match.getUser();
        } else {
            user = null;
        }
        User currentUser = (User) this.currentSetlistTitle.getValue();
        int userId;
        if (user != null) {
            userId = user.getId();
        } else {
            if (currentUser == null) {
                return;
            }

            userId = currentUser.getId();
        }

        boolean isFollowing;
        if (user != null) {
            isFollowing = user.isFollowing();
        } else {
            if (currentUser == null) {
                return;
            }

            isFollowing = currentUser.isFollowing();
        }

        // The error handler receives the same userId, so a failure can be tied to that user.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new LiveViewModelExceptionHandler(this, userId), null,
                new ToggleLiveFollow(this, isFollowing, userId), 2);
    }

    public final void refreshArchive() {
        LorneMexDetail archive = (LorneMexDetail) this.archiveDetail.getValue();
        // Does nothing until the archive detail has loaded.
        if (archive == null) {
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ViewModelErrorHandler(this, archive), null,
                new ToggleMovieFollow(this, archive), 2);
    }

    // Updates the current setlist, match and comment position for the playback position
    public final void seekTo(long progress) {
        // A negative position is ignored and leaves all state unchanged.
        if (progress < 0L) {
            return;
        }
        this.currentPositionMsec = progress;
        List setlistValues = (List) this.setlists.getValue();
        Setlist newSetlist = null;
        if (setlistValues != null) {
            // The search runs from the end over half-open ranges [start, end). With setlists [0,
            // 60000) and [60000, 120000), progress 60000 picks the second. If ranges overlap, the
            // later entry in the list wins.
            ListIterator iterator = setlistValues.listIterator(setlistValues.size());
            while (iterator.hasPrevious()) {
                Setlist candidate = (Setlist) iterator.previous();
                if (candidate.getStartMsec() <= progress && progress < candidate.getEndMsec()) {
                    newSetlist = candidate;
                    break;
                }
            }
        }
        // Set only when the value changes, so observers are not notified again for the same
        // setlist. The value becomes null when no range covers the position.
        if (!Objects.equals(currentSetlist.getValue(), newSetlist)) {
            currentSetlist.setValue(newSetlist);
        }

        LorneMexDetail archive = (LorneMexDetail) this.archiveDetail.getValue();
        List<LiveMatchArchiveDetail> liveMatches;
        LiveMatchArchiveDetail newMatchDetail = null;
        // Matches are chosen the same way as setlists, from the live matches of the loaded archive
        // detail.
        if (archive != null && (liveMatches = archive.getLiveMatches()) != null) {
            ListIterator<LiveMatchArchiveDetail> iterator = liveMatches.listIterator(liveMatches.size());
            while (iterator.hasPrevious()) {
                LiveMatchArchiveDetail candidate = iterator.previous();
                if (candidate.getStartMsec() <= progress && progress < candidate.getEndMsec()) {
                    newMatchDetail = candidate;
                    break;
                }
            }
        }
        if (!Objects.equals(currentMatch.getValue(), newMatchDetail)) {
            currentMatch.setValue(newMatchDetail);
        }

        // The setlist and match are still updated above before this early return.
        if (this.ignoreProgress) {
            return;
        }

        int targetComment = -1;
        // Position 0 resets the comment position to before the first comment and asks to show
        // index 0, without emitting gifts.
        if (progress == 0L) {
            this.lastCommentIndex = -1;
            if (this.notifyComments) {
                commentIndexEvent.setValue(0);
            }
            return;
        }

        // Index of the last comment shown at this position
        Iterator iterator = commentList.iterator();
        // Counts leading comments whose elapsed time is at or before progress, so it depends on
        // commentList being in elapsed-time order. With comments at 1000, 2000 and 5000 ms,
        // progress 3000 gives 1. With none reached, it stays -1 and nothing more happens.
        while (iterator.hasNext() && ((LiveComment) iterator.next()).getElapsedMsec() <= progress) {
            targetComment++;
        }
        // When the index is unchanged, nothing is posted and no gifts are emitted.
        if (targetComment >= 0 && this.lastCommentIndex != targetComment) {
            if (this.notifyComments) {
                commentIndexEvent.setValue(targetComment);
            }

            // Emit gifts of the comments passed since the last position
            if (targetComment > this.lastCommentIndex) {
                IntProgression range = new IntRange(this.lastCommentIndex + 1, targetComment);
                ArrayList passedComments = new ArrayList<>();
                IntIterator rangeIterator = range.iterator();
                while (rangeIterator.hasNext()) {
                    // getOrNull skips any index outside the list instead of throwing.
                    LiveComment comment = (LiveComment) CollectionsKt.getOrNull(commentList, rangeIterator.nextInt());
                    if (comment != null) {
                        passedComments.add(comment);
                    }
                }

                ArrayList giftComments = new ArrayList<>();
                for (Object element : passedComments) {
                    if (Objects.equals(((LiveComment) element).getEventType(), LiveComment.Type.GIFT.getValue())) {
                        giftComments.add(element);
                    }
                }

                // Each gift comment is matched to a gift type by id. A comment with no gift id, or
                // with an unknown one, emits nothing.
                for (LiveComment comment : (ArrayList<LiveComment>) giftComments) {
                    CachedSong gift = null;
                    for (Object element : this.giftTypes) {
                        int id = ((CachedSong) element).id;
                        Integer giftId = comment.getGiftId();
                        if (giftId != null && id == giftId.intValue()) {
                            gift = (CachedSong) element;
                            break;
                        }
                    }
                    if (gift != null) {
                        this.giftEvent.setValue(gift);
                    }
                }
            }

            // Recorded so that the next seek reports only comments after this one.
            this.lastCommentIndex = targetComment;
        }
    }

    // Merges a page of comments into the loaded list and marks gaps with missing-comments entries.
    // Returns false when the page has no comments.
    public static final boolean mergeComments(LorneMexViewModel model, PagingResponse response) {
        // An empty page returns false and leaves the list and cursor untouched.
        LiveComment first = (LiveComment) CollectionsKt.firstOrNull(response.getResults());
        if (first == null) {
            return false;
        }
        LiveComment last = (LiveComment) CollectionsKt.last(response.getResults());
        ArrayList list = model.commentList;
        LiveComment existingLast = (LiveComment) CollectionsKt.lastOrNull(list);
        if (existingLast == null) {
            // With nothing loaded yet, the page is taken whole and its cursor becomes the next
            // one.
            list.addAll(response.getResults());
            model.nextCursor = response.getNext();
        } else if (existingLast.getId() + 1 < first.getId()) {
            list.add(new LiveComment(existingLast.getId() + 1, "", first.getElapsedMsec(),
                    LiveComment.Type.MISSING_COMMENTS.getValue(), null, null));
            list.addAll(response.getResults());
            model.nextCursor = response.getNext();
        } else {
            // The cursor moves only when the page reaches past the current end. A page of older
            // ids leaves the existing cursor in place.
            if (existingLast.getId() < last.getId()) {
                model.nextCursor = response.getNext();
            }

            // These are the existing entries, markers included, whose ids fall inside the page's
            // range; the page replaces them.
            ArrayList source = new ArrayList<>();
            for (Object element : list) {
                LiveComment comment = (LiveComment) element;
                if (first.getId() <= comment.getId() && comment.getId() <= last.getId()) {
                    source.add(element);
                }
            }

            boolean hasMissingInRange = false;
            for (Object element : source) {
                if (((LiveComment) element).isMissingComments()) {
                    hasMissingInRange = true;
                    break;
                }
            }

            boolean doInsertMissingComments;
            // A marker must follow the page if one sat inside the replaced range, if the nearest
            // entry before the page is a marker, or if the first entry after it is a marker. Any
            // of these means comments still lie beyond the page.
            if (!hasMissingInRange) {
                LiveComment beforeFirst = null;
                ListIterator iterator = list.listIterator(list.size());
                while (iterator.hasPrevious()) {
                    LiveComment comment = (LiveComment) iterator.previous();
                    if (comment.getId() < first.getId()) {
                        beforeFirst = comment;
                        break;
                    }
                }
                if (beforeFirst == null || !beforeFirst.isMissingComments()) {
                    LiveComment afterLast = null;
                    for (Object element : list) {
                        LiveComment comment = (LiveComment) element;
                        if (comment.getId() > last.getId()) {
                            afterLast = comment;
                            break;
                        }
                    }
                    doInsertMissingComments = afterLast != null && afterLast.isMissingComments();
                } else {
                    doInsertMissingComments = true;
                }
            } else {
                doInsertMissingComments = true;
            }

            list.removeAll(CollectionsKt.toSet(source));
            if (doInsertMissingComments) {
                boolean hasNext = false;
                for (Object element : list) {
                    if (((LiveComment) element).getId() == last.getId() + 1) {
                        hasNext = true;
                        break;
                    }
                }
                if (!hasNext) {
                    // Elapsed time 0 is temporary; the last loop below copies in the time of the
                    // following comment.
                    list.add(new LiveComment(last.getId() + 1, "", 0L,
                            LiveComment.Type.MISSING_COMMENTS.getValue(), null, null));
                }
            }

            // Page comments are added only when no entry has the same id. Order is restored by the
            // sort that follows.
            for (LiveComment comment : (List<LiveComment>) response.getResults()) {
                boolean exists = false;
                for (Object element : list) {
                    if (((LiveComment) element).getId() == comment.getId()) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    list.add(comment);
                }
            }

            if (list.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(list, new SortComparator(4));
            }

            // Drop duplicated ids and missing-comments entries that are last or follow another one
            ArrayList redundant = new ArrayList<>();
            int index = 0;
            LiveComment prev = null;
            for (Object element : list) {
                int nextIndex = index + 1;
                // Guards against the index counter overflowing past Integer.MAX_VALUE.
                if (index < 0) {
                    CoroutineLauncher.throwIndexOverflow();
                    throw null;
                }
                LiveComment current = (LiveComment) element;
                // A marker is redundant when it is last or directly follows another marker. Any
                // entry repeating the previous id is also dropped. For ids 5, marker 6, marker 6,
                // 9, the second marker goes.
                boolean redundantMarker = (index == kotlin.collections.CollectionsKt.getLastIndex(list)
                        || (prev != null && prev.isMissingComments())) && current.isMissingComments();
                if (redundantMarker || (prev != null && prev.getId() == current.getId())) {
                    redundant.add(current);
                }
                prev = current;
                index = nextIndex;
            }

            list.removeAll(CollectionsKt.toSet(redundant));

            // A missing-comments entry takes the time of the comment after it
            LiveComment previous = null;
            for (LiveComment current : (ArrayList<LiveComment>) list) {
                if (previous != null && previous.isMissingComments()) {
                    // For example, a marker followed by a comment at 42000 ms takes 42000, so
                    // seekTo counts it in order with its neighbours.
                    previous.setElapsedMsec(current.getElapsedMsec());
                }
                previous = current;
            }
        }
        return true;
    }

    public static boolean updateFollowing(UserDetail user, FollowUsersUpdatedEvent event) {
        // Changes the user only when the event is about them, and the return value reports whether
        // it did.
        if (user.getId() == event.userId) {
            user.setFollowing(event.isFollowing);
            return true;
        } else {
            return false;
        }
    }
}
