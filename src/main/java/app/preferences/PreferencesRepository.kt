package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Typed access to one preferences DataStore. Every write goes through edit, so the changes in a
 * single block are committed together or not at all.
 */
class PreferencesRepository(@JvmField val dataStore: DataStore<Preferences>) {

    /**
     * Each call wraps the DataStore data flow, which is cold. Every collector starts from the
     * current snapshot and then receives later changes.
     */
    fun createDataFlowA() = IndexedFlow(dataStore.data, 24)

    fun createDataFlowB() = IndexedFlow(dataStore.data, 27)

    fun createDataFlowC() = IndexedFlow(dataStore.data, 29)

    /**
     * This works like the IndexedFlow factories, but returns an IndexedFlow over the same data
     * flow.
     */
    fun createPreferenceFlow() = IndexedFlow(dataStore.data, 14)

    /** Whether the notification pre-alert after login was shown already (it shows at most once). */
    suspend fun getWasNotificationAlertShown(): Boolean = dataStore.data.map { it[wasNotificationAlertShownKey] ?: false }.first()

    suspend fun setWasNotificationAlertShown() {
        dataStore.edit { it[wasNotificationAlertShownKey] = true }
    }

    /** The time after which the review dialog may be shown; 0 when none is stored. */
    fun timestampFlow(): Flow<Long> = dataStore.data.map { it[reviewDialogShouldBeShownAfterKey] ?: 0L }

    /** The account's coins as last fetched; 0 when none are stored. */
    fun coinAmountFlow(): Flow<Int> = dataStore.data.map { it[coinAmountKey] ?: 0 }

    /** Whether the enter key sends a comment; true until stored otherwise. */
    fun dataFlow(): Flow<Boolean> = dataStore.data.map { it[pressEnterToSendKey] ?: true }

    /**
     * The block is built with a null continuation because edit runs it through invoke, and invoke
     * creates a fresh bound instance.
     */
    suspend fun setCoinAmount(value: Int) {
        dataStore.edit(SetCoinAmount(value, null) as suspend (MutablePreferences) -> Unit)
    }

    // The block receives only the int; it is stored as the user id.
    suspend fun setIntPreference(i: Int) {
        dataStore.edit(WriteIntPrefD(i, null) as suspend (MutablePreferences) -> Unit)
    }

    // The block receives only the flag; it marks whether the FCM token still has to be registered.
    suspend fun setBooleanPreference(z: Boolean) {
        dataStore.edit(SetBooleanPreferenceV0(z, null) as suspend (MutablePreferences) -> Unit)
    }

    // The block carries the long into the edit run; it is the time after which the review dialog
    // may be shown.
    suspend fun setLongPreference(j: Long) {
        dataStore.edit(SetLongPreferenceW0(j, null) as suspend (MutablePreferences) -> Unit)
    }

    // The block carries the access token into the edit.
    suspend fun setStringPreference(str: String) {
        dataStore.edit(SavePreferenceSuspend(str, null) as suspend (MutablePreferences) -> Unit)
    }

    companion object {
        /**
         * The string passed to each key is the name stored on disk. Renaming one leaves any value
         * already saved under the old name unread.
         */
        @JvmField
        val accessTokenKey = stringPreferencesKey("accessToken")
        @JvmField
        val uuidKey = stringPreferencesKey("uuid")
        @JvmField
        val userIdKey = intPreferencesKey("userId")
        @JvmField
        val lockedUserIdKey = intPreferencesKey("lockedUserId")
        @JvmField
        val coinAmountKey = intPreferencesKey("coinAmount")
        @JvmField
        val unreadAccountNotificationCountKey = intPreferencesKey("unreadAccountNotificationCount")
        @JvmField
        val unreadSiteNotificationCountKey = intPreferencesKey("unreadSiteNotificationCount")
        @JvmField
        val unreadBrireToHistoryCountKey = intPreferencesKey("unreadBrireToHistoryCount")
        @JvmField
        val singEchobackEnabledKey = booleanPreferencesKey("singEchobackEnabled")
        @JvmField
        val videoOffsetKey = intPreferencesKey("videoOffset")
        @JvmField
        val firstSingKey = booleanPreferencesKey("firstSing")
        val wasNotificationAlertShownKey = booleanPreferencesKey("wasNotificationAlertShown")
        @JvmField
        val shouldShowVideoOffsetTooltipKey = booleanPreferencesKey("shouldShowVideoOffsetTooltip")
        @JvmField
        val liveMicVolumeKey = intPreferencesKey("liveMicVolume")
        @JvmField
        val liveBgmVolumeKey = intPreferencesKey("liveBgmVolume")
        @JvmField
        val liveEchobackEnabledKey = booleanPreferencesKey("liveEchobackEnabled")
        @JvmField
        val liveGuideEnabledKey = booleanPreferencesKey("liveGuideEnabled")
        @JvmField
        val liveVoiceEffectKey = stringPreferencesKey("liveVoiceEffect")
        @JvmField
        val liveVoiceEffectIntensityKey = floatPreferencesKey("liveVoiceEffectIntensity")
        @JvmField
        val videoQualityKey = intPreferencesKey("videoQuality")
        @JvmField
        val pressEnterToSendKey = booleanPreferencesKey("pressEnterToSend")
        @JvmField
        val darkModeKey = intPreferencesKey("darkMode")
        @JvmField
        val registerFcmTokenRequiredKey = booleanPreferencesKey("registerFcmTokenRequired")
        @JvmField
        val shouldShowGiftConfirmationDialogKey = booleanPreferencesKey("shouldShowGiftConfirmationDialog")
        @JvmField
        val shouldShowChangeAudioSettingsConfirmationDialogKey = booleanPreferencesKey("shouldShowChangeAudioSettingsConfirmationDialog")
        @JvmField
        val shouldShowMatchDescriptionDialogKey = booleanPreferencesKey("shouldShowMatchDescriptionDialog")
        @JvmField
        val reviewDialogShouldBeShownAfterKey = longPreferencesKey("reviewDialogShouldBeShownAfter")
        @JvmField
        val launchedCountForReviewDialogKey = intPreferencesKey("launchedCountForReviewDialog")
        @JvmField
        val smsCanBeSentAfterKey = longPreferencesKey("smsCanBeSentAfter")
        @JvmField
        val accountNotificationLastOpenedAtKey = longPreferencesKey("accountNotificationLastOpenedAt")
        @JvmField
        val siteNotificationLastOpenedAtKey = longPreferencesKey("siteNotificationLastOpenedAt")
        @JvmField
        val notificationPermissionWhenFollowUserDeniedAtKey = longPreferencesKey("notificationPermissionWhenFollowUserDeniedAt")
        @JvmField
        val notificationPermissionWhenSignupDeniedAtKey = longPreferencesKey("notificationPermissionWhenSignupDeniedAt")
        @JvmField
        val giftDialogPositionKey = intPreferencesKey("giftDialogPosition")
        @JvmField
        val onDemandFiltersInstalledKey = booleanPreferencesKey("onDemandFiltersInstalled")
        @JvmField
        val giftVersionKey = longPreferencesKey("giftVersion")
        @JvmField
        val visualEffectsVersionKey = longPreferencesKey("visualEffectsVersion")
        @JvmField
        val subscriptionCertVersionKey = longPreferencesKey("subscriptionCertVersion")
        @JvmField
        val notificationVersionKey = longPreferencesKey("notificationVersion")
        @JvmField
        val movieOrLiveKey = booleanPreferencesKey("movieOrLive")
        /**
         * This name differs in style from the others, but it must stay as it is, or the song ids
         * already saved will no longer be found.
         */
        @JvmField
        val bgmSongIdKey = intPreferencesKey("bgm_song_id")
    }
}
