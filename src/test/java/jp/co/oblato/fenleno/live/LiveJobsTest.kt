package jp.co.oblato.fenleno.live

import android.Manifest
import android.content.Intent
import android.content.ComponentName
import jp.co.oblato.fenleno.live.service.AgoraService
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.di2.applyDefaults
import app.event2.EventEmitter
import app.image.NavConfigLambda
import app.preferences.PreferencesRepository
import app.repository.AuthRepository
import app.token.ApiInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.util.UUID
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.data.entity.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import network.SharedInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.util.AppHelper
import dalnobex.LiveSession
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import jp.co.oblato.fenleno.group.click
import jp.co.oblato.fenleno.group.component
import jp.co.oblato.fenleno.group.login
import jp.co.oblato.fenleno.group.type
import jp.co.oblato.fenleno.group.waitFor
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** Live jobs (G1-G11) run from the screens the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    /** G1: the start-live screen, opened as the search tab opens it, starts a titled live and opens the live screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun startLiveAsBroadcaster() {
        login("aoi@example.com", "password1")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val availability = runBlocking { component().liveApiClientProvider.get().getLiveAvailability() }
        val intent = Intent(app, StartLiveActivity::class.java)
            .putExtra("ARG_LIVE_AVAILABILITY", availability).putExtra("ARG_AUDIO_ONLY", false)
        val start = Robolectric.buildActivity(StartLiveActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        start.type("朝のライブ")
        start.click(start.getString(R.string.start_live))
        var next: Intent? = null
        waitFor("the live screen") { shadowOf(start).nextStartedActivity?.also { next = it } != null }
        assertEquals(LiveActivity::class.java.name, next!!.component!!.className)
        val session = next!!.getParcelableExtra<LiveSession>("EXTRA_LIVE_SESSION")!!
        assertTrue(session.id > 0)
        // The live screen takes the session; the broadcaster's native mixer is not here, so it closes with a toast.
        val live = Robolectric.buildActivity(LiveActivity::class.java, next).setup().get()
        assertEquals("朝のライブ", live.liveViewModel.title.value)
        assertTrue(live.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    /** G4/G5: a viewer opens a live from its link in the lives list, sees its title and posts a comment. */
    @Test
    fun watchALiveAndComment() {
        val id = liveOnAir("mio@example.com", "password3", "夜のライブ")
        login("ren@example.com", "password2")
        val liveApi = component().liveApiClientProvider.get()
        val app = RuntimeEnvironment.getApplication()
        // As Android does, binding the live service hands the screen the service's binder.
        val service = Robolectric.buildService(AgoraService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AgoraService::class.java),
            service.onBind(Intent(app, AgoraService::class.java)))
        val live = Robolectric.buildActivity(LiveActivity::class.java,
            AppHelper.createLiveIntent(app, id, null, null, null, null)).setup().get()
        // The viewer gets the channel's credentials; without the RTC engine the screen shows its connection error.
        waitFor("the credentials") { live.liveViewModel.liveCredentials.value != null }
        assertEquals(live.getString(R.string.error_live_connection), ShadowToast.getTextOfLatestToast())
        // Past the video boundary: the engine reports the joined channel as AgoraEventHandler does.
        live.onJoinedChannel(7)
        waitFor("the live's title") { live.findViewById<TextView>(R.id.title_text)?.text?.toString() == "夜のライブ" }
        val input = live.findViewById<EditText>(R.id.comment_input)
        input.setText("こんばんは")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("the comment on the backend") {
            runBlocking { liveApi.getComments(id, 0L) }.results.any { it.content == "こんばんは" }
        }
    }

    /** Starts a live on the backend as another user, with a client and session of its own, and puts it on air. */
    private fun liveOnAir(email: String, password: String, title: String): Int = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val account = Account(UUID.randomUUID().toString())
        val events = EventEmitter()
        val retrofit = Retrofit.Builder().applyDefaults()
            .addConverterFactory(Json(Json.Default, NavConfigLambda.JSON_CONFIG).asConverterFactory("application/json".toMediaType()))
            .client(OkHttpClient.Builder().addInterceptor(SharedInterceptor)
                .addInterceptor(ApiInterceptor("test", account, CoroutineScope(Dispatchers.Default), events)).build())
            .build()
        val store = PreferencesRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "$email.preferences_pb") })
        AuthRepository(app, account, events, store, retrofit.create(AuthApiClient::class.java)).loginWithEmail(email, password)
        val lives = retrofit.create(LiveApiClient::class.java)
        val id = lives.startLive(LiveApiClient.StartLiveRequest(title, "", 1, 1, 1, false, 0)).id
        lives.updateLive(id, LiveApiClient.UpdateLiveRequest(status = "start"))
        id
    }
}
