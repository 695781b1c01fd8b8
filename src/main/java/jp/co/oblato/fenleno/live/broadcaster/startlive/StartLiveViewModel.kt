/*
 * Holds the settings a broadcaster picks before starting a live: title and checkbox LiveData, a
 * Compose state of StartLiveUiState, and StateFlows for the comments, ranking and archive toggles
 * and for what the screen shows. applyAvailability, also reached through initialize, records the
 * group, narrows the publish and match types from a LiveAvailability and sets publishType, which
 * publishLive's !! requires. It then fetches a thumbnail in the background. Each settings change
 * copies liveSettings and writes the copy back into liveSettingsState. The share helpers build a
 * URL and text from the owner or from the fetched account.
 */
package jp.co.oblato.fenleno.live.broadcaster.startlive

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sing.MakeupFilter
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.LiveCategory
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.data.entity.response.LiveAvailability
import kotlinx.coroutines.launch
import app.live.startlive.StartLiveExceptionHandler
import app.live.startlive.copy
import app.live.startlive.StartLiveUiState
import app.live.startlive.ShareTarget
import app.live.startlive.startLiveCoroutine
import app.repository.AccountRepository
import app.repository.LiveRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ライブ配信を開始する画面のViewModel
 * NOTE:
 * - ライブ開始に当たってのユーザの設定をState管理する
 */
class StartLiveViewModel(
    val accountRepository: AccountRepository,
    val repository: LiveRepository,
) : ViewModel() {

    val TAG = "StartLiveViewModel"

    /**
     * Starts as an empty title.
     */
    @JvmField val titleLiveData = MutableLiveData("")

    @JvmField val checkLiveData = MutableLiveData(false)

    /**
     * Until applyAvailability runs, the category is LiveCategory.SING and the match type is
     * ALL_VIEWER, and the lists of available types are empty.
     */
    @JvmField val liveSettingsState: MutableState<StartLiveUiState> = mutableStateOf(
        StartLiveUiState(
            null, null, "", true, emptyList<String>(), LiveCategory.SING, null,
            AllowLiveMatchType.ALL_VIEWER, emptyList(), emptyList(), false, true, false, null, null, null
        )
    )
    /**
     * Every setter reads this value and writes a modified copy back, so the fields it does not
     * name are kept.
     */
    val liveSettings: StartLiveUiState
        get() = liveSettingsState.value

    val commentsToggle: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Points to the same instance as commentsToggle, so a write through either name is seen
     * through both.
     */
    val commentsToggleFlow: MutableStateFlow<Boolean> = commentsToggle

    @JvmField val rankingToggle: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField val rankingToggleFlow: MutableStateFlow<Boolean> = rankingToggle

    val archiveToggle: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val archiveToggleFlow: MutableStateFlow<Boolean> = archiveToggle

    /**
     * Storage behind selectedFilterEffect; it starts with the filter OFF.
     */
    var liveStatus: MakeupFilter = MakeupFilter.OFF

    /** The filter chosen for the camera (kept as liveStatus). */
    var selectedFilterEffect: MakeupFilter
        get() = liveStatus
        set(value) { liveStatus = value }

    /** What the setting screen shows: the settings panel, the start section and the options sheet. */
    val showSettings: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showStartLiveSection: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val showBottomSheet: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Hides only the options sheet; showSettings and showStartLiveSection keep their values.
     */
    fun onDismissSheet() {
        showBottomSheet.value = false
    }

    /**
     * Flips the current value, so true becomes false; setCommentsAllowed sets it directly instead.
     */
    fun toggleComments() {
        commentsToggle.value = !commentsToggle.value
    }

    fun toggleArchive() {
        archiveToggle.value = !archiveToggle.value
    }

    fun applyAvailability(
        audioOnly: Boolean,
        availability: LiveAvailability,
        groupId: Int?,
        groupCode: String?,
        context: Context
    ) {
        // Stored for buildShareUrl, which uses groupCode when publishType is GROUP.
        this.groupId = groupId
        this.groupCode = groupCode

        // グループ配信の場合は公開範囲をグループのみに限定する
        val availablePublishTypes =
            if (groupId == null) availability.getAvailablePublishTypes()
            else listOf(PublishType.GROUP)

        // For example, if CERTIFIED_VIEWER is in this list it becomes the default match type;
        // otherwise ALL_VIEWER is used.
        val availableAllowLiveMatchTypes =
            availability.getAvailableAllowLiveMatchTypes()

        // publishType takes the first available type, so the availability must offer at least one,
        // because first() throws on an empty list. With groupId 5 the list is [GROUP], so
        // publishType becomes GROUP.
        liveSettingsState.value =
            liveSettings.copy(
                publishType = availablePublishTypes.first(),
                allowLiveMatchType =
                if (!availableAllowLiveMatchTypes.contains(AllowLiveMatchType.CERTIFIED_VIEWER)) AllowLiveMatchType.ALL_VIEWER
                else AllowLiveMatchType.CERTIFIED_VIEWER,
                availablePublishTypes = availablePublishTypes,
                availableAllowLiveMatchTypes = availableAllowLiveMatchTypes,
                isAudioOnly = audioOnly
            )

        // The thumbnail arrives later through setThumbnail; a failed fetch goes to
        // StartLiveExceptionHandler with code 0, and the thumbnail stays as it was.
        viewModelScope.launch(
            StartLiveExceptionHandler(this, 0),
            block = { setThumbnail(repository.fetchLiveThumbnail().thumbnailUrl) }
        )
    }

    /**
     * Changes only isAudioOnly; the available types chosen by applyAvailability stay.
     */
    fun setAudioOnly(audioOnly: Boolean) {
        liveSettingsState.value = liveSettings.copy(isAudioOnly = audioOnly)
    }

    fun setThumbnail(thumbnail: String?) {
        liveSettingsState.value = liveSettings.copy(thumbnail = thumbnail)
    }

    // グループ配信ならグループの URL、それ以外は配信者のプロフィール URL
    suspend fun buildShareUrl(): String {
        // The group branch depends only on publishType, not on groupId.
        return when {
            liveSettings.publishType == PublishType.GROUP -> {
                "https://app.example/groups/$groupCode"
            }
            else -> {
                // When owner is null this suspends on an account lookup, and a call from
                // buildShareText repeats the lookup that buildShareText already made.
                val userDetail = liveSettings.owner
                    ?: accountRepository.getAccountInfo().toUserDetail()
                "https://app.example/profile/${userDetail.screenName}"
            }
        }
    }

    /**
     * Resolves the owner the same way as buildShareUrl, then awaits the URL before it formats the
     * text.
     */
    suspend fun buildShareText(context: Context): String {
        val userDetail = liveSettings.owner
            ?: accountRepository.getAccountInfo().toUserDetail()
        // Fills the format arguments in this order: username, trimmed title, URL.
        return context.getString(
            R.string.format_share_live,
            userDetail.username,
            liveSettings.title.trim(),
            buildShareUrl()
        )
    }

    /**
     * Both are null until applyAvailability runs, and stay null for a live that is not a group
     * live.
     */
    var groupId: Int? = null
    var groupCode: String? = null
    @JvmField var shareUri: Uri? = null

    // The start-live screen's names for the steps above.

    fun initialize(audioOnly: Boolean, availability: LiveAvailability, groupId: Int?, groupCode: String?, context: Context) =
        applyAvailability(audioOnly, availability, groupId, groupCode, context)

    /** Reloads which publish and match types the account may choose now. */
    suspend fun refreshLiveAvailability() {
        // Only the lists of available types are replaced; the selected publishType and
        // allowLiveMatchType stay as they were.
        val availability = repository.fetchLiveAvailability()
        liveSettingsState.value = liveSettings.copy(
            availablePublishTypes = availability.getAvailablePublishTypes(),
            availableAllowLiveMatchTypes = availability.getAvailableAllowLiveMatchTypes()
        )
    }

    /**
     * Sets the value directly, unlike toggleComments, so repeated calls with the same value change
     * nothing.
     */
    fun setCommentsAllowed(allowed: Boolean) {
        commentsToggle.value = allowed
    }

    /** Starts the live with the current settings; the started session lands in liveSettings.startedLive. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun publishLive(shareTarget: ShareTarget, context: Context) =
        startLiveCoroutine(this, liveSettings, liveSettings.publishType!!, context)
}
