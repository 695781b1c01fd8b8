/*
 * Reads and writes cached_gift rows as CachedSong values through Room. Reads run outside a
 * transaction and come back ordered by position, either once from getAll or as LiveData from
 * observeAll. Writes (upsert, deleteAll) run in write transactions. The paired adapters let an
 * upsert insert a row and fall back to an update when its key already exists.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.event.CachedSong
import app.task.DbTask

/** The cached_gift table. */
class EffectDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val queryDao = DeleteAllStatement(this, database, 0)

    @JvmField
    val upsertAdapter = EntityUpsertionAdapter<Any>(
        MultiEntityInsertionAdapter(this, database, 1),
        MultiEntityUpdateAdapter(this, database, 1),
    )

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<CachedSong> {
        // acquire hands out a pooled query object; the 0 says the SQL has no placeholders to bind.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_gift ORDER BY position", 0)
        // false keeps the read out of a transaction, and the cancellation signal aborts the query
        // if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), ListQueryCallable(this, query, 0),
        ) as List<CachedSong>
    }

    // Re-runs the query whenever cached_gift changes while the LiveData is observed.
    @Suppress("UNCHECKED_CAST")
    fun observeAll(): LiveData<List<CachedSong>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_gift ORDER BY position", 0)
        return database.invalidationTracker.createLiveData(
            arrayOf("cached_gift"), false, ListQueryCallable(this, query, 1),
        ) as LiveData<List<CachedSong>>
    }

    suspend fun upsert(gift: CachedSong) {
        CoroutinesRoom.execute(database, true, DbTask(5, this, gift))
    }

    /**
     * The shared helper acquires queryDao's statement, runs it in its own transaction and releases
     * the statement even on failure.
     */
    suspend fun deleteAll() = database.deleteAll(queryDao)
}
