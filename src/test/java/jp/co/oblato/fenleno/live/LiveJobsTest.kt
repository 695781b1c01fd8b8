package jp.co.oblato.fenleno.live

import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.asUser
import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.HostJob
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import app.binding4.MatchRequestedBinding
import app.live.match.AllowLiveMatchTypesDialog
import app.live.match.MatchRequestState
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import jp.co.oblato.fenleno.live.broadcaster.events.LiveEventsDialogFragment
import jp.co.oblato.fenleno.live.event.JoinEvent
import jp.co.oblato.fenleno.live.event.LiveEvent
import jp.co.oblato.fenleno.live.event.MatchRequestedEvent
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.besideOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import android.Manifest
import android.view.View
import app.gift2.MovieGiftMenuDialog
import app.dialog.followmessage.AlertDialogFragment
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import android.widget.Button
import app.agora.ServiceCommand
import app.binding2.MainNavigator
import dalnobex.LiveRole
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchDialog
import jp.co.oblato.fenleno.live.ended.DalnoBexFragment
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
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.drag
import jp.co.oblato.fenleno.type
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.waitForBroker
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * Live jobs (G3-G6, G10, G11; the broadcaster's in BroadcastJobsTest) run from the screens the app opens, against the backend stand-in,
 * drawn natively as the start draws them (text is laid out in lines as shown).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveJobsTest : HostJob() {
    /** G4/G5: a viewer opens a live from its link in the lives list, sees its title, the owner's and the match partner's views, and posts a comment, which leaves the field. */
    @Test
    fun watchALiveAndComment() {
        val id = liveOnAir("mio@example.com", "password3", "夜のライブ")
        // The broadcaster's app tells the backend its channel uid (7), which viewers read as the owner's, and accepts aoi's match (uid 8).
        runBlocking { asUser("mio@example.com", "password3", LiveApiClient::class.java).updateLive(id, LiveApiClient.UpdateLiveRequest(agoraOwnerUid = 7u, allowLiveMatchType = 2)) }
        acceptedMatch(id, "aoi@example.com", "password1")
        login("ren@example.com", "password2")
        val liveApi = component().liveApiClientProvider.get()
        val live = watch(id)
        // With the channel's credentials, the RTC engine's stand-in joins the live's channel.
        waitFor("the joined channel") { live.liveViewModel.isJoined }
        waitFor("the live's title") { live.findViewById<TextView>(R.id.title_text)?.text?.toString() == "夜のライブ" }
        // The live's video views lay out the owner's view and the match partner's (the surfaces of their channel uids).
        waitFor("the owner's and the partner's views") {
            live.surfaceHolders.filter { it.surfaceView.parent === live.binding.surfaceContainer }.map { it.surfaceId }.toSet() == setOf(7, 8) }
        val input = live.findViewById<EditText>(R.id.comment_input)
        input.setText("こんばんは")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("the comment on the backend") {
            runBlocking { liveApi.getComments(id, 0L) }.results.any { it.content == "こんばんは" }
        }
        waitFor("the emptied field") { input.text.isEmpty() }
    }

    /**
     * G5: a viewer's double tap cheers the live (on screen and on the backend), and a gift from the gift icon's menu reaches it;
     * A9: the viewer's list shows the live's events.
     */
    @Test
    fun cheerAndSendAGift() {
        val id = liveOnAir("mio@example.com", "password3", "ギフト歓迎")
        // The live's screen takes cheers once the app's pub/sub channel (stubserver.Aws's broker) is connected.
        loginConnected("ren@example.com", "password2")
        val app = RuntimeEnvironment.getApplication()
        // The gift catalogue as the start-up work caches it: the host reports a network to WorkManager's callbacks.
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val up = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also { n -> listOf(12, 13, 14, 15, 16).forEach { shadowOf(n).addCapability(it) } }
        val live = watch(id)
        val audience = navHost(live).childFragmentManager.primaryNavigationFragment as AudienceFragment
        // A double tap counts once the live has loaded and the screen has subscribed to its pub/sub topic.
        waitFor("the live's detail") { audience.audienceViewModel.liveDetail.value != null && live.liveViewModel.isJoined &&
            audience.audienceViewModel.loadState.value == LoadState.SUCCESS && live.liveViewModel.loadState.value == LoadState.SUCCESS }
        // A finger's double tap over the video (tab_pager's first page, between the header and the comments).
        audience.binding!!.tabDivider.run { press(); press() }
        assertEquals("the cheer's effect over the video", 2, audience.binding!!.headerFrame.childCount)
        waitFor("the cheer on screen") { audience.pendingEvents.value == 1 }
        fun detail() = background { component().liveApiClientProvider.get().joinLive(id) }.body()!!
        waitFor("the cheer on the backend") { detail().cheerCount == 1 }
        // A9: an event that the backend publishes on the live's topic (aoi's join) comes through the broker into the viewer's list.
        hearAoiJoin(live, id)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue(audience.binding!!.commentList.texts().any { "あおいさんが来ました" in it })
        // G5: the gift control's placeholder carries its word.
        assertEquals(listOf("Gift"), (audience.binding!!.giftIcon.parent as View).texts())
        audience.binding!!.giftIcon.press()
        fun dialog() = audience.childFragmentManager.findFragmentByTag("audience_dialog") as MovieGiftMenuDialog?
        fun menu() = dialog()?.dialog?.window?.decorView
        // The menu checks a gift's price against the balance it has loaded, so the tap comes once the balance shows.
        waitFor("the gift menu and the balance") {
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, up) }
            menu()?.texts()?.any { "花束" in it } == true && dialog()!!.viewModel.mutableMessage.value == LoadState.SUCCESS
        }
        live.click("花束")
        waitFor("the gift on the backend") { detail().brireToAmount > 0 }
        // With the coins spent elsewhere, the backend refuses the next gift: the too-few-coins dialog shows, and its OK reaches
        // the screen's handler for its request code (2), which starts the next screen.
        stubserver.db.users.values.first { it.screenName == "ren" }.apply { coins = 0; freeCoins = 0 }
        if (menu()?.isShown != true) audience.binding!!.giftIcon.press()
        waitFor("the gift menu") { menu()?.texts()?.any { "花束" in it } == true }
        live.click("花束")
        fun coins() = audience.childFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.canonicalName) as AlertDialogFragment?
        waitFor("the too-few-coins dialog") { coins()?.dialog?.isShowing == true }
        assertTrue(live.getString(R.string.error_not_enough_coin_amount) in coins()!!.dialog!!.window!!.decorView.texts())
        coins()!!.dialog!!.findViewById<View>(android.R.id.button1).press()
        waitFor("the next screen") { shadowOf(live).nextStartedActivity != null }
    }

    /** Opens the live [id] as a viewer, as the lives list does; as Android does, binding the live service hands the screen its binder. */
    private fun watch(id: Int): LiveActivity = bound {
        Robolectric.buildActivity(LiveActivity::class.java,
            AppHelper.createLiveIntent(RuntimeEnvironment.getApplication(), id, null, null, null, null)).setup().get()
    }

    /**
     * G6: while another viewer's request is pending, a viewer taps the match button, reads the description, grants camera and
     * microphone and sends the request, refused while the other waits for its answer and sent once it is cancelled; then
     * the match button cancels the viewer's own.
     */
    @Test
    fun requestAMatch() {
        val (id, live) = watchToAsk("コラボ歓迎")
        // aoi's request, which the owner has not answered, comes to ren's screen as the live's match.
        val aoi = asUser("aoi@example.com", "password1", LiveApiClient::class.java)
        val other = runBlocking { aoi.createMatch(id, LiveApiClient.CreateMatchRequest(false, 8u)) }
        waitFor("aoi's pending request") { live.liveViewModel.matchDetail.value?.id == other.id }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        live.findViewById<View>(R.id.match_icon).press()
        waitFor("the match description") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).press()
        val host = live.supportFragmentManager.findFragmentById(R.id.nav_host)!!
        var dialog: RequestMatchDialog? = null
        waitFor("the request dialog") {
            (host.childFragmentManager.fragments.firstOrNull { it is RequestMatchDialog && it.view != null } as RequestMatchDialog?)
                ?.also { dialog = it } != null
        }
        // The dialog is wide enough for the broadcaster's name and "Video live" to read on one line each, and a touch on
        // "Audio only" and then on "Video live" chooses each.
        val view = dialog!!.requireView()
        val name = view.findViewById<TextView>(R.id.name)
        waitFor("the broadcaster's name") { name.text.isNotEmpty() && !name.isLayoutRequested }
        assertEquals(listOf(1, 1), listOf(name, view.findViewById<TextView>(R.id.subtitle)).map { it.lineCount })
        view.findViewById<View>(R.id.followers).press()
        assertEquals(true, dialog!!.requestMatchViewModel.isRequesting.value)
        // The chosen kind is drawn in a colour of its own: the two kinds' colours swap with the choice.
        fun colours() = listOf(R.id.followers, R.id.subtitle).map { view.findViewById<TextView>(it).currentTextColor }
        waitFor("the audio choice drawn") { colours().distinct().size == 2 }
        val audio = colours()
        view.findViewById<View>(R.id.subtitle).press()
        waitFor("the video choice") { dialog!!.requestMatchViewModel.isRequesting.value == false && colours() == audio.reversed() }
        // The backend takes one request at a time: ren's is refused with its word while aoi's waits for its answer.
        view.findViewById<Button>(R.id.request_button).press()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "ほかのコラボ申請が返事待ちのため申請できません。" }
        assertEquals(listOf(other.id), stubserver.db.matches.values.filter { it.live == id }.map { it.id })
        assertEquals(other.id, live.liveViewModel.matchDetail.value?.id)
        // Once aoi cancels its request, the dialog's button asks.
        runBlocking { aoi.updateMatch(id, other.id, LiveApiClient.UpdateMatchRequest("cancel")) }
        waitFor("aoi's request gone") { live.liveViewModel.matchDetail.value == null }
        view.findViewById<Button>(R.id.request_button).press()
        // The request's answer closes the dialog (the live's topic may bring the request before it).
        waitFor("the match on the backend") { live.liveViewModel.matchDetail.value?.user?.username == "れん" && !dialog!!.isAdded }
        assertFalse(live.liveViewModel.matchDetail.value!!.isAudioOnly)
        // With the request pending, the match icon cancels it on the backend.
        val match = live.liveViewModel.matchDetail.value!!.id
        live.findViewById<View>(R.id.match_icon).press()
        waitFor("the cancelled request") { stubserver.db.matches[match]!!.status == 3 }
    }

    /** G8: a live that takes only certified viewers' match requests offers ren (not certified) no match icon. */
    @Test
    fun seeNoMatchIconUncertified() {
        val id = liveOnAir("mio@example.com", "password3", "認定コラボ", allowMatch = 1)
        login("ren@example.com", "password2")
        val live = watch(id)
        waitFor("the live's detail") { live.liveViewModel.errorMessage.value != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(live.findViewById<View>(R.id.match_icon).isShown)
    }

    /**
     * G10: a viewer who opens a live that has ended sees the ended screen with the broadcaster's summary: the backend's
     * viewers, gift points and cheers, each beside its label.
     */
    @Test
    fun seeTheEndedLiveSummary() {
        val id = liveOnAir("mio@example.com", "password3", "終わったライブ", finish = "finish")
        val (ren, aoi) = listOf("ren", "aoi").map { n -> stubserver.db.users.values.first { it.screenName == n }.id }
        stubserver.db.lives[id]!!.run { viewers += listOf(ren, aoi); senders[aoi] = 10; cheers = 4 }
        login("ren@example.com", "password2")
        val live = watch(id)
        waitFor("the ended screen") {
            live.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment is DalnoBexFragment
        }
        waitFor("the broadcaster on the ended screen") { "みお" in live.window.decorView.texts() }
        assertTrue(live.getString(R.string.live_unavailable) in live.window.decorView.texts())
        waitFor("the counts beside their labels") { listOf(R.string.viewer_count to "2", R.string.gift_point_amount to "10", R.string.cheer_count to "4")
            .all { (label, count) -> live.window.decorView.besideOf(live.getString(label)) == count } }
    }

    /** G3: the search tab offers the broadcaster's interrupted live; resuming opens the live screen with it as broadcaster. */
    @Test
    fun resumeAnInterruptedBroadcast() {
        val id = liveOnAir("aoi@example.com", "password1", "中断したライブ", finish = "pause")
        login("aoi@example.com", "password1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        pauseFrames()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tag = MainNavigator::class.java.canonicalName
        waitFor("the main tabs") { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        (main.supportFragmentManager.findFragmentByTag(tag) as MainNavigator).binding!!.tabLayout.getTabAt(1)!!.select()
        waitFor("the question to resume") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).press()
        var next: Intent? = null
        waitFor("the live screen") {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LiveActivity::class.java.name }?.also { next = it } != null
        }
        assertEquals(LiveRole.BROADCASTER, next!!.getSerializableExtra(LiveActivity.EXTRA_USER_ROLE))
        val live = openAsBroadcaster(next!!)
        assertEquals(id, live.liveViewModel.liveId.value)
        assertEquals("中断したライブ", live.liveViewModel.title.value)
        assertFalse(live.isFinishing)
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

    /**
     * G4: the viewer's header counts the viewers who join after it (the backend's joins), has no Follow for an owner followed
     * already (ren follows mio), reads a long title on two lines above the count, and its close icon leaves the live; G6: a live
     * that takes no matches offers no match request.
     */
    @Test
    fun readTheViewersHeader() {
        val id = liveOnAir("mio@example.com", "password3", "みんなで歌う夜のライブ配信です。初めての方もお気軽にどうぞ！リクエスト曲も募集中です")
        loginConnected("ren@example.com", "password2")
        val live = watch(id)
        val count = live.findViewById<TextView>(R.id.viewer_count)
        waitFor("ren's own join counted, and the owner's follow looked up") {
            count.text.toString() == "1" && live.liveViewModel.isLoading.value == true && !live.findViewById<View>(R.id.follow_button).isShown }
        hearAoiJoin(live, id)
        waitFor("aoi's join counted") { count.text.toString() == "2" }
        val title = live.findViewById<TextView>(R.id.title_text)
        assertTrue(title.lineCount <= 2 && count.top >= title.bottom && count.isShown)
        assertFalse(live.findViewById<View>(R.id.match_icon).isShown)
        live.findViewById<View>(R.id.settings_icon).press()
        assertTrue(live.isFinishing)
    }

    /**
     * G4: the owner's Follow hides after its touch; the started match's guest's small Follow turns to unfollowed and back (aoi
     * follows ren). G6/G8: the match starts on aoi's screen although ren's request and mio's accept arrive together.
     */
    @Test
    fun followTheOwnerAndTheGuest() {
        val id = liveOnAir("mio@example.com", "password3", "フォローしてね", allowMatch = 2)
        loginConnected("aoi@example.com", "password1")
        val live = watch(id)
        hearAoiJoin(live, id)
        acceptedMatch(id, "ren@example.com", "password2")
        // Both arrive before the viewer's main thread runs again.
        Thread.sleep(1000)
        val follow = live.findViewById<View>(R.id.follow_button)
        val mini = live.findViewById<jp.co.oblato.fenleno.core.ui.common.FollowButton>(R.id.mini_follow_button)
        fun looks(word: Int) = mini.isShown && mini.label.text.toString() == live.getString(word)
        waitFor("the owner's Follow and the followed guest") { live.liveViewModel.isLoading.value == true && follow.isShown && looks(R.string.action_unfollow) }
        closeTheDescription(live)
        val aoi = stubserver.db.users.values.first { it.screenName == "aoi" }
        follow.press()
        waitFor("the owner followed") { !follow.isShown && stubserver.db.users.values.first { it.screenName == "mio" }.id in aoi.follows }
        mini.press()
        waitFor("the guest unfollowed") { looks(R.string.action_follow) && aoi.follows.none { stubserver.db.users[it]?.screenName == "ren" } }
        mini.press()
        waitFor("the guest followed again") { looks(R.string.action_unfollow) }
    }

    /**
     * Logs in and waits for the login's new pub/sub connection, which comes a moment after it (a few seconds of the app's
     * events): a live's screen opened before it could subscribe on the connection that the login replaces.
     */
    private fun loginConnected(email: String, password: String) {
        login(email, password)
        jp.co.oblato.fenleno.runAppEvents()
        waitForBroker()
    }

    /**
     * Waits until aoi's join of the live [id], which the backend publishes on its topic, comes through the broker to [live].
     * The app's client may be between reconnects, or still subscribing to the topic (the broker keeps no message for a
     * topic that nobody has subscribed to yet): aoi joins again every 40 tries until it comes through.
     */
    private fun hearAoiJoin(live: LiveActivity, id: Int) {
        var tries = 0
        waitFor("the event in the live's model", tries = 800) {
            if (tries++ % 40 == 0) runCatching { background { asUser("aoi@example.com", "password1", LiveApiClient::class.java).joinLive(id) } }
            live.liveViewModel.participants.value!!.any { it.message == "あおいさんが来ました" }
        }
    }

    /**
     * G6/G7: a viewer who asks for a match by touches goes on air as its guest when the owner accepts it (through the
     * backend, which tells the live's topic that it started): the viewer's screen turns to the broadcaster's.
     */
    @Test
    fun goOnAirAsTheGuest() {
        val (id, live) = watchToAsk("ゲスト募集")
        askForAMatch(live)
        waitFor("the match on the backend") { live.liveViewModel.matchDetail.value != null }
        runBlocking { asUser("mio@example.com", "password3", LiveApiClient::class.java).updateMatch(id, live.liveViewModel.matchDetail.value!!.id, LiveApiClient.UpdateMatchRequest("accept")) }
        waitFor("the guest's broadcaster screen") { broadcaster(live)?.view != null && live.liveViewModel.userRole == LiveRole.BROADCASTER }
    }

    /**
     * G7: the guest on air in a started match gets the song that the owner starts singing (on the live's set list), plays it
     * when the owner's play comes on the match's owner topic (as the owner's screen publishes it), and pauses it with the owner,
     * whose pause sends two events back to back: pause_playback on the owner topic, then the lyrics' pause on the live's topic.
     */
    @Test
    fun singAlongWithTheOwner() {
        val (id, live) = watchToAsk("いっしょに歌おう")
        askForAMatch(live)
        waitFor("the match on the backend") { live.liveViewModel.matchDetail.value != null }
        val match = live.liveViewModel.matchDetail.value!!.id
        val owner = asUser("mio@example.com", "password3", LiveApiClient::class.java)
        runBlocking { owner.updateMatch(id, match, LiveApiClient.UpdateMatchRequest("accept")) }
        waitFor("the guest on air, on the match's topic") { broadcaster(live)?.view != null && live.liveViewModel.pendingTopic == "lives/$id/$match/owner" }
        val song = stubserver.db.songs.values.first { it.title == "さくら通り" }.id
        runBlocking { owner.startSing(id, LiveApiClient.StartSingRequest(song)) }
        val guest = live.broadcasterViewModel
        waitFor("the owner's song on the guest's screen") { (guest.currentSong.value as jp.co.oblato.fenleno.data.entity.response.LyricsSong?)?.id == song }
        live.liveViewModel.publishEvent("lives/$id/$match/owner", jp.co.oblato.fenleno.live.event.StartPlaybackEvent(guest.ntpClock.currentTimeMillis(), 0))
        waitFor("the song playing") { guest.playbackState.value == app.live.broadcaster.PlaybackState.PLAYING }
        live.liveViewModel.publishEvent("lives/$id/$match/owner", jp.co.oblato.fenleno.live.event.PausePlaybackEvent())
        live.liveViewModel.publishEvent("lives/$id", jp.co.oblato.fenleno.live.event.AudienceLyricsPauseEvent(0))
        // Both arrive before the guest's main thread runs again.
        Thread.sleep(1000)
        waitFor("the song paused") { guest.playbackState.value == app.live.broadcaster.PlaybackState.PAUSE }
    }

    /**
     * G4: a viewer sees the match that the owner accepts (through the backend) start: the guest's view is laid out beside
     * the owner's and the guest's small Follow shows.
     */
    @Test
    fun seeAMatchStart() {
        val id = liveOnAir("mio@example.com", "password3", "コラボ観戦", allowMatch = 2)
        loginConnected("ren@example.com", "password2")
        val live = watch(id)
        hearAoiJoin(live, id)
        val match = runBlocking { asUser("aoi@example.com", "password1", LiveApiClient::class.java).createMatch(id, LiveApiClient.CreateMatchRequest(false, 8u)) }
        // The request reaches the viewer too, before the owner has answered it.
        waitFor("the request") { live.liveViewModel.matchDetail.value?.id == match.id }
        runBlocking { asUser("mio@example.com", "password3", LiveApiClient::class.java).updateMatch(id, match.id, LiveApiClient.UpdateMatchRequest("accept")) }
        waitFor("the started match") { live.liveViewModel.matchDetail.value?.isStarted == true && live.findViewById<View>(R.id.mini_follow_button).isShown
            && live.surfaceHolders.any { it.surfaceId == 8 && it.surfaceView.parent === live.binding.surfaceContainer } }
        // The start shows the match's description, not the gift menu's confirmation; the guest's row names aoi beside its
        // Follow, and a touch on the name opens aoi's mini profile.
        closeTheDescription(live)
        assertEquals(null, navHost(live).childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentByTag(app.gift.GiftConfirmationDialogFragment::class.java.name))
        val name = live.findViewById<TextView>(R.id.guest_name)
        assertEquals("あおい", name.text.toString())
        name.press()
        waitFor("aoi's mini profile") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.texts()?.contains("あおい") == true }
    }

    /**
     * G4: a viewer's share icon (back once aoi's request is declined) opens the live's share menu, the ranking shows aoi, the
     * live's gift sender, and opens the senders' list; G5: a swipe left over the video turns tab_pager to its second page, Back
     * turns it back, and a swipe right turns pager to its first page, the video alone.
     */
    @Test
    fun openTheLivesMenusAndPages() {
        val id = liveOnAir("mio@example.com", "password3", "メニュー", allowMatch = 2)
        stubserver.db.lives[id]!!.senders[stubserver.db.users.values.first { it.screenName == "aoi" }.id] = 10
        loginConnected("ren@example.com", "password2")
        val live = watch(id)
        val audience = navHost(live).childFragmentManager.primaryNavigationFragment as AudienceFragment
        hearAoiJoin(live, id)
        val match = runBlocking { asUser("aoi@example.com", "password1", LiveApiClient::class.java).createMatch(id, LiveApiClient.CreateMatchRequest(false, 8u)) }
        waitFor("aoi's request") { live.liveViewModel.matchDetail.value?.id == match.id }
        runBlocking { asUser("mio@example.com", "password3", LiveApiClient::class.java).updateMatch(id, match.id, LiveApiClient.UpdateMatchRequest("reject")) }
        val binding = audience.binding!!
        waitFor("the share icon") { binding.shareIcon.isShown }
        binding.shareIcon.press()
        var menu: androidx.fragment.app.DialogFragment? = null
        waitFor("the live's menu") { (audience.childFragmentManager.findFragmentByTag("audience_dialog") as? app.menu.ComposeFragment).also { menu = it }?.isAdded == true }
        menu!!.dismiss()
        waitFor("aoi in the ranking") { binding.rankingView.binding.rankingFrame1.isShown }
        binding.rankingView.press()
        waitFor("the senders' list") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.texts()?.contains("あおい") == true }
        ShadowDialog.getLatestDialog().dismiss()
        // A pager turns its page as frames are drawn (computeScroll), until it comes to rest.
        fun turned(pager: androidx.viewpager.widget.ViewPager, page: Int) = pager.run { computeScroll(); currentItem == page && scrollX % width == 0 }
        binding.tabDivider.drag(0f, -binding.tabDivider.width * 0.8f)
        waitFor("the second tab") { turned(binding.tabPager, 1) }
        live.onBackPressedDispatcher.onBackPressed()
        waitFor("the first tab") { turned(binding.tabPager, 0) && !live.isFinishing }
        binding.tabDivider.drag(0f, binding.tabDivider.width * 0.8f)
        waitFor("the video alone") { turned(binding.pager, 0) && !live.liveViewModel.isSecondPage }
    }

    /**
     * G4: a viewer of a live whose broadcaster sings a song gets its lyrics view, holding the song, following the broadcaster's
     * progress (its topic's events). The backend stand-in's songs have no lyrics lines to show.
     */
    @Test
    fun followTheSongsLyrics() {
        val id = liveOnAir("mio@example.com", "password3", "歌います")
        val song = stubserver.db.songs.values.first { it.title == "さくら通り" }.id
        runBlocking { asUser("mio@example.com", "password3", LiveApiClient::class.java).updateLiveSongId(id, LiveApiClient.UpdateLiveSongIdRequest(song, false)) }
        loginConnected("ren@example.com", "password2")
        val live = watch(id)
        val audience = navHost(live).childFragmentManager.primaryNavigationFragment as AudienceFragment
        waitFor("the song's lyrics") { audience.audienceViewModel.pendingMatch.value != null }
        hearAoiJoin(live, id)
        val at = 30_000
        stubserver.Aws.publish("lives/$id", """{"event_type":"audience_lyrics_start","start_at":${audience.audienceViewModel.lyricsProgressTracker.currentTimeMillis()},"progress":$at}""")
        val lyrics = audience.binding!!.lyricsView
        waitFor("the song's lyrics, following its progress") { lyrics.isShown && lyrics.song?.id == song && lyrics.playbackProgress >= at }
    }

    /** Closes the description of a match, which a viewer sees once when a match starts or when it first asks for one. */
    private fun closeTheDescription(live: LiveActivity) {
        var ok: Button? = null
        waitFor("the match description") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && live.getString(R.string.dialog_title_match_description) in it.window!!.decorView.texts() }
            ?.findViewById<Button>(android.R.id.button1).also { ok = it } != null }
        ok!!.press()
    }

    /** G6/G7: only the asker hears that the owner declined its request: aoi's declined request shows ren nothing, ren's own the dialog once. */
    @Test
    fun hearARequestDeclined() {
        val (id, live) = watchToAsk("コラボ相談")
        val owner = asUser("mio@example.com", "password3", LiveApiClient::class.java)
        fun declined() = ShadowDialog.getShownDialogs().count { it.isShowing && live.getString(R.string.dialog_message_match_rejected) in it.window!!.decorView.texts() }
        val other = runBlocking { asUser("aoi@example.com", "password1", LiveApiClient::class.java).createMatch(id, LiveApiClient.CreateMatchRequest(false, 8u)) }
        waitFor("aoi's request") { live.liveViewModel.matchDetail.value?.id == other.id }
        runBlocking { owner.updateMatch(id, other.id, LiveApiClient.UpdateMatchRequest("reject")) }
        waitFor("aoi's request gone") { live.liveViewModel.matchDetail.value == null }
        assertEquals(0, declined())
        askForAMatch(live)
        waitFor("ren's request") { live.liveViewModel.matchDetail.value?.user?.username == "れん" }
        runBlocking { owner.updateMatch(id, live.liveViewModel.matchDetail.value!!.id, LiveApiClient.UpdateMatchRequest("reject")) }
        waitFor("the declined dialog") { declined() == 1 && live.liveViewModel.matchDetail.value == null }
    }

    /**
     * G7: a viewer who asks for a match while another's runs is refused by the backend, with its word; the started match
     * stays the live's on the viewer's screen and on the backend, which holds no new request.
     */
    @Test
    fun askDuringAStartedMatch() {
        val id = liveOnAir("mio@example.com", "password3", "コラボ中", allowMatch = 2)
        val match = acceptedMatch(id, "aoi@example.com", "password1")
        loginConnected("ren@example.com", "password2")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val live = watch(id)
        waitFor("the started match") { live.liveViewModel.matchDetail.value?.isStarted == true && live.findViewById<View>(R.id.mini_follow_button).isShown }
        closeTheDescription(live)
        hearAoiJoin(live, id)
        askForAMatch(live, described = true)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "コラボ中のため申請できません。" }
        assertEquals(match.id, live.liveViewModel.matchDetail.value?.id)
        assertTrue(live.liveViewModel.matchDetail.value!!.isStarted && live.findViewById<View>(R.id.mini_follow_button).isShown)
        assertEquals(listOf(match.id), stubserver.db.matches.values.filter { it.live == id }.map { it.id })
    }

    /** G10: a viewer watching a live sees its ended summary, with its counts (ren's and aoi's views) and Share, as soon as its owner finishes it. */
    @Test
    fun seeTheLiveEndWhileWatching() {
        val id = liveOnAir("mio@example.com", "password3", "最後まで")
        loginConnected("ren@example.com", "password2")
        val live = watch(id)
        hearAoiJoin(live, id)
        runBlocking { asUser("mio@example.com", "password3", LiveApiClient::class.java).updateLive(id, LiveApiClient.UpdateLiveRequest(status = "finish")) }
        waitFor("the ended summary") { navHost(live).childFragmentManager.primaryNavigationFragment is DalnoBexFragment
            && live.window.decorView.texts().containsAll(listOf("みお", live.getString(R.string.viewer_count), "2", live.getString(R.string.share))) }
    }

    /**
     * Puts mio's live [title], which takes matches, on air and opens it as ren, who may use the camera and microphone,
     * once its channel is joined and its topic heard; returns the live's id and screen.
     */
    private fun watchToAsk(title: String): Pair<Int, LiveActivity> {
        val id = liveOnAir("mio@example.com", "password3", title, allowMatch = 2)
        loginConnected("ren@example.com", "password2")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val live = watch(id)
        waitFor("the joined channel") { live.liveViewModel.isJoined }
        hearAoiJoin(live, id)
        return id to live
    }

    /** Asks for a match on [live] by touches: the match icon, the description's OK (unless [described] before) and the request dialog's button. */
    private fun askForAMatch(live: LiveActivity, described: Boolean = false) {
        live.findViewById<View>(R.id.match_icon).press()
        if (!described) closeTheDescription(live)
        var request: View? = null
        waitFor("the request dialog") { navHost(live).childFragmentManager.fragments.firstOrNull { it is RequestMatchDialog && it.view != null }
            ?.requireView()?.findViewById<View>(R.id.request_button).also { request = it } != null }
        request!!.press()
    }

    /** The user [email] asks for a match (uid 8) on mio's live [id], and mio accepts it: the match starts. */
    private fun acceptedMatch(id: Int, email: String, password: String) = runBlocking {
        val match = asUser(email, password, LiveApiClient::class.java).createMatch(id, LiveApiClient.CreateMatchRequest(false, 8u))
        asUser("mio@example.com", "password3", LiveApiClient::class.java).updateMatch(id, match.id, LiveApiClient.UpdateMatchRequest("accept"))
        match
    }

    /** Starts a live on the backend as another user and puts it on air. */
    private fun liveOnAir(email: String, password: String, title: String, allowMatch: Int = 0, finish: String? = null): Int = runBlocking {
        val lives = asUser(email, password, LiveApiClient::class.java)
        val id = lives.startLive(LiveApiClient.StartLiveRequest(title, "", 1, 1, 1, false, allowMatch)).id
        lives.updateLive(id, LiveApiClient.UpdateLiveRequest(status = "start"))
        finish?.let { lives.updateLive(id, LiveApiClient.UpdateLiveRequest(status = it)) }
        id
    }


}

