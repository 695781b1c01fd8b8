/*
 * Reads and writes the search_history table through Room. getHistories binds the category into a
 * pooled query and hands it to DbTask kind 12 outside a transaction. upsert hands the entry to
 * DbTask kind 11 with the transaction flag set. deleteAll runs the statement held by queryDao
 * inside its own transaction.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.event.SearchHistoryEntry
import app.task.DbTask
import jp.co.oblato.fenleno.data.entity.SearchCategory
import java.util.concurrent.Callable

class ItemDao(@JvmField val database: RoomDatabase) : BaseDao() {

    // Kind 2 of DeleteAllStatement, kind 5 of the insertion adapter and kind 3 of the update
    // adapter belong to this DAO.
    @JvmField
    val queryDao = DeleteAllStatement(this, database, 2)

    @JvmField
    val upsertAdapter = EntityUpsertionAdapter<Any>(
        MultiEntityInsertionAdapter(this, database, 5),
        MultiEntityUpdateAdapter(this, database, 3),
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun getHistories(category: SearchCategory): List<SearchHistoryEntry> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM search_history WHERE category = ? ORDER BY timestamp DESC", 1,
        )
        // The category is bound as its name string, so it matches only rows whose category column
        // holds that exact name.
        query.bindString(1, category.name)
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), DbTask(12, this, query),
        ) as List<SearchHistoryEntry>
    }

    override suspend fun upsert(entry: SearchHistoryEntry) {
        CoroutinesRoom.execute(database, true, DbTask(11, this, entry))
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            // The outer finally returns the statement to queryDao even when the delete or the
            // transaction throws, so later calls can acquire it again.
            val statement = queryDao.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Without this call, endTransaction rolls the delete back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                queryDao.release(statement)
            }
        })
    }
}
