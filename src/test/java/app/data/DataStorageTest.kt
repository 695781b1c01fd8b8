/*
 * Host tests of the app's storage. One test builds an in-memory Room AppDatabase and round-trips
 * rows through three of its DAOs, checking upsert-by-key and the type converters. The other writes
 * through PreferencesRepository to a file-backed Preferences DataStore and reads the raw
 * preferences back to pin the key names.
 */
package app.data

import jp.co.oblato.fenleno.HostJob
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.event.CachedMovie
import app.event.CachedSingSettings
import app.event.SearchHistoryEntry
import app.event.UploadState
import app.preferences.PreferencesRepository
import java.io.File
import jp.co.oblato.fenleno.data.database.AppDatabase
import jp.co.oblato.fenleno.data.entity.SearchCategory
import jp.co.oblato.fenleno.data.entity.response.PostMovieResponse
import jp.co.oblato.fenleno.data.entity.response.PostMovieUrl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app database opens through its own AppDatabase_Impl, and the stores keep what they save. */
class DataStorageTest : HostJob() {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun daosSaveAndReadBack() = runBlocking {
        // An in-memory database starts empty on each run; allowMainThreadQueries lets the DAO
        // calls run on the test's own thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.singSettingsDao().upsert(CachedSingSettings(7, 40f, false, 2, 1.1f, "hall", 0.5f))
        assertEquals("hall", db.singSettingsDao().getSettingBySongId(7)!!.effect)

        // A second search for the same keyword replaces the row instead of adding one.
        db.searchHistoryDao().upsert(SearchHistoryEntry(SearchCategory.SONG, "abc", 1L))
        db.searchHistoryDao().upsert(SearchHistoryEntry(SearchCategory.SONG, "abc", 2L))
        // Both entries share category and keyword, so only timestamp 2 remains; a result of [1, 2]
        // would mean the second call inserted a new row.
        assertEquals(listOf(2L), db.searchHistoryDao().getHistories(SearchCategory.SONG).map { it.timestamp })

        // Lists, maps and the upload state go through the type converters.
        val movie = CachedMovie(5L, 3, "song", "artist", "/bgm", UploadState.UPLOADING, 0x1200)
        movie.response = PostMovieResponse(9, PostMovieUrl("https://upload", mapOf("key" to "a/b")))
        db.localMovieDao().insert(movie)
        val read = db.localMovieDao().findByCreatedAt(5L)!!
        assertEquals(UploadState.UPLOADING, read.state)
        // The nested response and its map of form fields must come back equal after being stored,
        // so a converter that dropped or mangled them fails here.
        assertEquals(mapOf("key" to "a/b"), read.response!!.postUrl!!.fields)
        db.close()
    }

    @Test
    fun preferencesRepositoryWritesUnderItsKeys() = runBlocking {
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "test.preferences_pb") }
        val repository = PreferencesRepository(store)
        repository.setCoinAmount(120)
        repository.setStringPreference("token")
        // first() takes the store's current snapshot once both setter calls have returned.
        val preferences = store.data.first()
        // Keys made afresh here match by name only, so this checks the exact names the repository
        // writes under.
        assertEquals(120, preferences[intPreferencesKey("coinAmount")])
        assertEquals("token", preferences[stringPreferencesKey("accessToken")])
    }
}
