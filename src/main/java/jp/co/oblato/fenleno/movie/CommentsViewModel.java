/*
 * Keeps the comment timeline for a playing movie and pushes it into a CommentListController
 * through setData whenever the comments, load state or cursor change. The constructor starts a
 * polling coroutine. Playback ticks turn elapsed time into a row index, which drives auto-scroll
 * and starts loading the next page near the end of the list. Locally sent text, cheer and gift
 * items become MovieComments through insertComment and addComment, after first fetching the
 * current user when it is unknown. A negative targetCommentId, the value before a movie is set,
 * blocks posting, loading and adding.
 */
package jp.co.oblato.fenleno.movie;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.event.CachedSong;
import app.ui.AnalyticsTracker;

import app.preferences.PreferencesRepository;

import app.event2.EventEmitter;

import evrara.ViewModelErrorHandler;


import movie.ui.CheerComment;
import movie.ui.CommentItem;
import movie.ui.CommentPollingCoroutine;
import movie.ui.CommentsExceptionHandler;
import movie.ui.FetchUserDetailContinuation;
import movie.ui.GiftComment;
import movie.ui.GiftCommentInsertedEvent;
import movie.ui.LoadCommentsContinuation;
import movie.ui.LoadMoreCommentsContinuation;
import movie.ui.PostCommentContinuation;
import movie.ui.TextComment;

import app.repository.AccountRepository;
import app.repository.ContentRepository;
import app.repository.MovieRepository;

import sorting.SortComparator;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.co.oblato.fenleno.data.api.client.MovieApiClient;
import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.MovieComment;
import jp.co.oblato.fenleno.data.entity.response.UserDetail;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.coroutine.CoroutineLauncher;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CommentsViewModel extends ViewModel {
    public final CoroutineScope applicationScope;

    public final EventEmitter eventBus;

    public final MovieRepository movieRepository;

    public final AccountRepository accountRepository;

    public final AnalyticsTracker analyticsHelper;

    /**
     * Holds a text value. mappedState reports whether it has any non-blank content.
     */
    public final MutableLiveData commentsSource;

    /**
     * True only for non-null, non-blank text; resetCheerState goes ahead only on true.
     */
    public final LiveData mappedState;

    public final MutableLiveData _replyInfo;
    public final MutableLiveData errorMessage;

    public final Event showProfileEvent;
    public final Event showErrorEvent;
    public final Event scrollToIndexEvent;
    public final Event navigateEvent;
    public final Event newCommentEvent;
    public final Event cheerSentEvent;
    public final Event refreshEvent;
    public final Event finishEvent;

    /**
     * Upstream runs only while collected (stop timeout 0), and the value is TRUE until the
     * preferences emit.
     */
    public final StateFlow settingState;

    /**
     * When false, onPlaybackTick sends no scroll events but can still start loading more comments.
     */
    public boolean autoScrollEnabled;

    public final CommentListController commentController;

    /**
     * Kept ordered by SortComparator(5) after each insert. It is the list passed to the controller
     * and walked by indexForElapsed.
     */
    public final ArrayList<MovieComment> comments;

    public List pendingCheers;

    public final LiveData detailLiveData;

    /**
     * Starts at -1 and is set through setMovieId; any negative value means no movie.
     */
    public int targetCommentId;
    /**
     * Queue drained by sendPendingCheers.
     */
    public final ArrayList pendingComments;

    /**
     * Starts as SUCCESS. While LOADING, loadNewerComments and loadMoreComments start nothing.
     */
    public LoadState loadState;
    /**
     * Author for locally inserted comments; while null, insertComment fetches the user first.
     */
    public UserDetail owner;
    /**
     * Zero is treated as the start of playback, which sends a scroll to the top.
     */
    public long playbackElapsed;
    /**
     * Last index sent as a scroll event; equal values are not sent again.
     */
    public int currentIndex;

    public boolean isFetching;
    public boolean isSubmitting;

    public Integer pendingRequestId;

    /**
     * Null means there is no further page: the footer is hidden and loadMoreComments returns.
     */
    public String nextCursor;

    /** The gift catalogue that gift comments are matched against as playback passes them. */
    public List<CachedSong> cachedGifts = CollectionsKt.emptyList();

    /** The gift whose animation plays next. */
    public final MutableLiveData<CachedSong> giftToPlay = new MutableLiveData<>();

    // The movie screen's names for the fields above.
    public final int getMovieId() {
        return targetCommentId;
    }

    public final void setMovieId(final int movieId) {
        targetCommentId = movieId;
    }

    public final boolean isOwner() {
        return isFetching;
    }

    public final void setOwner(final boolean isOwner) {
        isFetching = isOwner;
    }

    public final Integer getLatestCommentId() {
        return pendingRequestId;
    }

    public final void setLatestCommentId(final Integer latestCommentId) {
        pendingRequestId = latestCommentId;
    }

    public final MutableLiveData<Integer> getCheerCount() {
        return errorMessage;
    }

    public final MutableLiveData<Integer> getBrireToAmount() {
        return _replyInfo;
    }

    public CommentsViewModel(final Context context, final CoroutineScope coroutineScope, final EventEmitter eventEmitter, final PreferencesRepository preferencesRepository,
            final ContentRepository contentRepository, final MovieRepository movieRepository, final AccountRepository accountRepository, final AnalyticsTracker analyticsTracker) {
        this.applicationScope = coroutineScope;
        this.eventBus = eventEmitter;
        this.movieRepository = movieRepository;
        this.accountRepository = accountRepository;
        this.analyticsHelper = analyticsTracker;
        this.commentsSource = new MutableLiveData<>();
        // Gives true only for non-null text that is not blank, e.g. "  " maps to false.
        this.mappedState = Transformations.map(commentsSource, text -> text != null && !kotlin.text.StringsKt.isBlank((CharSequence) text));
        this._replyInfo = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.showProfileEvent = new Event<>();
        this.showErrorEvent = new Event<>();
        this.scrollToIndexEvent = new Event<>();
        this.navigateEvent = new Event<>();
        this.newCommentEvent = new Event<>();
        this.cheerSentEvent = new Event<>();
        this.refreshEvent = new Event<>();
        this.finishEvent = new Event<>();
        // Settings preference held as a StateFlow that starts TRUE and stops its upstream once no
        // one collects.
        this.settingState = FlowKt.stateIn(movie.ui.CommentsViewModelStepsKt.settingsFlow(preferencesRepository), ViewModelKt.getViewModelScope(this), kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), Boolean.TRUE);
        this.autoScrollEnabled = true;
        this.commentController = new CommentListController(context);
        this.comments = new ArrayList<>();
        this.pendingCheers = CollectionsKt.emptyList();
        this.detailLiveData = contentRepository.observeGifts();
        // No movie until setMovieId is called.
        this.targetCommentId = -1;
        this.pendingComments = new ArrayList<>();
        this.loadState = LoadState.SUCCESS;
        // Runs in viewModelScope, so polling ends when the view model is cleared. Failures go to
        // CommentsExceptionHandler.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new CommentsExceptionHandler(this, 4), null, new CommentPollingCoroutine(this, null), 2);
    }

    /**
     * Copies the queue, then clears it before posting, so items queued while the request runs wait
     * for the next call and a failed post does not re-queue these. Nothing is sent, and the queue
     * is kept, when it is empty or no movie is set.
     */
    public static final Object sendPendingCheers(final CommentsViewModel model, final kotlin.coroutines.Continuation completion) {
        final ArrayList pendingCheers = model.pendingComments;
        final List list = CollectionsKt.toList(pendingCheers);
        final boolean empty = list.isEmpty();
        Object result = Unit.INSTANCE;
        if (!empty && model.targetCommentId >= 0) {
            pendingCheers.clear();
            final int commentId = model.targetCommentId;
            final MovieRepository repository = model.movieRepository;
            final MovieApiClient.PostCheerRequest request = new MovieApiClient.PostCheerRequest(list);
            Object response = repository.getMovieApiClient().postCheer(commentId, request, completion);
            final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any finished response collapses to Unit. Only COROUTINE_SUSPENDED is passed back, so
            // the calling coroutine suspends until the post resumes it.
            if (response != suspended) {
                response = result;
            }
            if (response == suspended) {
                result = response;
            }
        }
        return result;
    }

    /**
     * Stores the state before rebuilding so the controller and later load guards see the same
     * value. hasMore is derived from whether a cursor exists.
     */
    public static final void updateLoadState(final CommentsViewModel model, final LoadState newLoadState) {
        model.loadState = newLoadState;
        final ArrayList<MovieComment> arrayList = model.comments;
        final Boolean hasMore = model.nextCursor != null;

        model.commentController.setData(arrayList, newLoadState, hasMore);
    }

    /**
     * Local ids: text comments use the server's commentId, a cheer uses -1, and a gift uses -2
     * minus its giftingId. For example giftingId 3 gives -5, so a gift with a non-negative
     * giftingId never takes the cheer's -1.
     */
    public final void insertComment(final CommentItem item) {
        final boolean isText = item instanceof TextComment;
        final int id;
        if (isText) {
            id = ((TextComment) item).commentId;
        } else if (item instanceof CheerComment) {
            id = -1;
        } else {
            if (!(item instanceof GiftComment)) {
                // Raised for a CommentItem subtype other than the three handled.
                throw new NoWhenBranchMatchedException();
            }
            id = -2 - ((GiftComment) item).giftingId;
        }
        final String text;
        if (isText) {
            text = ((TextComment) item).content;
        } else if (item instanceof CheerComment) {
            // A fixed display text for cheers.
            text = "\u3044\u3044\u306d\u3067\u5fdc\u63f4\uff01";
        } else {
            if (!(item instanceof GiftComment)) {
                throw new NoWhenBranchMatchedException();
            }
            // The gift's name followed by a fixed suffix.
            text = ((GiftComment) item).cachedGift.name + "\u3067\u5fdc\u63f4\uff01";
        }
        final UserDetail user = owner;
        // With a known user the comment is added right away. Otherwise a coroutine that fetches
        // the user detail is launched with the same id, item and text, and nothing is added in
        // this call.
        if (user != null) {
            addComment(id, item, text, user);
        } else {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ViewModelErrorHandler(this, item), null, new FetchUserDetailContinuation(this, id, item, text, null), 2);
        }
    }

    /**
     * Called per playback tick. Loads more once the row index comes within 5 of the top-level
     * comment count: with 20 comments, index 16 exceeds 15 and triggers it.
     */
    public final void onPlaybackTick() {
        final long elapsed = playbackElapsed;
        // At the start of playback the scroll goes to row 0 and the load-more check is skipped.
        if (elapsed == 0L) {
            if (!autoScrollEnabled) {
                return;
            }
            currentIndex = 0;
            scrollToIndexEvent.setValue(0);
            return;
        }
        final int index = indexForElapsed(elapsed);
        if (comments.size() - 5 < index) {
            loadMoreComments();
        }
        // Scrolls only when the row index changed, so repeated ticks at the same row send no
        // events.
        if (autoScrollEnabled && currentIndex != index) {
            currentIndex = index;
            scrollToIndexEvent.setValue(index);
        }
    }

    /**
     * Needs comments in elapsed-time order. It returns the row just before the first comment later
     * than timeMs, counting a comment with non-null replies as two rows. Example: elapsed 1000
     * (with replies), 2000, 3000 and timeMs 2500 give k=3 at the third comment and return 2. If
     * the first comment is already later, it returns 0. If none is later, including an empty list,
     * it returns the total row count.
     */
    public final int indexForElapsed(final long timeMs) {
        int k = 0;
        for (MovieComment movieComment : comments) {
            final boolean isAfterTarget = movieComment.getElapsedMsec() > timeMs;
            if (isAfterTarget) {
                return Math.max(0, k - 1);
            }
            k += movieComment.getReplyComments() != null ? 2 : 1;
        }
        return k;
    }

    /**
     * Ignored while no movie is set. The new comment has no replies and is not expanded.
     */
    public final void addComment(final int id, final CommentItem item, final String text, final UserDetail user) {
        if (targetCommentId < 0) {
            return;
        }
        // Only gifts carry a gift id.
        final Integer valueOf = item instanceof GiftComment ? Integer.valueOf(((GiftComment) item).cachedGift.id) : null;
        final String value = item.type.getValue();
        final long elapsedMsec = item.getElapsedMsec();
        final MovieComment newComment = new MovieComment(id, value, text, valueOf, elapsedMsec, user, null, null, false);
        comments.add(newComment);
        int i = comments.size();
        if (i > 1) {
            // Sorting is skipped for a single item.
            comments.sort(new SortComparator(5));
        }
        final LoadState loadState = this.loadState;
        final Boolean hasMore = nextCursor != null;
        // Redraws the list before the scroll index is computed from the updated comments.
        commentController.setData(comments, loadState, hasMore);

        i = indexForElapsed(newComment.getElapsedMsec());
        if (i >= 0) {
            scrollToIndexEvent.setValue(i);
        }
        // Gifts also raise an event with the gift's start offset and the sender.
        if (item instanceof GiftComment) {
            newCommentEvent.setValue(new GiftCommentInsertedEvent(((GiftComment) item).cachedGift.startOffset, user));
        }
    }

    /**
     * Needs a movie and no load already in progress.
     */
    public final void loadNewerComments() {
        if (targetCommentId >= 0 && loadState != LoadState.LOADING) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new CommentsExceptionHandler(this, 0), null, new LoadCommentsContinuation(this, null), 2);
        }
    }

    /**
     * The cursor is read once and handed to the coroutine, so later changes to nextCursor do not
     * alter this request.
     */
    public final void loadMoreComments() {
        final String cursor = nextCursor;
        if (cursor == null) {
            return;
        }
        if (loadState == LoadState.LOADING) {
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new CommentsExceptionHandler(this, 1), null, new LoadMoreCommentsContinuation(this, cursor, null), 2);
    }

    /**
     * Goes ahead only when mappedState is exactly TRUE; null or false skips it. The post coroutine
     * starts (and reads the typed text) before the event clears the input.
     */
    public final void resetCheerState() {
        if (targetCommentId < 0)
            return;
        final Boolean bool = true;
        final Object obj = mappedState.getValue();
        final boolean flag = Objects.equals(obj, bool);
        if (!flag)
            return;
        final Unit unit = Unit.INSTANCE;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new CommentsExceptionHandler(this, 2), null, new PostCommentContinuation(this, null), 2);
        // Fires right after the launch, whatever the post's later outcome.
        cheerSentEvent.setValue(unit);
    }
}
