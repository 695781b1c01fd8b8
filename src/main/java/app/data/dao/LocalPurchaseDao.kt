/*
 * Reads and deletes local_purchase rows as PurchaseRecord values. getAll reads outside a
 * transaction and is cancelled along with its coroutine, while delete runs in a Room write
 * transaction.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.event.PurchaseRecord
import app.task.DbTask

/** The local_purchase table: purchases kept until the server has accepted them. */
class LocalPurchaseDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val deleteAdapter = LocalPurchaseWriter(database, 0)

    @JvmField
    val upsertAdapter = EntityUpsertionAdapter<Any>(
        MultiEntityInsertionAdapter(this, database, 4),
        LocalPurchaseWriter(database, 1),
    )

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<PurchaseRecord> {
        // With no WHERE clause every row is returned, and with no ORDER BY their order is whatever
        // SQLite yields.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM local_purchase", 0)
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), DbTask(10, this, query),
        ) as List<PurchaseRecord>
    }

    suspend fun delete(record: PurchaseRecord) {
        CoroutinesRoom.execute(database, true, DbTask(8, this, record))
    }
}
