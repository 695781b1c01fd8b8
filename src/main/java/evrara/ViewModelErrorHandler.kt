/*
 * Builds one coroutine exception handler that serves twenty different screens, chosen by which
 * constructor is called. Each constructor stores a case number in kind and two captured objects in
 * first and second, whose types and order differ per case. handleException switches on kind, casts
 * first and second back to the types that constructor took, and writes the failure into that
 * screen's state or events. Most cases also reset a per-item loading or enabled flag so the item
 * can be used again. The two billing cases can instead start a follow-up coroutine with a
 * different handler.
 */
package evrara

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.blockusers.BlockUserItem
import app.feed.reply.FocusedFeed
import app.group.comments.GroupCommentUiModel
import app.group.members.MemberItemState
import app.managemembers.MemberItem
import app.menu.MoviePlaybackState
import movie.ui.CheerComment
import movie.ui.CommentItem
import app.subscription.PurchaseRestoreCoroutine
import subscriptionui.SubscriptionErrorHandler
import app.userlist.UserItem
import addtoplaylist.ui.AddToPlaylistUiModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.evrara.EvraRaActivity
import jp.co.oblato.fenleno.evrara.EvraRaViewModel
import jp.co.oblato.fenleno.core.ui.common.menu.MenuViewModel
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.data.entity.response.FollowerUser
import jp.co.oblato.fenleno.data.entity.response.BrireToHistory
import jp.co.oblato.fenleno.data.entity.response.LorneMexDetail
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.data.entity.response.Profile
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import jp.co.oblato.fenleno.group.members.MembersViewModel
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import jp.co.oblato.fenleno.movie.CommentsViewModel
import jp.co.oblato.fenleno.movie.MovieItemViewModel
import jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel
import jp.co.oblato.fenleno.profile.ProfileViewModel
import jp.co.oblato.fenleno.profile.feed.FeedsViewModel
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel
import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesViewModel
import jp.co.oblato.fenleno.search.user.UsersViewModel
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel
import jp.co.oblato.fenleno.subscription.SubscriptionActivity
import jp.co.oblato.fenleno.subscription.SubscriptionViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import addtoplaylist.ui.copy
import app.comments.copy
import app.group.copy
import app.group.members.copy
import app.managemembers.copy
import app.menu.copy

class ViewModelErrorHandler : AbstractCoroutineContextElement, CoroutineExceptionHandler {

    // Selects which of the failure handlers below applies
    private val kind: Int
    /**
     * Holds the first constructor argument. Its type depends on kind, sometimes a view model and
     * sometimes an item, so every read casts it to that case's type.
     */
    private val first: Any
    /**
     * Holds the second constructor argument. As with first, the cast in handleException must match
     * the constructor that set the same kind value.
     */
    private val second: Any

    /**
     * Each constructor passes the CoroutineExceptionHandler key to the base element so the
     * instance is found as the exception handler in a coroutine context. Adding a constructor
     * means picking an unused kind and a matching branch below.
     */
    constructor(purchaseActivity: EvraRaActivity, evraRaViewModel: EvraRaViewModel) : super(CoroutineExceptionHandler) {
        kind = 0
        first = purchaseActivity
        second = evraRaViewModel
    }

    constructor(menuViewModel: MenuViewModel, moviePlaybackState: Ref.ObjectRef<MoviePlaybackState>) : super(CoroutineExceptionHandler) {
        kind = 1
        first = menuViewModel
        second = moviePlaybackState
    }

    constructor(groupCommentUiModel: GroupCommentUiModel, groupViewModel: GroupViewModel) : super(CoroutineExceptionHandler) {
        kind = 2
        first = groupCommentUiModel
        second = groupViewModel
    }

    constructor(groupCommentUiModel: GroupCommentUiModel, replyCommentViewModel: ReplyCommentViewModel) : super(CoroutineExceptionHandler) {
        kind = 3
        first = groupCommentUiModel
        second = replyCommentViewModel
    }

    constructor(memberItemState: MemberItemState, membersViewModel: MembersViewModel) : super(CoroutineExceptionHandler) {
        kind = 4
        first = memberItemState
        second = membersViewModel
    }

    constructor(manageMembersViewModel: ManageMembersViewModel, memberItem: MemberItem) : super(CoroutineExceptionHandler) {
        kind = 5
        first = manageMembersViewModel
        second = memberItem
    }

    constructor(liveViewModel: LiveViewModel, userDetail: UserDetail) : super(CoroutineExceptionHandler) {
        kind = 6
        first = liveViewModel
        second = userDetail
    }

    constructor(broadcasterViewModel: BroadcasterViewModel, playbackMovie: PlaybackMovie) : super(CoroutineExceptionHandler) {
        kind = 7
        first = broadcasterViewModel
        second = playbackMovie
    }

    constructor(lorneMexViewModel: LorneMexViewModel, lorneMexDetail: LorneMexDetail) : super(CoroutineExceptionHandler) {
        kind = 8
        first = lorneMexViewModel
        second = lorneMexDetail
    }

    constructor(commentsViewModel: CommentsViewModel, commentSubmission: CommentItem) : super(CoroutineExceptionHandler) {
        kind = 9
        first = commentsViewModel
        second = commentSubmission
    }

    constructor(movieItemViewModel: MovieItemViewModel, playbackMovie: PlaybackMovie) : super(CoroutineExceptionHandler) {
        kind = 10
        first = movieItemViewModel
        second = playbackMovie
    }

    constructor(addToPlaylistViewModel: AddToPlaylistViewModel, addToPlaylistUiModel: AddToPlaylistUiModel) : super(CoroutineExceptionHandler) {
        kind = 11
        first = addToPlaylistViewModel
        second = addToPlaylistUiModel
    }

    constructor(profileViewModel: ProfileViewModel, profile: Profile) : super(CoroutineExceptionHandler) {
        kind = 12
        first = profileViewModel
        second = profile
    }

    constructor(feedsViewModel: FeedsViewModel, focusedFeed: FocusedFeed) : super(CoroutineExceptionHandler) {
        kind = 13
        first = feedsViewModel
        second = focusedFeed
    }

    constructor(followerUser: FollowerUser, followerUsersViewModel: FollowerUsersViewModel) : super(CoroutineExceptionHandler) {
        kind = 14
        first = followerUser
        second = followerUsersViewModel
    }

    constructor(followUser: FollowUser, followUsersViewModel: FollowUsersViewModel) : super(CoroutineExceptionHandler) {
        kind = 15
        first = followUser
        second = followUsersViewModel
    }

    constructor(brireToHistoriesViewModel: BrireToHistoriesViewModel, brireToHistory: BrireToHistory) : super(CoroutineExceptionHandler) {
        kind = 16
        first = brireToHistoriesViewModel
        second = brireToHistory
    }

    constructor(userItem: UserItem, usersViewModel: UsersViewModel) : super(CoroutineExceptionHandler) {
        kind = 17
        first = userItem
        second = usersViewModel
    }

    constructor(blockUsersViewModel: BlockUsersViewModel, blockUserItem: BlockUserItem) : super(CoroutineExceptionHandler) {
        kind = 18
        first = blockUsersViewModel
        second = blockUserItem
    }

    /**
     * Kind 19 has no branch of its own: it reaches the else branch, which also catches any kind
     * not listed from 0 to 18.
     */
    constructor(subscriptionActivity: SubscriptionActivity, subscriptionViewModel: SubscriptionViewModel) : super(CoroutineExceptionHandler) {
        kind = 19
        first = subscriptionActivity
        second = subscriptionViewModel
    }

    /**
     * Runs for an uncaught exception in a coroutine whose context holds this element. The
     * unchecked-cast suppression covers the generic Ref cast in case 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleException(coroutineContext: CoroutineContext, exception: Throwable) {
        // Cases that check for an ErrorResponse with code 406 send an identifier to one event and
        // any other throwable to a different event, so the screen must observe both.
        when (kind) {
            0 -> {
                // The match compares the localized message text with a string resource, so the
                // thrown message must exactly equal that resource in the current locale. A null
                // message never matches and falls to else.
                when (exception.localizedMessage) {
                    (first as Activity).getString(R.string.error_billing_already_owned) -> {
                        val evraRaViewModel = second as EvraRaViewModel
                        // Unlike the else branch, this path leaves hasLoaded as it was, and the
                        // user sees the processing message rather than the raw exception.
                        evraRaViewModel.purchaseEvent.value = Throwable((first as Activity).getString(R.string.processing_purchased_coin))

                        // Failures in this follow-up launch go to EvraRaErrorHandler, not back
                        // into this handler.
                        evraRaViewModel.viewModelScope.launch(EvraRaErrorHandler(evraRaViewModel, 0)) { consumePurchases(evraRaViewModel) }
                    }
                    else -> {
                        val evraRaViewModel = second as EvraRaViewModel
                        // Clearing hasLoaded reopens the guard in PurchaseCoinsJob.purchase, which
                        // returns early while it is true, so the user can retry.
                        evraRaViewModel.hasLoaded = false
                        evraRaViewModel.purchaseEvent.value = exception
                        // PurchaseCoinsJob sets LOADING only after purchaseItem returns, so a
                        // failure during the billing flow leaves the state as it was. Only a
                        // failure during consume or sync is turned into FAILED.
                        if (evraRaViewModel.purchaseState.value == LoadState.LOADING) {
                            evraRaViewModel.purchaseState.value = LoadState.FAILED
                        }
                    }
                }
            }

            // Replaces menuState wholesale with a copy that carries the exception.
            1 -> {
                val menuViewModel = first as MenuViewModel
                // Reading element at failure time picks up the value last assigned to the shared
                // reference, not the value it held when this handler was built.
                val menuState = (second as Ref.ObjectRef<MoviePlaybackState>).element.copy(error = exception)
                menuViewModel.menuState = menuState
            }

            2 -> {
                val groupCommentUiModel = first as GroupCommentUiModel
                // Makes the comment visible again before the error is written into the items
                // state.
                groupCommentUiModel.visible = true

                val groupViewModel = second as GroupViewModel
                groupViewModel.itemsState.value = groupViewModel.getItemsState().copy(error = exception)
            }

            3 -> {
                val groupCommentUiModel = first as GroupCommentUiModel
                groupCommentUiModel.visible = true

                val replyCommentViewModel = second as ReplyCommentViewModel
                replyCommentViewModel.state.value = replyCommentViewModel.getState().copy(error = exception)
            }

            4 -> {
                (first as MemberItemState).enabled.value = true

                val membersViewModel = second as MembersViewModel
                // A 406 ErrorResponse stores the member in memberContainer instead of recording an
                // error. Any other throwable becomes the state's error.
                membersViewModel.uiState.value = if (exception is ErrorResponse && exception.code == 406) {
                    membersViewModel.state.copy(memberContainer = first as MemberItemState)
                } else {
                    membersViewModel.state.copy(error = exception)
                }
            }

            // Records the error first, then resets the member item's checkedState to true.
            5 -> {
                val manageMembersViewModel = first as ManageMembersViewModel
                manageMembersViewModel.uiState.value = manageMembersViewModel.getState().copy(error = exception)
                (second as MemberItem).checkedState.value = true
            }

            // Like cases 8, 10 and 12, this sets a view-model flag to true before routing. The 406
            // path sends the user detail id to onReportClick; otherwise the throwable goes to
            // onMessageSent.
            6 -> {
                val liveViewModel = first as LiveViewModel
                liveViewModel.isLoading.value = true

                if (exception is ErrorResponse && exception.code == 406) {
                    liveViewModel.onReportClick.value = (second as UserDetail).id
                } else {
                    liveViewModel.onMessageSent.value = exception
                }
            }

            7 -> {
                val broadcasterViewModel = first as BroadcasterViewModel
                broadcasterViewModel.showError(exception)

                // The original exception becomes the cause of the recorded Throwable, so
                // Crashlytics keeps its stack trace along with the movie id.
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("Start sing failed. movieId: ${(second as PlaybackMovie).id}", exception))
            }

            8 -> {
                val lorneMexViewModel = first as LorneMexViewModel
                lorneMexViewModel.viewerCount.value = true
                // For 406, the detail's owner id is sent, not the detail's own id.
                if (exception is ErrorResponse && exception.code == 406) {
                    lorneMexViewModel.errorEvent.value = (second as LorneMexDetail).owner.id
                } else {
                    lorneMexViewModel.navigateEvent.value = exception
                }
            }

            9 -> {
                val commentsViewModel = first as CommentsViewModel
                commentsViewModel.refreshEvent.value = exception
                // Only a CheerComment submission clears isSubmitting. For other CommentItem types
                // the flag is left as it was.
                if (second is CheerComment) {
                    commentsViewModel.isSubmitting = false
                }
            }

            10 -> {
                val movieItemViewModel = first as MovieItemViewModel
                movieItemViewModel.volumeState.value = true

                // Here too, the 406 path uses the movie owner's id.
                if (exception is ErrorResponse && exception.code == 406) {
                    movieItemViewModel.openProfileEvent.value = (second as PlaybackMovie).owner.id
                } else {
                    movieItemViewModel.retryEvent.value = exception
                }
            }

            // Records the error, then sets isAdded back to false on the item.
            11 -> {
                val addToPlaylistViewModel = first as AddToPlaylistViewModel
                addToPlaylistViewModel.uiState.value = addToPlaylistViewModel.getUiState().copy(error = exception)
                (second as AddToPlaylistUiModel).isAdded.value = false
            }

            12 -> {
                val profileViewModel = first as ProfileViewModel
                profileViewModel.isSnsLinkable.value = true
                if (exception is ErrorResponse && exception.code == 406) {
                    profileViewModel.badgeEvent.value = (second as Profile).id
                } else {
                    profileViewModel.twitterEvent.value = exception
                }
            }

            13 -> {
                val feedsViewModel = first as FeedsViewModel
                feedsViewModel.events.value = exception
                (second as FocusedFeed).textSending = false

                // Rebuilds the list after textSending changes so the row is redrawn. A null
                // loadState is passed as LOADING.
                feedsViewModel.listController.setData(
                    feedsViewModel.feeds,
                    second,
                    feedsViewModel.loadState.value ?: LoadState.LOADING,
                    feedsViewModel.nextCursor
                )
            }

            14 -> {
                (first as FollowerUser).isLoading = false

                val followerUsersViewModel = second as FollowerUsersViewModel
                // submitData runs after isLoading is cleared, so the updated row is shown before
                // the event fires.
                followerUsersViewModel.submitData()

                if (exception is ErrorResponse && exception.code == 406) {
                    followerUsersViewModel.followClickEvent.value = (first as FollowerUser).id
                } else {
                    followerUsersViewModel.errorEvent.value = exception
                }
            }

            15 -> {
                (first as FollowUser).isLoading = false

                val followUsersViewModel = second as FollowUsersViewModel
                followUsersViewModel.submitData()

                if (exception is ErrorResponse && exception.code == 406) {
                    followUsersViewModel.unfollowEvent.value = (first as FollowUser).id
                } else {
                    followUsersViewModel.menuEvent.value = exception
                }
            }

            16 -> {
                val brireToHistoriesViewModel = first as BrireToHistoriesViewModel
                brireToHistoriesViewModel.event.value = exception
                (second as BrireToHistory).isLoading = false
                // updateController runs after isLoading is cleared so the list reflects it.
                brireToHistoriesViewModel.updateController()
            }

            // The item's visibleState is restored before routing. The 406 branch sends its userId
            // to navigation.
            17 -> {
                (first as UserItem).visibleState.value = true
                if (exception is ErrorResponse && exception.code == 406) {
                    (second as UsersViewModel).navigation.value = (first as UserItem).userId
                } else {
                    (second as UsersViewModel).messages.value = exception
                }
            }

            18 -> {
                val blockUsersViewModel = first as BlockUsersViewModel
                // uiState is replaced by a copy carrying the error, then the item's enabledState
                // is restored.
                blockUsersViewModel.uiState = blockUsersViewModel.uiState.copy(error = exception)
                (second as BlockUserItem).enabledState.value = true
            }

            else -> {
                // Uses the same locale-dependent message match as case 0. A null message falls to
                // else.
                when (exception.localizedMessage) {
                    (first as Activity).getString(R.string.error_billing_already_owned) -> {
                        val subscriptionViewModel = second as SubscriptionViewModel
                        // An already-owned subscription starts a restore in the view model scope.
                        // Failures there go to SubscriptionErrorHandler rather than back here.
                        subscriptionViewModel.viewModelScope.launch(SubscriptionErrorHandler(subscriptionViewModel, 1), block = PurchaseRestoreCoroutine(subscriptionViewModel))
                    }
                    else -> {
                        val subscriptionViewModel = second as SubscriptionViewModel
                        // These calls use postValue, which hands the value to the main thread, so
                        // observers see it later rather than at once.
                        subscriptionViewModel.initialLoad = true
                        subscriptionViewModel.loadState.postValue(LoadState.FAILED)
                        subscriptionViewModel.purchaseEvent.postValue(exception)
                        // Only the message text is recorded, wrapped in a new Throwable without
                        // the original as its cause, so that stack trace is not attached.
                        FirebaseCrashlytics.getInstance().recordException(Throwable("purchaseProduct: ${exception.localizedMessage}"))
                    }
                }
            }
        }
    }
}
