/*
 * Reads and writes CachedMovie rows of local_movie through Room. Reads run outside a transaction:
 * getAllMovies returns one list, flowAllMovies keeps emitting as the table changes, and
 * findByCreatedAt matches a single createdAt value. Every write (insert, insertWithConflict,
 * updateMovies, delete) runs in a write transaction. The LocalMovieWriter adapters handle delete,
 * update and the update half of upsert.
 */
package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.event.CachedMovie
import app.task.DbTask
import kotlinx.coroutines.flow.Flow

/** The local_movie table: recorded movies, newest first. */
@Suppress("UNCHECKED_CAST")
class LocalMovieDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val deleteAdapter = LocalMovieWriter(database, 0)

    @JvmField
    val updateAdapter = LocalMovieWriter(database, 1)

    /**
     * Here the update half of the upsert is a LocalMovieWriter rather than a
     * MultiEntityUpdateAdapter.
     */
    @JvmField
    val upsertAdapter = EntityUpsertionAdapter<Any>(
        MultiEntityInsertionAdapter(this, database, 3),
        LocalMovieWriter(database, 2),
    )

    suspend fun getAllMovies(): List<CachedMovie> = CoroutinesRoom.execute(
        database, false, createCancellationSignal(), RowsCallable(this, allMovies(), 0),
    ) as List<CachedMovie>

    /**
     * The Flow re-runs the query and emits a new list each time local_movie is invalidated.
     */
    fun flowAllMovies(): Flow<List<CachedMovie>> = CoroutinesRoom.createFlow(
        database, false, arrayOf("local_movie"), RowsCallable(this, allMovies(), 2),
    ) as Flow<List<CachedMovie>>

    /**
     * The cast to CachedMovie? allows a createdAt with no matching row to give null.
     */
    suspend fun findByCreatedAt(createdAt: Long): CachedMovie? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM local_movie WHERE createdAt = ?", 1)
        query.bindLong(1, createdAt)
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), RowsCallable(this, query, 3),
        ) as CachedMovie?
    }

    suspend fun insert(movie: CachedMovie) {
        CoroutinesRoom.execute(database, true, LocalMovieTransactionCallable(this, movie, 2))
    }

    // An existing row with the same createdAt is updated in place.
    suspend fun insertWithConflict(movie: CachedMovie) = insert(movie)

    suspend fun updateMovies(movies: List<CachedMovie>) {
        CoroutinesRoom.execute(database, true, DbTask(7, this, movies))
    }

    suspend fun delete(movie: CachedMovie) {
        CoroutinesRoom.execute(database, true, LocalMovieTransactionCallable(this, movie, 0))
    }

    /**
     * Each caller gets a freshly acquired query with no bind arguments, ordered newest createdAt
     * first.
     */
    private fun allMovies() = RoomSQLiteQuery.acquire("SELECT * FROM local_movie ORDER BY createdAt DESC", 0)
}
