/*
 * Moves legacy voice effect settings to new keys during a DataStore edit. Old values are read from
 * the store's data flow, converted, and written into the MutablePreferences that edit passes in; a
 * setting with no stored value is left unwritten.
 */
package app.db.migration

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.IndexedFlow
import kotlinx.coroutines.flow.first

/**
 * [DataStore.edit] に渡す更新処理。
 *
 * [store] から旧形式のボイスエフェクト設定を読み出し、新しいキーへ書き込む。
 */
class VoiceEffectPrefsEditor(
    private val store: DataStore<Preferences>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // 強度を 100 倍し、上限 100 に抑えて書き込む
        val legacyIntensity = IndexedFlow(store.data, KEY_INTENSITY).first() as Float?
        if (legacyIntensity != null) {
            // Example: 0.5 becomes 50, while 1.2 becomes 120 and is capped at 100; values below
            // zero are not raised.
            val converted = minOf(INTENSITY_PERCENT_MAX, legacyIntensity * INTENSITY_PERCENT_MAX)
            preferences[floatPreferencesKey("liveVoiceEffectIntensity")] = converted
        }

        // enum 名を保存用の文字列に変換して書き込む（未知の値は "studio"）
        val legacyEffect = IndexedFlow(store.data, KEY_EFFECT).first() as String?
        if (legacyEffect != null) {
            // Example: "LIVE_HOUSE" is stored as "livehouse", and "NONE" stores an empty string
            // rather than removing the key.
            val compatValue = when (legacyEffect) {
                "NONE" -> ""
                "HALL" -> "hall"
                "LIVE_HOUSE" -> "livehouse"
                "STADIUM" -> "stadium"
                else -> "studio"
            }
            preferences[stringPreferencesKey("liveVoiceEffect")] = compatValue
        }
    }

    private companion object {
        const val KEY_INTENSITY = 16
        const val KEY_EFFECT = 17
        const val INTENSITY_PERCENT_MAX = 100f
    }
}
