/*
 * Drives one user journey against the stub backend through the real Retrofit API interfaces and
 * the repositories built over them: email sign-up with code validation, logout and login, posting
 * and uploading a recording, a comment and a follow. Each test instance shares one Account, one
 * EventEmitter and one Retrofit, and the interceptor is handed the same Account that the
 * repositories update. Each step asserts on the backend's answer before the next step builds on
 * it.
 */
package app.repository

import jp.co.oblato.fenleno.HostJob
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.di2.applyDefaults
import app.event2.EventEmitter
import app.image.NavConfigLambda
import app.preferences.PreferencesRepository
import app.token.ApiInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.util.UUID
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.data.api.client.DataTransferClient
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import jp.co.oblato.fenleno.data.api.client.SongApiClient
import jp.co.oblato.fenleno.data.api.client.UserApiClient
import jp.co.oblato.fenleno.data.database.AppDatabase
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.SharedInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubserver.BackendServer

/** Sign-up, login, a post, a comment and a follow through the app's clients and repositories, against stubs/server. */
class BackendJobsTest : HostJob() {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val account = Account(UUID.randomUUID().toString())
    private val events = EventEmitter()

    // Built as the app's singleton component builds it: ApiInterceptor adds the token, the base URL is the setting.
    private val retrofit = Retrofit.Builder().applyDefaults()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(Json(Json.Default, NavConfigLambda.JSON_CONFIG).asConverterFactory("application/json".toMediaType()))
        .client(OkHttpClient.Builder().addInterceptor(SharedInterceptor)
            .addInterceptor(ApiInterceptor("test", account, CoroutineScope(Dispatchers.Default), events)).build())
        .build()

    @Test
    fun signUpLoginPostCommentAndFollow() = runBlocking {
        val auth = retrofit.create(AuthApiClient::class.java)
        val movieApi = retrofit.create(MovieApiClient::class.java)
        val userApi = retrofit.create(UserApiClient::class.java)
        val accountApi = retrofit.create(AccountApiClient::class.java)
        val store = PreferencesRepository(PreferenceDataStoreFactory.create { File(context.filesDir, "backend.preferences_pb") })
        // Kept in memory and closed at the end of the test; MovieRepository takes two of its DAOs.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val accounts = AccountRepository(account, events, store, accountApi, auth, movieApi)
        val movies = MovieRepository(context, account, store, events, movieApi, retrofit.create(DataTransferClient::class.java),
            accountApi, userApi, db.localMovieDao(), db.cachedMovieDao())
        val follows = FollowRepository(account, events, userApi, accountApi)

        // The code mailed to the address validates the sign-up token; a wrong code is refused.
        val email = "new@example.com"
        // Both the validation calls and signupWithEmail below need the token that sendEmail
        // returns.
        val token = auth.sendEmail(AuthApiClient.SendEmailRequest(email)).token
        val wrong = runCatching { auth.validateEmail(AuthApiClient.ValidateEmailRequest(token, "wrong")) }.exceptionOrNull()
        // The cast to ErrorResponse throws, failing the test, if validation succeeded or failed
        // with another exception type.
        assertEquals(400, (wrong as ErrorResponse).code)
        // codes(email) lists the codes the stub mailed to the address, and last() takes the newest
        // one.
        assertEquals(email, auth.validateEmail(AuthApiClient.ValidateEmailRequest(token, BackendServer.codes(email).last())).email)
        accounts.signupWithEmail(email, "secret1", "しんじん", token)
        // Saved before logout so the later login can be checked to bring back the same user.
        val userId = account.userId
        accounts.logout()
        assertFalse(account.isLoggedIn)
        // A separate AuthRepository, sharing the account, events and store, logs back in with the
        // same password.
        AuthRepository(context, account, events, store, auth).loginWithEmail(email, "secret1")
        assertEquals(userId, account.userId)

        // A recording is posted, its file uploaded to the returned form, then it plays.
        val songId = retrofit.create(SongApiClient::class.java).getSongs(null, 10).results.first().id
        val posted = movies.createMovie(null, songId, 1f, listOf("#初投稿"), true, false, false, null, null)
        val file = File(context.cacheDir, "take.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // postUrl!! fails the test unless createMovie returned an upload form.
        movies.uploadMovieFile(file, posted.id, posted.postUrl!!)
        assertTrue(movies.fetchPlaybackMovie(posted.id).isPlayable)

        movieApi.postComments(posted.id, MovieApiClient.PostCommentRequest(1200L, "いい歌"))
        // The comment is posted through the client directly and read back through the repository;
        // single() fails unless the new post has exactly one comment.
        val comment = movies.fetchComments(posted.id).results.single()
        assertEquals("いい歌", comment.content)
        assertTrue(comment.user.isMe)

        // The user to follow is looked up by username, and the follow state is checked both before
        // and after followUser.
        val aoi = follows.getUserId("aoi")
        assertFalse(follows.isFollowingUser(aoi))
        follows.followUser(aoi, null)
        assertTrue(follows.isFollowingUser(aoi))
        db.close()
    }
}
