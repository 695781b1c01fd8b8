/*
 * Keeps per-song singing settings in a local Room table and, for logged-in accounts, sends them to
 * the song API; one separate method writes single values into DataStore preferences instead. Reads
 * prefer the local row and then fall back to the API or to defaults. Each of the three save
 * methods writes the local row inside a Room transaction before it calls the API, so a failed
 * network call leaves the local row already updated.
 */
package app.repository

import androidx.datastore.preferences.core.edit
import androidx.room.CoroutinesRoom
import app.data.dao.SingSettingDao
import app.event.CachedSingSettings
import app.preferences.PreferencesRepository
import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.WriteBoolPrefP
import app.preferences.WriteBoolPrefQ
import app.preferences.WriteFloatPrefS
import app.preferences.WriteIntPrefN
import app.preferences.WriteIntPrefO
import app.task.DbTask
import jp.co.oblato.fenleno.data.api.client.SongApiClient
import jp.co.oblato.fenleno.data.entity.Account

class SingSettingsRepository(
    private val account: Account,
    val dataStore: PreferencesRepository,
    private val dao: SingSettingDao,
    private val apiClient: SongApiClient
) {
    /**
     * Returns the cached row when one exists. Otherwise a logged-out account gets a row built only
     * from songId and 0f, and a logged-in account gets the API values, with pitch truncated by
     * toInt (2.7 becomes 2, -1.5 becomes -1). The API result is returned but not written to the
     * local table here.
     */
    suspend fun loadSingSettings(songId: Int): CachedSingSettings {
        dao.getSettingBySongId(songId)?.let { return it }
        if (!account.isLoggedIn) return CachedSingSettings(songId, 0f, 0x7E)
        return apiClient.getSingSettings(songId).let {
            CachedSingSettings(songId, it.volume, it.guide, it.pitch.toInt(), it.tempo, it.effect, it.effectIntensity)
        }
    }

    suspend fun applySettingsUpdate(
        liveBgmVolume: Int?,
        pitch: Int?,
        guide: Boolean?,
        effect: Boolean?,
        tempo: Float?
    ) {
        // Each non-null argument runs its own DataStore edit, so the five writes are separate
        // transactions in this order, and a failure partway through leaves the earlier ones
        // applied. A null argument leaves its preference untouched.
        liveBgmVolume?.let { dataStore.dataStore.edit(WriteIntPrefO(it, null) as suspend (MutablePreferences) -> Unit) }
        pitch?.let { dataStore.dataStore.edit(WriteIntPrefN(it, null) as suspend (MutablePreferences) -> Unit) }
        guide?.let { dataStore.dataStore.edit(WriteBoolPrefQ(it, null) as suspend (MutablePreferences) -> Unit) }
        effect?.let { dataStore.dataStore.edit(WriteBoolPrefP(it, null) as suspend (MutablePreferences) -> Unit) }
        tempo?.let { dataStore.dataStore.edit(WriteFloatPrefS(it, null) as suspend (MutablePreferences) -> Unit) }
    }

    suspend fun saveSettings(
        songId: Int,
        pitch: Int,
        tempo: Float,
        effect: String?,
        effectIntensity: Float
    ) {
        // Volume and guide are not parameters here, so they are carried over from the stored row,
        // or set to 50f and true when no row exists.
        val existing = dao.getSettingBySongId(songId)
        val volume = existing?.volume ?: 50f
        val guide = existing?.guide ?: true

        val updated = CachedSingSettings(songId, volume, guide, pitch, tempo, effect, effectIntensity)
        CoroutinesRoom.execute(dao.database, true, DbTask(13, dao, updated))

        // The local write above has already happened, so a logged-out account or a failing API
        // call still leaves the new row stored; the request passes no volume or guide arguments.
        if (!account.isLoggedIn) return
        apiClient.updateSingSettings(
            songId,
            SongApiClient.UpdateSingSettingsRequest(
                pitch = pitch.toFloat(),
                tempo = tempo,
                effect = effect,
                effectIntensity = effectIntensity
            )
        )
    }

    suspend fun syncSingSettingsIfLoggedIn(
        songId: Int,
        volume: Float,
        effect: String?,
        effectIntensity: Float
    ) {
        // The row is written locally whatever the login state. Only guide, pitch and tempo come
        // from the stored row, or from a row built from songId and volume when none exists.
        val existing = dao.getSettingBySongId(songId) ?: CachedSingSettings(songId, volume, 0x7C)
        val updated = CachedSingSettings(songId, volume, existing.guide, existing.pitch, existing.tempo, effect, effectIntensity)
        CoroutinesRoom.execute(dao.database, true, DbTask(13, dao, updated))

        if (account.isLoggedIn) {
            apiClient.updateSingSettings(
                songId,
                SongApiClient.UpdateSingSettingsRequest(
                    volume = volume,
                    guide = existing.guide,
                    pitch = existing.pitch.toFloat(),
                    tempo = existing.tempo,
                    effect = effect,
                    effectIntensity = effectIntensity
                )
            )
        }
    }

    suspend fun saveAndSyncSingSettings(
        songId: Int,
        volume: Float,
        guide: Boolean,
        pitch: Int,
        tempo: Float,
        effect: String?,
        effectIntensity: Float
    ) {
        // Unlike the other save methods, every field comes from the caller, so nothing is read
        // from the stored row before writing.
        val updated = CachedSingSettings(songId, volume, guide, pitch, tempo, effect, effectIntensity)
        CoroutinesRoom.execute(dao.database, true, DbTask(13, dao, updated))

        if (account.isLoggedIn) {
            apiClient.updateSingSettings(
                songId,
                SongApiClient.UpdateSingSettingsRequest(
                    volume = volume,
                    guide = guide,
                    pitch = pitch.toFloat(),
                    tempo = tempo,
                    effect = effect,
                    effectIntensity = effectIntensity
                )
            )
        }
    }
}
