package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/** Runs a DeleteAllStatement in a transaction of its own, as Room's generated @Query deletes do. */
internal suspend fun RoomDatabase.deleteAll(statement: SharedSQLiteStatement) {
    CoroutinesRoom.execute(this, true, Callable {
        val query = statement.acquire()
        try {
            beginTransaction()
            try {
                query.executeUpdateDelete()
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        } finally {
            statement.release(query)
        }
    })
}
