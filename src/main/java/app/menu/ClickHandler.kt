/*
 * Turns one click into one of thirty screen actions, chosen by caseIndex. Each branch casts target
 * and payload to the types it expects, then does one thing: calls a callback, replaces a view
 * model's ui state, navigates, throttles clicks, launches a coroutine, plays a sound or removes a
 * view. Nothing is stored between calls except what the branch writes into target or payload, such
 * as the last-click time in case 11. The creator must pair caseIndex with matching objects,
 * because nothing is checked before the casts.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.menu

import addtoplaylist.ui.AddToPlaylistUiModel
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.audience.SoundLoadCompleteListener
import app.gift.CheerEffectView
import app.comment.PostCommentUiState
import evrara.ViewModelErrorHandler
import app.selectevent.SelectEventNavigator
import app.editgroup.EditGroupUiState
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive
import jp.co.oblato.fenleno.data.entity.response.CompactGroup
import jp.co.oblato.fenleno.data.entity.response.LiveComment
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.data.entity.response.Setlist
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.data.entity.response.Tag
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel
import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.lornemex.ui.PostLorneMexUiState
import movie.ui.LiveMovieFragment
import app.managemembers.MemberItem
import app.managemembers.removeGroupMember
import moviedetail.MovieDetailUiState
import app.playlist.ui.fetchOwnerProfile
import app.playlist.ui.PlaylistDetailErrorHandler
import app.playlist.ui.PlaylistItemUiModel
import app.event.CachedSong
import app.event.create.copy
import app.editevent.copy
import app.comment.copy
import app.editgroup.copy

/** Click callbacks of several screens; [caseIndex] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class ClickHandler(
    private val caseIndex: Int,
    private val target: Any,
    private val payload: Any?,
) : Function0<Unit> {

    /**
     * A target or payload of the wrong class throws ClassCastException at the cast. For the
     * generic Function1 casts only the Function1 class itself is checked, so an argument of the
     * wrong type can fail later, inside the callback.
     */
    override fun invoke() {
        when (caseIndex) {
            // Case 0 wraps the playback state's movie.song in a new Song before passing it on.
            0 -> (target as Function1<Song, Unit>).invoke(
                Song((payload as MoviePlaybackState).movie.song),
            )
            // Case 1 passes payload through unchanged, including null.
            1 -> (target as Function1<Any?, Unit>).invoke(
                payload,
            )
            2 -> (target as Function1<Tag?, Unit>).invoke(
                payload as Tag?,
            )
            3 -> {
                val state = target as DateRangePickerState
                val startDate = state.selectedStartDateMillis
                val endDate = state.selectedEndDateMillis
                // Both ends must be picked. While the range picker holds only a start date, the
                // click leaves the event unchanged.
                if (startDate != null && endDate != null) {
                    // Shift by 9 hours and let the period run to the last millisecond of the end day
                    val newPeriod = startDate.minus(32400000L).rangeTo(
                        endDate.minus(32400000L).plus(86400000 - 1L)
                    )
                    // Worked example: start and end both 86,400,000 give 54,000,000 through
                    // 54,000,000 + 86,399,999 = 140,399,999, a closed LongRange covering one whole
                    // day. Only event.holdingPeriod changes; every other field is copied from
                    // currentState.
                    val vm = payload as CreateEventViewModel
                    vm.uiState.value = vm.currentState.copy(
                        event = vm.currentState.event.copy(holdingPeriod = newPeriod),
                    )
                }
            }
            4 -> {
                val selectedDateMillis = (target as DatePickerState).selectedDateMillis
                // No date picked means no change. The date gets the same 9-hour shift as the
                // ranges but no end-of-day extension, so 86,400,000 becomes 54,000,000.
                if (selectedDateMillis != null) {
                    val vm = payload as CreateEventViewModel
                    vm.uiState.value = vm.currentState.copy(
                        event = vm.currentState.event.copy(judgeAt = selectedDateMillis.minus(32400000L)),
                    )
                }
            }
            5 -> {
                val selectedDateMillis = (target as DatePickerState).selectedDateMillis
                if (selectedDateMillis != null) {
                    val vm = payload as EditEventViewModel
                    // This writes the same shape of state as case 4, to the edit screen's view model.
                    vm.uiState.value = vm.currentState.copy(
                        event = vm.currentState.event.copy(judgeAt = selectedDateMillis.minus(32400000L)),
                    )
                }
            }
            // Case 6 works like case 3 but writes to EditEventViewModel. The range includes its
            // end because rangeTo is closed.
            6 -> {
                val state = target as DateRangePickerState
                val startDate = state.selectedStartDateMillis
                val endDate = state.selectedEndDateMillis
                if (startDate != null && endDate != null) {
                    val newPeriod = startDate.minus(32400000L).rangeTo(
                        endDate.minus(32400000L).plus(86400000 - 1L)
                    )
                    val vm = payload as EditEventViewModel
                    vm.uiState.value = vm.currentState.copy(
                        event = vm.currentState.event.copy(holdingPeriod = newPeriod),
                    )
                }
            }
            // The view model's eventId is interpolated into the route string.
            7 -> (target as NavController).navigate(
                route = "set_event_ranking/${(payload as EditEventViewModel).eventId}",
            )
            // Case 8 hands on only the group's id, not the whole group.
            8 -> (target as Function1<Any?, Unit>).invoke(
                (payload as CompactGroup).id,
            )
            9 -> (target as Function1<CachedSong?, Unit>).invoke(
                payload as CachedSong?,
            )
            10 -> (target as Function1<BroadcastingLive?, Unit>).invoke(
                payload as BroadcastingLive?,
            )
            11 -> {
                // Ignore clicks within 500 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                val mut = payload as MutableState<Long>
                // The test is strictly greater than 500. With a last value of 1,000, a click at
                // 1,500 is ignored and a click at 1,501 runs and stores 1,501.
                if (currentTimeMillis - mut.value > 500L) {
                    // The timestamp is stored before target runs, so a click that arrives while
                    // the callback is still running is throttled too.
                    mut.value = currentTimeMillis
                    (target as Function0<Unit>).invoke()
                }
            }
            12 -> {
                val vm = target as PostCommentViewModel
                // The base for the copy is the state held in payload, not the view model's current
                // state, so anything changed since payload was captured is overwritten.
                vm.uiState.value = (payload as PostCommentUiState).copy(commentPosting = false)
            }
            13 -> {
                val vm = target as EditGroupViewModel
                // Like case 12, this replaces uiState with a copy of the payload state, here with
                // error cleared.
                vm.uiState.value = (payload as EditGroupUiState).copy(
                    error = null,
                )
            }
            14 -> {
                val vm = target as ManageMembersViewModel
                val item = payload as MemberItem
                val groupId = vm.savedStateHandle.get<Int>("group_id")
                // The removal runs only when the saved state holds an Int under "group_id";
                // otherwise the click does nothing.
                if (groupId != null) {
                    // The coroutine lives in viewModelScope, so clearing the view model cancels
                    // it. ViewModelErrorHandler, built with the view model and the member, is
                    // passed as the coroutine context.
                    vm.viewModelScope.launch(
                        ViewModelErrorHandler(vm, item),
                        block = { removeGroupMember(item, vm, groupId) },
                    )
                }
            }
            15 -> (target as Function1<UserDetail?, Unit>).invoke(
                payload as UserDetail?,
            )
            16 -> {
                val f = target as AudienceFragment
                // The cheer's effect leaves header_frame, where the double tap put it; the binding is null once the
                // view is gone, and then nothing is removed.
                f.binding?.headerFrame?.removeView(payload as CheerEffectView)
            }
            17 -> (target as Function1<List<Song?>?, Unit>).invoke(
                payload as List<Song?>?,
            )
            // The !! throws NullPointerException when the comment has no user.
            18 -> (target as Function1<UserDetail, Unit>).invoke(
                (payload as LiveComment).user!!,
            )
            19 -> (target as Function1<Setlist?, Unit>).invoke(
                payload as Setlist?,
            )
            // The action runs only in the SUCCESS load state; clicks in any other state are
            // ignored.
            20 -> {
                if ((target as PostLorneMexUiState).loadState == LoadState.SUCCESS) {
                    (payload as Function0<Unit>).invoke()
                }
            }
            21 -> {
                val state = target as PostLorneMexUiState
                val setlist = state.setlist
                // songId is null when there is no setlist. The fourth argument is false for
                // audio-only posts and null otherwise; the last two arguments are always true and
                // null.
                SelectEventNavigator.navigateToSelectEvent(
                    payload as NavController,
                    state.eventId,
                    setlist?.songId,
                    if (state.isAudioOnly) false else null,
                    true,
                    null,
                )
            }
            // tags is cast unchecked to a nullable list of nullable Tag.
            22 -> (target as Function1<List<Tag?>?, Unit>).invoke(
                (payload as PostLorneMexUiState).tags as List<Tag?>?,
            )
            23 -> {
                val f = target as LiveMovieFragment
                val song = payload as CachedSong
                val path = song.pickRandomAudioFilePath()
                // When no audio path is available, no sound is loaded, but showWelvaLio still
                // runs.
                if (path != null) {
                    // The fragment builds one SoundPool lazily and reuses it on later clicks.
                    if (f.soundPool == null) {
                        f.soundPool = SoundPool.Builder().setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build()
                        ).build()
                    }
                    // The file is loaded with priority 1. Each click registers a new listener,
                    // replacing the previous one.
                    f.soundPool?.load(path, 1)
                    f.soundPool?.setOnLoadCompleteListener(SoundLoadCompleteListener(f, 1))
                }
                f.showWelvaLio(song, true)
            }
            // Case 24 works like case 16 but removes the effect from thumbnailContainer.
            24 -> {
                val f = target as LiveMovieFragment
                f.binding?.thumbnailContainer?.removeView(payload as CheerEffectView)
            }
            25 -> (target as Function1<Any?, Unit>).invoke(
                (payload as MovieDetailUiState).tags,
            )
            26 -> {
                val vm = target as PlaylistDetailViewModel
                // The owner profile is fetched only when the playlist is known to be public; a
                // null playlist or a null isPublic skips the fetch.
                if (vm.getUiState().moviePlaylist?.isPublic == true) {
                    vm.viewModelScope.launch(
                        PlaylistDetailErrorHandler(vm, 0),
                        block = { vm.fetchOwnerProfile() },
                    )
                }
                (payload as NavHostController).navigate(
                    route = "share_playlist",
                )
            }
            27 -> (target as Function1<AddToPlaylistUiModel, Unit>).invoke(
                payload as AddToPlaylistUiModel,
            )
            // Case 28 passes the id of the item's movie.
            28 -> (target as Function1<Any?, Unit>).invoke(
                (payload as PlaylistItemUiModel).movie.id,
            )
            else -> (target as Function1<Any?, Unit>).invoke(
                (payload as MoviePlaylist).id,
            )
        }
    }
}
