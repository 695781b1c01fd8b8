/*
 * Reads and writes CachedSingSettings rows of sing_settings, looked up by songId. The read runs
 * outside a transaction, is cancellable with its coroutine and may give null. upsert runs in a
 * write transaction and updates a row whose key already exists.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.event.CachedSingSettings
import app.task.DbTask

class SingSettingDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val upsertionAdapter = EntityUpsertionAdapter<Any>(
        MultiEntityInsertionAdapter(this, database, 6),
        MultiEntityUpdateAdapter(this, database, 4),
    )

    suspend fun getSettingBySongId(songId: Int): CachedSingSettings? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sing_settings WHERE songId = ?", 1)
        // The Int id is widened because Room binds integers as longs.
        query.bindLong(1, songId.toLong())
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), DbTask(14, this, query),
        ) as CachedSingSettings?
    }

    suspend fun upsert(settings: CachedSingSettings) {
        CoroutinesRoom.execute(database, true, DbTask(13, this, settings))
    }
}
