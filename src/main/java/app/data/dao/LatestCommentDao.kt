/*
 * Writes cached_movie rows as Dimensions values: insert runs in a Room write transaction, and
 * deleteAll clears the table in a separate transaction.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.event.Dimensions
import app.task.DbTask

/** The cached_movie table: the latest comment id seen per movie. */
class LatestCommentDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val queryDao = DeleteAllStatement(this, database, 1)

    /**
     * On a key conflict this adapter pair updates the existing row instead of failing the insert.
     */
    @JvmField
    val upsertAdapter = EntityUpsertionAdapter<Any>(
        MultiEntityInsertionAdapter(this, database, 2),
        MultiEntityUpdateAdapter(this, database, 2),
    )

    suspend fun insert(latestComment: Dimensions) {
        CoroutinesRoom.execute(database, true, DbTask(6, this, latestComment))
    }

    suspend fun deleteAll() = database.deleteAll(queryDao)
}
