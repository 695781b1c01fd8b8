package app.preferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import app.image.CoroutineBlock;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

/**
 * Typed access to one preferences DataStore. Every write goes through PreferencesKt.edit, so the
 * changes in a single block are committed together or not at all.
 */
public final class PreferencesRepository
{
	public final DataStore dataStore;

	/**
	 * The string passed to each key is the name stored on disk. Renaming one leaves any value
	 * already saved under the old name unread.
	 */
	public static final Preferences.Key accessTokenKey = PreferencesKeys.stringKey("accessToken");
	public static final Preferences.Key uuidKey = PreferencesKeys.stringKey("uuid");
	public static final Preferences.Key userIdKey = PreferencesKeys.intKey("userId");
	public static final Preferences.Key lockedUserIdKey = PreferencesKeys.intKey("lockedUserId");
	public static final Preferences.Key coinAmountKey = PreferencesKeys.intKey("coinAmount");
	public static final Preferences.Key unreadAccountNotificationCountKey = PreferencesKeys.intKey("unreadAccountNotificationCount");
	public static final Preferences.Key unreadSiteNotificationCountKey = PreferencesKeys.intKey("unreadSiteNotificationCount");
	public static final Preferences.Key unreadBrireToHistoryCountKey = PreferencesKeys.intKey("unreadBrireToHistoryCount");
	public static final Preferences.Key singEchobackEnabledKey = PreferencesKeys.booleanKey("singEchobackEnabled");
	public static final Preferences.Key videoOffsetKey = PreferencesKeys.intKey("videoOffset");
	public static final Preferences.Key firstSingKey = PreferencesKeys.booleanKey("firstSing");
	public static final Preferences.Key shouldShowVideoOffsetTooltipKey = PreferencesKeys.booleanKey("shouldShowVideoOffsetTooltip");
	public static final Preferences.Key liveMicVolumeKey = PreferencesKeys.intKey("liveMicVolume");
	public static final Preferences.Key liveBgmVolumeKey = PreferencesKeys.intKey("liveBgmVolume");
	public static final Preferences.Key liveEchobackEnabledKey = PreferencesKeys.booleanKey("liveEchobackEnabled");
	public static final Preferences.Key liveGuideEnabledKey = PreferencesKeys.booleanKey("liveGuideEnabled");
	public static final Preferences.Key liveVoiceEffectKey = PreferencesKeys.stringKey("liveVoiceEffect");
	public static final Preferences.Key liveVoiceEffectIntensityKey = PreferencesKeys.floatKey("liveVoiceEffectIntensity");
	public static final Preferences.Key videoQualityKey = PreferencesKeys.intKey("videoQuality");
	public static final Preferences.Key pressEnterToSendKey = PreferencesKeys.booleanKey("pressEnterToSend");
	public static final Preferences.Key darkModeKey = PreferencesKeys.intKey("darkMode");
	public static final Preferences.Key registerFcmTokenRequiredKey = PreferencesKeys.booleanKey("registerFcmTokenRequired");
	public static final Preferences.Key shouldShowGiftConfirmationDialogKey = PreferencesKeys.booleanKey("shouldShowGiftConfirmationDialog");
	public static final Preferences.Key shouldShowChangeAudioSettingsConfirmationDialogKey = PreferencesKeys.booleanKey("shouldShowChangeAudioSettingsConfirmationDialog");
	public static final Preferences.Key shouldShowMatchDescriptionDialogKey = PreferencesKeys.booleanKey("shouldShowMatchDescriptionDialog");
	public static final Preferences.Key reviewDialogShouldBeShownAfterKey = PreferencesKeys.longKey("reviewDialogShouldBeShownAfter");
	public static final Preferences.Key launchedCountForReviewDialogKey = PreferencesKeys.intKey("launchedCountForReviewDialog");
	public static final Preferences.Key smsCanBeSentAfterKey = PreferencesKeys.longKey("smsCanBeSentAfter");
	public static final Preferences.Key accountNotificationLastOpenedAtKey = PreferencesKeys.longKey("accountNotificationLastOpenedAt");
	public static final Preferences.Key siteNotificationLastOpenedAtKey = PreferencesKeys.longKey("siteNotificationLastOpenedAt");
	public static final Preferences.Key notificationPermissionWhenFollowUserDeniedAtKey = PreferencesKeys.longKey("notificationPermissionWhenFollowUserDeniedAt");
	public static final Preferences.Key notificationPermissionWhenSignupDeniedAtKey = PreferencesKeys.longKey("notificationPermissionWhenSignupDeniedAt");
	public static final Preferences.Key giftDialogPositionKey = PreferencesKeys.intKey("giftDialogPosition");
	public static final Preferences.Key onDemandFiltersInstalledKey = PreferencesKeys.booleanKey("onDemandFiltersInstalled");
	public static final Preferences.Key giftVersionKey = PreferencesKeys.longKey("giftVersion");
	public static final Preferences.Key visualEffectsVersionKey = PreferencesKeys.longKey("visualEffectsVersion");
	public static final Preferences.Key subscriptionCertVersionKey = PreferencesKeys.longKey("subscriptionCertVersion");
	public static final Preferences.Key notificationVersionKey = PreferencesKeys.longKey("notificationVersion");
	public static final Preferences.Key movieOrLiveKey = PreferencesKeys.booleanKey("movieOrLive");
	/**
	 * This name differs in style from the others, but it must stay as it is, or the song ids
	 * already saved will no longer be found.
	 */
	public static final Preferences.Key bgmSongIdKey = PreferencesKeys.intKey("bgm_song_id");

	public PreferencesRepository(DataStore dataStore)
	{
		jf.v_2.o(dataStore, "dataStore");
		this.dataStore = dataStore;
	}

	/**
	 * Each call wraps the DataStore data flow, which is cold. Every collector starts from the
	 * current snapshot and then receives later changes.
	 */
	public final CoroutineBlock createDataFlowA()
	{
		final Flow data = this.dataStore.getData();
		return new CoroutineBlock(data, 24);
	}

	public final CoroutineBlock createDataFlowB()
	{
		final Flow data = this.dataStore.getData();
		return new CoroutineBlock(data, 27);
	}

	public final CoroutineBlock createDataFlowC()
	{
		final Flow data = this.dataStore.getData();
		return new CoroutineBlock(data, 29);
	}

	/**
	 * This works like the CoroutineBlock factories, but returns an IndexedFlow over the same data
	 * flow.
	 */
	public final IndexedFlow createPreferenceFlow()
	{
		final Flow data = this.dataStore.getData();
		return new IndexedFlow(data, 14);
	}

	/**
	 * The block is built with a null continuation because edit runs it through invoke, and invoke
	 * creates a fresh bound instance.
	 */
	public final Object setCoinAmount(int value, ContinuationImpl continuation)
	{
		SetCoinAmount setCoinAmount = new SetCoinAmount(value, null);
		Object edit = PreferencesKt.edit(this.dataStore, setCoinAmount, continuation);
		// COROUTINE_SUSPENDED must be passed back unchanged so the caller also suspends. Returning
		// Unit here would report the write as finished before it is stored.
		if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return edit;
		}
		return Unit.INSTANCE;
	}

	public final Object setIntPreference(int i, ContinuationImpl continuation)
	{
		// The WriteIntPreference block receives only the int. Which key it writes is decided
		// inside that class.
		WriteIntPreference writeIntPreference = new WriteIntPreference(i, null);
		Object edit = PreferencesKt.edit(this.dataStore, writeIntPreference, continuation);
		if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return edit;
		}
		return Unit.INSTANCE;
	}

	public final Object setBooleanPreference(boolean z, Continuation continuation)
	{
		// The SetBooleanPreference block receives only the flag, so the key it targets is fixed by
		// that class.
		SetBooleanPreference setBooleanPreference = new SetBooleanPreference(z, null);
		Object edit = PreferencesKt.edit(this.dataStore, setBooleanPreference, continuation);
		if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return edit;
		}
		return Unit.INSTANCE;
	}

	public final Object setLongPreference(long j, Continuation continuation)
	{
		// The SetLongPreference block carries the long into the edit run. Its key is fixed by that
		// class.
		SetLongPreference setLongPreference = new SetLongPreference(j, null);
		Object edit = PreferencesKt.edit(this.dataStore, setLongPreference, continuation);
		if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return edit;
		}
		return Unit.INSTANCE;
	}

	public final Object setStringPreference(String str, ContinuationImpl continuation)
	{
		// The SavePreferenceSuspend block carries the string into the edit. A null str cannot
		// reach it, because the parameter is declared non-null.
		SavePreferenceSuspend savePreferenceSuspend = new SavePreferenceSuspend(str, null);
		Object edit = PreferencesKt.edit(this.dataStore, savePreferenceSuspend, continuation);
		if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return edit;
		}
		return Unit.INSTANCE;
	}
}
