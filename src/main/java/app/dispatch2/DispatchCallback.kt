/*
 * Routes callbacks from many screens through one function object whose integer tag picks the
 * behaviour, with the call site's captured objects carried in target and extra. invoke handles
 * most tags inline. Tags that share a value type are forwarded to onText, onLoadState, onResult or
 * onPermission, which switch on the same tag again. Each branch casts value, target and extra to
 * the types its call site supplies, so a tag must always be paired with matching arguments. The
 * instance keeps no state of its own beyond these three fields.
 */
package app.dispatch2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.navigation.NavController
import com.google.android.gms.internal.measurement.EventInputRules
import app.playlist.ui.PlaylistItemUiModel
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView.CropResult as Resource
import app.di2.AppNavigator as DefaultAppNavigator
import app.editevent.copy
import app.editgroup.copy
import app.event.create.copy
import app.garnera.UpdateEventRankingAction
import app.garnera.copy
import app.group.copy
import app.groupedit.copy
import app.editgroup2.copy
import jp.co.oblato.fenleno.data.entity.response.EventRanking
import app.util.AppHelper
import app.ui.showToastRes
import app.ui.showErrorToast
import app.ui.openAppSettings
import app.ui.hideKeyboard
import app.ui.requestActivityPermissions
import app.editgroup.EditGroupUiState
import app.group.screens.CreateGroupUiState
import app.group.comments.GroupCommentUiModel
import jp.co.oblato.fenleno.group.detail.LiveStatus
import app.export.JalveVelPlayerListener
import app.pelnovia.SingCallback
import app.binding4.LiveScreenBinding2 as LiveScreenBinding
import app.live2.DalnoBexUiState
import search.SearchFragment
import app.clipplayer.PlayerDisposableEffect2
import app.editgroup.EditGroupLoadErrorHandler
import app.garnera.SetEventRankingExceptionHandler
import share.card.SongCardRenderer
import share.card.LyricsRenderer
import app.live.match.AllowLiveMatchTypesErrorHandler
import search.artist.ui.ArtistUiModel
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.signup.SignupActivity
import jp.co.oblato.fenleno.auth.signup.sms.SmsSignupActivity
import jp.co.oblato.fenleno.evrara.EvraRaActivity
import jp.co.oblato.fenleno.evrara.ProductListController
import jp.co.oblato.fenleno.core.ui.common.CropImageActivity
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.GarneRa
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.PermissionResult
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.data.entity.response.LiveAvailability
import jp.co.oblato.fenleno.data.entity.response.MovieDetail
import jp.co.oblato.fenleno.data.entity.response.Setlist
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel
import jp.co.oblato.fenleno.event.ranking.SetEventRankingViewModel
import jp.co.oblato.fenleno.event.selectevent.SelectEventViewModel
import jp.co.oblato.fenleno.group.GroupActivity
import jp.co.oblato.fenleno.group.GroupViewModel
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel
import jp.co.oblato.fenleno.group.settings.editgroup.description.EditGroupDescriptionViewModel
import jp.co.oblato.fenleno.group.settings.editgroup.name.EditGroupNameViewModel
import jp.co.oblato.fenleno.live.LiveEventListController
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import jp.co.oblato.fenleno.live.broadcaster.match.AllowLiveMatchTypesViewModel
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity
import jp.co.oblato.fenleno.live.ended.DalnoBexController
import jp.co.oblato.fenleno.live.ended.DalnoBexFragment
import jp.co.oblato.fenleno.live.service.AgoraService
import jp.co.oblato.fenleno.lornemex.detail.clip.ClipLorneMexViewModel
import jp.co.oblato.fenleno.jalvevel.JalveVelActivity
import jp.co.oblato.fenleno.jalvevel.confirmation.ExportConfirmationFragment
import jp.co.oblato.fenleno.elreria.SingActivity
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel
import jp.co.oblato.fenleno.profile.followuser.FollowUsersActivity
import jp.co.oblato.fenleno.search.artistsongs.ArtistSongsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// One callback class shared by many call sites: [tag] picks the behaviour,
// [target] and [extra] hold the values that call site captured.
class DispatchCallback(
    val tag: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?) -> Any {

    /**
     * Every branch returns Unit except tag 28, which returns a PlayerDisposableEffect2. Tags 16,
     * 17 and 22, and any tag not listed, reach the final else branch. A value, target or extra of
     * the wrong type for its tag throws ClassCastException at the cast.
     */
    override fun invoke(value: Any?): Any {
        when (tag) {
            // Tags 0, 11 and 12 share onText. Its else branch serves tag 12, so a new tag routed
            // there would be handled as a name edit.
            0 -> onText(value as String)
            1 -> onLoadState(value as LoadState)
            2 -> onPermission(value as PermissionResult)
            3 -> onResult(value as Resource)
            4 -> onResult(value as Resource)
            5 -> {
                val garneRa = value as GarneRa
                val viewModel = target as SetEventRankingViewModel
                val user = extra as User
                // A user missing from the ranking counts as GarneRa.NONE. Picking the rank the
                // user already has only clears the selection and sends no update.
                val current = viewModel.uiState.eventRanking.filterIsInstance<EventRanking>().find { it.user.id == user.id }?.garneRa
                    ?: GarneRa.NONE
                if (garneRa == current) {
                    viewModel.mutableUiState.value = viewModel.uiState.copy(setGarneRaDialog = null)
                } else {
                    // Errors thrown by the update go to SetEventRankingExceptionHandler instead of
                    // escaping the view model scope.
                    viewModel.viewModelScope.launch(SetEventRankingExceptionHandler(viewModel, 1)) {
                        UpdateEventRankingAction(viewModel, garneRa, user).update()
                    }
                }
            }
            6 -> {
                // The id arrives as any Number and is narrowed with toInt, so a Long id larger
                // than Int range would wrap.
                val eventId = (value as Number).toInt()
                val nav = target as NavController
                val viewModel = extra as SelectEventViewModel
                val userEventId = viewModel.eventId
                // The route is built as a Uri so the query values get encoded. For example,
                // eventId 5, current event 3 and isLorneMex true give
                // "select_event_detail/5?current_event_id=3&is_live_archive=true". Each parameter
                // is left out when its value is null.
                val url = Uri.parse("select_event_detail/$eventId").buildUpon()
                if (userEventId != null) {
                    url.appendQueryParameter("current_event_id", userEventId.toString())
                }
                viewModel.isLorneMex?.let {
                    url.appendQueryParameter("is_live_archive", "$it")
                }
                val route = url.toString()
                nav.navigate(route)
            }
            7 -> onPermission(value as PermissionResult)
            8 -> {
                val comment = value as GroupCommentUiModel
                val viewModel = target as GroupViewModel
                val groupId = viewModel.groupId
                // With no groupId the tap is ignored. For example, groupId 7 and comment id 42
                // give the route "update_reply_comment/7/42".
                if (groupId != null) {
                    val nav = extra as NavController
                    val route = "update_reply_comment/${groupId}/${comment.id}"
                    nav.navigate(route)
                }
            }
            9 -> onResult(value as Resource)
            10 -> onResult(value as Resource)
            11 -> onText(value as String)
            12 -> onText(value as String)
            13 -> {
                val binding = target as LiveScreenBinding
                // Acts as back handling for the live screen. From any tab other than the first it
                // returns to tab 0. Only on the first tab does it stop AgoraService and finish the
                // activity, so leaving takes two presses from a later tab.
                if (binding.tabPager.currentItem > 0) {
                    binding.tabPager.currentItem = 0
                } else {
                    val fragment = extra as AudienceFragment
                    fragment.activity?.stopService(Intent(fragment.activity, AgoraService::class.java))
                    fragment.activity?.finish()
                }
            }
            14 -> onLoadState(value as LoadState)
            15 -> onLoadState(value as LoadState)
            18 -> {
                val uiState = value as DalnoBexUiState
                val error = uiState.error
                // When the incoming state carries an error, the view model's state is rebuilt
                // through DalnoBexUiState.copy before the toast is shown; a null current value
                // stays null. The controller below still receives the incoming uiState either way,
                // error included.
                if (error != null) {
                    val fragment = target as DalnoBexFragment
                    val state = fragment.dalnoBexViewModel.uiState
                    state.value = state.value?.let { DalnoBexUiState.copy(it, null, null, null, null, null, null, null, false, null, 255) }
                    fragment.activity?.showErrorToast(error)
                }
                (extra as DalnoBexController).setData(uiState)
            }
            19 -> {
                val range = value as ClosedFloatingPointRange<Float>
                // target holds the range the call site last had, so the setter in extra runs only
                // when the new range differs from it. Repeated identical values send no update.
                if (range != target) {
                    (extra as (ClosedFloatingPointRange<Float>) -> Unit)(range)
                }
            }
            21 -> {
                val movie = value as MovieDetail
                val activity = target as JalveVelActivity
                // as binds tighter than ==, so this is true only when extra is null, meaning
                // playback starts automatically only when no Bundle was passed in.
                val isAutoPlay = extra as Bundle? == null
                val trackSelector = DefaultTrackSelector(activity)
                // Lowest-bitrate forcing is turned off and the highest supported bitrate is
                // forced, so the selector does not adapt quality to bandwidth.
                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setForceLowestBitrate(false)
                        .setForceHighestSupportedBitrate(true)
                )
                val player = ExoPlayer.Builder(activity)
                    .setTrackSelector(trackSelector)
                    .build()
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build()
                // The second argument lets the player manage audio focus itself with these
                // attributes.
                player.setAudioAttributes(audioAttributes, true)
                player.clearVideoSurface()
                player.addListener(JalveVelPlayerListener(activity, player))
                player.setMediaItem(MediaItem.fromUri(Uri.parse(movie.resourceUrl)))
                // prepare runs before playWhenReady is set. With isAutoPlay false the media is
                // loaded but waits paused.
                player.prepare()
                player.playWhenReady = isAutoPlay
                // The same player instance is stored in the view model and attached to the view,
                // so both refer to one player.
                activity.viewModel.exportedFile.value = player
                activity.binding.playerView.setExoPlayer(player)
                activity.audioFilter = LyricsRenderer(movie.song, movie.firstTempo)
                activity.lutFilter = SongCardRenderer(activity, movie.title, movie.song.artist.name, movie.owner.username)
                // Both filter fields are assigned before applyFilters, which is called once both
                // are set.
                activity.applyFilters()
            }
            20 -> {
                val viewModel = target as ClipLorneMexViewModel
                value as Setlist
                // Set list times are in milliseconds and the range is in seconds. For example,
                // startMsec 1500 and endMsec 4000 give 1.5f..4.0f. The back stack is popped after
                // the range is set.
                viewModel.selectRange(
                    (value.startMsec / 1000f)..(value.endMsec / 1000f)
                )
                (extra as NavController).popBackStack()
            }
            23 -> {
                val cameraEnabled = value as Boolean
                val cameraEnabledRef = target as Ref.BooleanRef
                // The BooleanRef is shared with the call site and remembers the last camera
                // setting, so only a real change triggers work. Repeating the same value does
                // nothing.
                if (cameraEnabledRef.element != cameraEnabled) {
                    cameraEnabledRef.element = cameraEnabled
                    val activity = extra as SingActivity
                    if (cameraEnabled) {
                        // Turning the camera on requests CAMERA and passes the result to
                        // SingCallback with tag 21. Turning it off pauses the renderer, if one
                        // exists, and hides the GL view.
                        activity.requestActivityPermissions(
                            arrayOf(Manifest.permission.CAMERA)
                        ) { SingCallback(activity, 21).invoke(it) }
                    } else {
                        activity.renderer?.pause()
                        activity.binding.glView.visibility = View.GONE
                    }
                }
            }
            24 -> {
                val isChecked = value as Boolean
                (target as (PlaylistItemUiModel, Boolean) -> Unit)(extra as PlaylistItemUiModel, isChecked)
            }
            25 -> {
                val position = value as Int
                // getOrNull makes a position outside the list a no-op instead of throwing. The
                // view model is refreshed only when the selected ordering differs from the current
                // one, so reselecting the same entry does not reload.
                val ord = (target as List<String>).getOrNull(position)
                if (ord != null) {
                    val viewModel = extra as FollowerUsersViewModel
                    if (viewModel.ordering != ord) {
                        viewModel.ordering = ord
                        viewModel.refresh()
                    }
                }
            }
            26 -> onPermission(value as PermissionResult)
            27 -> onPermission(value as PermissionResult)
            28 -> {
                val viewModel = target as ArtistSongsViewModel
                viewModel.artist = extra as ArtistUiModel
                viewModel.loadSongs()
                // The artist is assigned before loadSongs is called. The returned effect goes back
                // to the caller in place of Unit.
                return PlayerDisposableEffect2(viewModel, 2)
            }
            else -> {
                // Songs go to the click handler in target and artists are written into the state
                // holder in extra. Any other value type is ignored.
                if (value is SongUiModel) {
                    (target as (SongUiModel) -> Unit)(value)
                } else if (value is ArtistUiModel) {
                    (extra as MutableState<ArtistUiModel?>).value = value
                }
            }
        }
        return Unit
    }

    fun onText(value: String) {
        when (tag) {
            0 -> {
                // The value from the view model's email field is sent as EXTRA_PHONE_NUMBER and
                // the incoming value as EXTRA_TOKEN. If that field is null, the method returns
                // before the toast and launch.
                val phoneNumber = (target as SignupActivity).viewModel.email.value ?: return
                target.showToastRes(R.string.connect_sms_sent)
                val intent = Intent(target, SmsSignupActivity::class.java).apply {
                    putExtra("EXTRA_PHONE_NUMBER", phoneNumber)
                    putExtra("EXTRA_TOKEN", value)
                    (extra as LoginRequiredAction?)?.let {
                        putExtra("EXTRA_LOGIN_REQUIRED_ACTION", it)
                    }
                }
                // The launcher captured on the activity starts the SMS step, so its result returns
                // to that activity. EXTRA_LOGIN_REQUIRED_ACTION is added only when extra is
                // non-null.
                target.smsResultLauncher.launch(intent)
            }
            11 -> {
                val description = (target as EditGroupUiState).description
                val viewModel = extra as EditGroupDescriptionViewModel
                // The state keeps the raw text while the checks use the trimmed text. For example,
                // a stored description "Hi" and input " Hi " trim to the same text, so the update
                // button stays disabled although the field shows the spaces. isDescriptionValid
                // stores whatever EventInputRules.h returns for the trimmed text.
                val newDescription = value.trim()
                val isValidDescription = EventInputRules.h(newDescription)
                viewModel.uiState.value = viewModel.state.copy(
                    description = value,
                    updateButtonEnabled = description != newDescription && isValidDescription,
                    isDescriptionValid = isValidDescription
                )
            }
            else -> {
                // Same pattern as the description branch, using EventInputRules.i and the name
                // field. The button is enabled only when the trimmed name differs from the
                // captured name and that check returns true.
                val nameFlow = (target as EditGroupUiState).name
                val viewModel = extra as EditGroupNameViewModel
                val newName = value.trim()
                val isValidName = EventInputRules.i(newName)
                viewModel.uiState.value = viewModel.state.copy(
                    name = value,
                    updateButtonEnabled = nameFlow != newName && isValidName,
                    isNameValid = isValidName
                )
            }
        }
    }

    fun onLoadState(value: LoadState) {
        when (tag) {
            1 -> {
                val listController = target as ProductListController
                val evraRaActivity = extra as EvraRaActivity
                // The controller is given the activity's current product list together with the
                // new load state, so both are rendered in one pass.
                listController.setData(evraRaActivity.viewModel.products, value)
            }
            14 -> {
                val listController = target as LiveEventListController
                val audienceFragment = extra as AudienceFragment
                // After the list is refreshed, the comment list scrolls to the index of the last
                // participant. The !! throws if participants has no value yet.
                listController.setData(audienceFragment.liveViewModel.participants.value, value)
                audienceFragment.binding?.commentList?.scrollToPosition(
                    audienceFragment.liveViewModel.participants.value!!.size - 1
                )
            }
            15 -> {
                val listController = target as LiveEventListController
                val broadcasterFragment = extra as BroadcasterFragment
                // Same handling as tag 14, with the broadcaster fragment's view model and binding.
                // A null binding skips the scroll.
                listController.setData(broadcasterFragment.liveViewModel.participants.value, value)
                broadcasterFragment.binding?.commentList?.scrollToPosition(
                    broadcasterFragment.liveViewModel.participants.value!!.size - 1
                )
            }
        }
    }

    fun onResult(value: Resource) {
        when (tag) {
            3 -> {
                val viewModel = target as CreateEventViewModel
                when {
                    // A successful crop with a null uriContent changes nothing. On success the
                    // image uri is set and isImageGiven is marked true. A cancelled crop is
                    // ignored. Any other failure shows a toast only when it carries an error.
                    value.isSuccessful -> value.uriContent?.let {
                        viewModel.uiState.value = viewModel.currentState.copy(
                            event = viewModel.currentState.event.copy(imageUri = it, isImageGiven = true)
                        )
                    }
                    value == CropImage.CancelledResult -> {}
                    else -> value.error?.let { (extra as Context).showErrorToast(it) }
                }
            }
            4 -> {
                val viewModel = target as EditEventViewModel
                when {
                    // Same handling as tag 3, applied to the edit screen's view model.
                    value.isSuccessful -> value.uriContent?.let {
                        viewModel.uiState.value = viewModel.currentState.copy(
                            event = viewModel.currentState.event.copy(imageUri = it, isImageGiven = true)
                        )
                    }
                    value == CropImage.CancelledResult -> {}
                    else -> value.error?.let { (extra as Context).showErrorToast(it) }
                }
            }
            9 -> {
                val viewModel = target as CreateGroupViewModel
                when {
                    value.isSuccessful -> value.uriContent?.let {
                        // Success replaces only imageUri in the view model's current state.
                        viewModel.state.value = viewModel.currentState().copy(imageUri = it)
                    }
                    value == CropImage.CancelledResult -> {}
                    else -> {
                        // The error state is built from the CreateGroupUiState captured in extra,
                        // not from currentState(). Every other field therefore takes that captured
                        // value.
                        viewModel.state.value = (extra as CreateGroupUiState).copy(error = value.error)
                    }
                }
            }
            else -> {
                val viewModel = target as EditGroupViewModel
                when {
                    // The upload starts only when both the crop uri and the group id are present.
                    // Failures go to EditGroupLoadErrorHandler. Tag 10 and any other unlisted tag
                    // are handled here.
                    value.isSuccessful -> value.uriContent?.let { uri ->
                        viewModel.groupId?.let { groupId ->
                            viewModel.viewModelScope.launch(EditGroupLoadErrorHandler(viewModel, 2)) {
                                viewModel.uploadGroupImage(groupId, uri)
                            }
                        }
                    }
                    value == CropImage.CancelledResult -> {}
                    else -> {
                        viewModel.uiState.value = (extra as EditGroupUiState).copy(
                            error = value.error
                        )
                    }
                }
            }
        }
    }

    fun onPermission(result: PermissionResult) {
        when (tag) {
            2 -> {
                val activity = target as CropImageActivity
                // Only when every requested permission is granted is the image loaded from the uri
                // in extra. Otherwise the activity finishes with RESULT_CANCELED, and the settings
                // screen opens afterwards if a permission was denied for good.
                if (result.isGrantedAll()) {
                    activity.cropImageView?.setImageUriAsync(extra as Uri?)
                } else {
                    activity.showToastRes(R.string.error_permissions_denied)
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                    if (result.hasForeverDenied) {
                        activity.openAppSettings()
                    }
                }
            }
            7 -> {
                val activity = target as GroupActivity
                // The microphone is required and the camera is optional. For example, RECORD_AUDIO
                // granted and CAMERA denied starts the live screen with ARG_AUDIO_ONLY true.
                // Without RECORD_AUDIO nothing starts.
                if (result.accepted.contains(Manifest.permission.RECORD_AUDIO)) {
                    val isAudioOnly = Manifest.permission.CAMERA !in result.accepted
                    activity.hideKeyboard()
                    val liveStatus = extra as LiveStatus
                    val navigator = activity.coreNavigator as DefaultAppNavigator
                    val intent = Intent(navigator.context, StartLiveActivity::class.java)
                    // The group extras are filled from the LiveStatus captured in extra.
                    intent.putExtra("ARG_KEY_GROUP_ID", liveStatus.index)
                    intent.putExtra("ARG_KEY_GROUP_SCREEN_NAME", liveStatus.title)
                    intent.putExtra("ARG_LIVE_AVAILABILITY", liveStatus.availability)
                    intent.putExtra("ARG_AUDIO_ONLY", isAudioOnly)
                    activity.startActivity(intent)
                } else {
                    // Settings open before the toast. The toast shows on every denial, including
                    // ones that can still be asked again.
                    if (result.hasForeverDenied) activity.openAppSettings()
                    activity.showToastRes(R.string.error_permissions_denied)
                }
            }
            26 -> {
                val activity = target as FollowUsersActivity
                // The follow dialog opens only when every requested permission is granted. It
                // receives the user captured in extra.
                if (result.isGrantedAll()) {
                    AppHelper.showFollowDialog(
                        activity.supportFragmentManager,
                        extra as FollowUser
                    )
                } else {
                    if (result.hasForeverDenied) activity.openAppSettings()
                    activity.showToastRes(R.string.error_permissions_denied)
                }
            }
            else -> {
                val fragment = target as SearchFragment
                val liveAvailability = extra as LiveAvailability
                // Tag 27 and any other unlisted tag land here. The rule matches tag 7 (audio
                // required, camera optional), but no group extras are sent and nothing starts when
                // the fragment is detached from its activity.
                if (result.accepted.contains(Manifest.permission.RECORD_AUDIO)) {
                    val isAudioOnly = Manifest.permission.CAMERA !in result.accepted
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.hideKeyboard()
                        val navigator = fragment.coreNavigator as DefaultAppNavigator
                        val intent = Intent(navigator.context, StartLiveActivity::class.java)
                        intent.putExtra("ARG_LIVE_AVAILABILITY", liveAvailability)
                        intent.putExtra("ARG_AUDIO_ONLY", isAudioOnly)
                        fragment.startActivity(intent)
                    }
                } else {
                    if (result.hasForeverDenied) fragment.activity?.openAppSettings()
                    fragment.activity?.showToastRes(R.string.error_permissions_denied)
                }
                // Runs whatever the permission result: the live button is enabled again three
                // seconds later, within the fragment's lifecycle scope. It is skipped if the
                // binding is gone by then.
                fragment.lifecycleScope.launch {
                    delay(3000)
                    fragment.binding?.liveButton?.isEnabled = true
                }
            }
        }
    }
}
