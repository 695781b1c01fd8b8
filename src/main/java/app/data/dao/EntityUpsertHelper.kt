/*
 * Reads and writes cached_asset rows as CachedFile values through Room. The lookup by name runs
 * outside a transaction and can be cancelled with its coroutine, while upsert runs in a write
 * transaction.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.event.CachedFile
import app.task.DbTask

/** The cached_asset table: one file path per asset name. */
class EntityUpsertHelper(@JvmField val database: RoomDatabase) {
    @JvmField
    val upsertionAdapter = EntityUpsertionAdapter<Any>(
        MultiEntityInsertionAdapter(this, database, 0),
        MultiEntityUpdateAdapter(this, database, 0),
    )

    suspend fun getAsset(name: String): CachedFile? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_asset WHERE name = ?", 1)
        // Room's bind indices start at 1, so this fills the query's only placeholder.
        query.bindString(1, name)
        // The cast to CachedFile? allows an unknown name to yield null rather than a row.
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), DbTask(4, this, query),
        ) as CachedFile?
    }

    suspend fun upsert(asset: CachedFile) {
        CoroutinesRoom.execute(database, true, DbTask(3, this, asset))
    }
}
