package jp.co.oblato.fenleno.live

import android.Manifest
import android.view.View
import android.widget.Button
import app.agora.ServiceCommand
import app.binding2.MainNavigator
import dalnobex.LiveRole
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchDialog
import jp.co.oblato.fenleno.live.ended.DalnoBexFragment
import jp.co.oblato.fenleno.search.Screens
import jp.co.oblato.fenleno.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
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
        val live = watch(id)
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

    /** Opens the live [id] as a viewer, as the lives list does; as Android does, binding the live service hands the screen its binder. */
    private fun watch(id: Int): LiveActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AgoraService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AgoraService::class.java),
            service.onBind(Intent(app, AgoraService::class.java)))
        return Robolectric.buildActivity(LiveActivity::class.java,
            AppHelper.createLiveIntent(app, id, null, null, null, null)).setup().get()
    }

    /** G6: a viewer taps the match button, reads the description, grants camera and microphone and sends the request. */
    @Test
    fun requestAMatch() {
        val id = liveOnAir("mio@example.com", "password3", "コラボ歓迎", allowMatch = 2)
        login("ren@example.com", "password2")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val live = watch(id)
        waitFor("the credentials") { live.liveViewModel.liveCredentials.value != null }
        live.onJoinedChannel(7)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        live.findViewById<View>(R.id.match_icon).performClick()
        waitFor("the match description") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        val host = live.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        var dialog: RequestMatchDialog? = null
        waitFor("the request dialog") {
            (host.childFragmentManager.fragments.firstOrNull { it is RequestMatchDialog && it.view != null } as RequestMatchDialog?)
                ?.also { dialog = it } != null
        }
        dialog!!.requireView().findViewById<Button>(R.id.request_button).performClick()
        waitFor("the match on the backend") { live.liveViewModel.matchDetail.value != null }
        assertEquals("れん", live.liveViewModel.matchDetail.value!!.user.username)
        assertFalse(live.liveViewModel.matchDetail.value!!.isAudioOnly)
    }

    /** G10: a viewer who opens a live that has ended sees the ended screen with the broadcaster's summary. */
    @Test
    fun seeTheEndedLiveSummary() {
        val id = liveOnAir("mio@example.com", "password3", "終わったライブ", finish = "finish")
        login("ren@example.com", "password2")
        val live = watch(id)
        waitFor("the ended screen") {
            live.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment is DalnoBexFragment
        }
        waitFor("the broadcaster on the ended screen") { "みお" in Screens.texts(live.window.decorView) }
        assertTrue(live.getString(R.string.live_unavailable) in Screens.texts(live.window.decorView))
    }

    /** G3: the search tab offers the broadcaster's interrupted live; resuming opens the live screen with it as broadcaster. */
    @Test
    fun resumeAnInterruptedBroadcast() {
        val id = liveOnAir("aoi@example.com", "password1", "中断したライブ", finish = "pause")
        login("aoi@example.com", "password1")
        Screens.pauseFrames()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tag = MainNavigator::class.java.canonicalName
        waitFor("the main tabs") { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        (main.supportFragmentManager.findFragmentByTag(tag) as MainNavigator).binding!!.tabLayout.getTabAt(1)!!.select()
        waitFor("the question to resume") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).performClick()
        var next: Intent? = null
        waitFor("the live screen") {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LiveActivity::class.java.name }?.also { next = it } != null
        }
        assertEquals(LiveRole.BROADCASTER, next!!.getSerializableExtra(LiveActivity.EXTRA_USER_ROLE))
        val live = Robolectric.buildActivity(LiveActivity::class.java, next).setup().get()
        assertEquals(id, live.liveViewModel.liveId.value)
        assertEquals("中断したライブ", live.liveViewModel.title.value)
        // As for a new live, the broadcaster's native mixer is not here: the screen closes with a toast.
        assertTrue(live.isFinishing)
    }

    /** G11: the close action of the live's media notification ends the live screen and stops the service. */
    @Test
    fun closeTheLiveFromItsNotification() {
        val id = liveOnAir("mio@example.com", "password3", "夜更けのライブ")
        login("ren@example.com", "password2")
        val live = watch(id)
        waitFor("the credentials") { live.liveViewModel.liveCredentials.value != null }
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AgoraService::class.java,
            Intent(app, AgoraService::class.java).putExtra("EXTRA_ACTION", ServiceCommand.FINISH)).create().startCommand(0, 1).get()
        // The service stops itself after it has told the screen (on the app's scope).
        waitFor("the live screen to close and the service to stop") { live.isFinishing && shadowOf(service).isStoppedBySelf }
    }

    /** Starts a live on the backend as another user, with a client and session of its own, and puts it on air. */
    private fun liveOnAir(email: String, password: String, title: String, allowMatch: Int = 0, finish: String? = null): Int = runBlocking {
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
        val id = lives.startLive(LiveApiClient.StartLiveRequest(title, "", 1, 1, 1, false, allowMatch)).id
        lives.updateLive(id, LiveApiClient.UpdateLiveRequest(status = "start"))
        finish?.let { lives.updateLive(id, LiveApiClient.UpdateLiveRequest(status = it)) }
        id
    }
}
