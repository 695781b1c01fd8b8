/*
 * Reshapes the values of one flow before handing them to a downstream collector. Each value
 * arrives through emit, is converted by the branch that the fixed selector picks, and is then
 * passed to upstream. Selectors 0 to 17 read one key from a Preferences snapshot and fill in
 * defaults for missing keys. Selectors 18 and 19 turn download statuses into result objects, and
 * the rest convert numbers or pass on only events of one type.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.event2.AccountErrorEvent
import app.event2.ContentsRefreshEvent
import app.event2.FollowUsersUpdatedEvent
import app.repository.Downloading2
import app.repository.DownloadingState
import app.repository.FileSuccess
import app.repository.Success
import jp.co.oblato.fenleno.data.entity.BGMDownloadStatus
import jp.co.oblato.fenleno.data.entity.DownloadStatus
import jp.co.oblato.fenleno.data.entity.VideoQuality
import kotlinx.coroutines.flow.FlowCollector

// The selector decides which mapping or type filter is applied before forwarding to upstream.
@Suppress("UNCHECKED_CAST")
class PreferenceFlowMapper(
    val upstream: FlowCollector<Any?>,
    val selector: Int,
) : FlowCollector<Any?> {
    /**
     * Casting branches throw ClassCastException on a value of the wrong type before anything
     * reaches upstream. Filtering branches drop non-matching values silently instead.
     */
    override suspend fun emit(value: Any?) {
        // Any selector not listed here, negative ones included, falls to the last branch, which
        // forwards only FollowUsersUpdatedEvent.
        when (selector) {
            // Comparing with false makes a missing key count as true, so a prompt is shown until
            // it is stored as false; null != false gives true.
            0 -> upstream.emit((value as Preferences)[PreferencesRepository.shouldShowChangeAudioSettingsConfirmationDialogKey] != false)
            1 -> upstream.emit((value as Preferences)[PreferencesRepository.shouldShowGiftConfirmationDialogKey] != false)
            2 -> upstream.emit((value as Preferences)[PreferencesRepository.shouldShowMatchDescriptionDialogKey] != false)
            3 -> upstream.emit((value as Preferences)[PreferencesRepository.shouldShowVideoOffsetTooltipKey] != false)
            4 -> upstream.emit((value as Preferences)[PreferencesRepository.singEchobackEnabledKey] != false)
            // A missing timestamp or counter becomes zero, so collectors never receive null here.
            5 -> upstream.emit((value as Preferences)[PreferencesRepository.siteNotificationLastOpenedAtKey] ?: 0L)
            6 -> upstream.emit((value as Preferences)[PreferencesRepository.smsCanBeSentAfterKey] ?: 0L)
            7 -> upstream.emit((value as Preferences)[PreferencesRepository.subscriptionCertVersionKey] ?: 0L)
            8 -> upstream.emit((value as Preferences)[PreferencesRepository.unreadAccountNotificationCountKey] ?: 0)
            9 -> upstream.emit((value as Preferences)[PreferencesRepository.unreadBrireToHistoryCountKey] ?: 0)
            10 -> upstream.emit((value as Preferences)[PreferencesRepository.unreadSiteNotificationCountKey] ?: 0)
            // Selectors 11 and 12 have no default and emit null when the key is absent.
            11 -> upstream.emit((value as Preferences)[PreferencesRepository.userIdKey])
            12 -> upstream.emit((value as Preferences)[PreferencesRepository.uuidKey])
            13 -> upstream.emit((value as Preferences)[PreferencesRepository.videoOffsetKey] ?: 0)
            // When no quality has been stored, the raw value of VideoQuality.AUTO is emitted.
            14 -> upstream.emit((value as Preferences)[PreferencesRepository.videoQualityKey] ?: VideoQuality.AUTO.value)
            15 -> upstream.emit((value as Preferences)[PreferencesRepository.visualEffectsVersionKey] ?: 0L)
            // These keys are built by name on each call and emit null when absent.
            16 -> upstream.emit((value as Preferences)[floatPreferencesKey("liveVoiceEffectIntensity")])
            17 -> upstream.emit((value as Preferences)[stringPreferencesKey("liveVoiceEffect")])
            // Any status other than Success is reported as its current progress.
            18 -> upstream.emit(
                when (val audio = value as BGMDownloadStatus) {
                    is BGMDownloadStatus.Success -> FileSuccess(audio.path)
                    else -> DownloadingState(audio.progress)
                }
            )

            19 -> upstream.emit(
                (value as Pair<DownloadStatus, DownloadStatus>).let { (video, audio) ->
                    if (video is DownloadStatus.Success && audio is DownloadStatus.Success) {
                        // The pair counts as finished only when both the video and the audio
                        // status are Success.
                        Success(video.path, audio.path)
                    } else {
                        // Otherwise the mean progress is reported; video at 80 and audio at 40
                        // gives 60.
                        Downloading2((video.progress + audio.progress) / 2)
                    }
                }
            )

            // Selectors 20, 22 and 26 filter exactly as the default branch does.
            20 -> if (value is FollowUsersUpdatedEvent) upstream.emit(value)
            21 -> if (value is AccountErrorEvent) upstream.emit(value)
            22 -> if (value is FollowUsersUpdatedEvent) upstream.emit(value)
            23 -> if (value is ContentsRefreshEvent) upstream.emit(value)
            // toInt drops any fractional part of the number before the lookup.
            24 -> upstream.emit(VideoQuality.fromValue((value as Number).toInt()))
            25 -> if (value is AccountErrorEvent) upstream.emit(value)
            26 -> if (value is FollowUsersUpdatedEvent) upstream.emit(value)
            // Only positive counts give true; 0 or negative gives false, and 3 gives true.
            27 -> upstream.emit((value as Number).toInt() > 0)
            28 -> upstream.emit((value as Number).toInt() > 0)
            else -> if (value is FollowUsersUpdatedEvent) upstream.emit(value)
        }
    }
}
