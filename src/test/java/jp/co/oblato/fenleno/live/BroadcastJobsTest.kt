package jp.co.oblato.fenleno.live

import jp.co.oblato.fenleno.answerPermissionAsk
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.tap
import app.lyrics.LyricsLineView
import jp.co.oblato.fenleno.asUser
import jp.co.oblato.fenleno.HostJob
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.search.ui.SearchBottomSheetFragment
import app.search.ui.SearchBottomSheetFragment2
import com.google.android.material.tabs.TabLayout
import app.binding4.MatchRequestedBinding
import app.binding4.MatchRequestedBinding2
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
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import android.Manifest
import android.view.View
import android.widget.Button
import app.agora.ServiceCommand
import app.binding2.MainNavigator
import dalnobex.LiveRole
import jp.co.oblato.fenleno.live.audience.requestmatch.RequestMatchDialog
import jp.co.oblato.fenleno.live.ended.DalnoBexFragment
import jp.co.oblato.fenleno.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import jp.co.oblato.fenleno.data.entity.LiveCategory
import jp.co.oblato.fenleno.data.entity.PublishType
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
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
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.clickableWith
import jp.co.oblato.fenleno.clickable
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.tree
import jp.co.oblato.fenleno.type
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.live.broadcaster.startlive.screens.StartLiveActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The broadcaster's jobs (G1, G2, G7, G8, G9) from the start-live screen on, against the backend stand-in
 * (a class of its own: after the viewers' screens of LiveJobsTest in one JVM, the start-live screen took no typed title).
 */
class BroadcastJobsTest : HostJob() {
    /**
     * G1: the start-live screen, opened as the search tab opens it, shows the granted camera through the
     * effects renderer and the live's settings; it starts a titled live with the settings chosen and opens
     * the broadcaster's screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun startLiveAsBroadcaster() {
        val live = broadcast("朝のライブ") { start ->
            background { component().accountApiClientProvider.get().updateVisualEffect(jp.co.oblato.fenleno.data.api.client.AccountApiClient.UpdateVisualEffectRequest(app.sing.BeautyLevel.BEAUTY_MAX.id)) }
            assertNotNull(start.renderer)
            // The granted camera's preview shows, not the audio-only view.
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(start.binding.cameraPreview.visibility, start.binding.audioOnlyView.visibility))
            for (choice in listOf(R.string.live_category_chat, R.string.allow_live_match_type_all_viewer, R.string.publish_type_all))
                start.window.decorView.tap(start.getString(choice))
        }
        assertTrue(live.liveViewModel.liveId.value!! > 0)
        assertEquals("朝のライブ", live.liveViewModel.title.value)
        // G2: the broadcaster's own camera shows in the live's video views, the host's camera open.
        waitFor("the camera in the video views") { live.cameraPreview?.parent === live.binding.surfaceContainer && live.liveViewModel.cameraId != null }
        // The account's beauty effect (stored as the sing screen's effects dialog stores it) loads into the effects the preview follows.
        waitFor("the account's beauty effect") { live.effectViewModel.selectedBeautyEffect.value == app.sing.BeautyLevel.BEAUTY_MAX }
        // The settings panel's flip icon turns to the other camera.
        val first = live.liveViewModel.cameraId
        live.findViewById<View>(R.id.img_flip_camera).press()
        waitFor("the other camera") { live.liveViewModel.cameraId.let { it != null && it != first } }
        // G5: a viewer's join and gift go out on the live's topic (once the screen hears it) and its effect reaches the broadcaster's screen.
        val id = live.liveViewModel.liveId.value!!
        hear(live) { !live.bgmSongs.isNullOrEmpty() }
        // The broadcaster's header reads the live's title and its viewer count, which the join has made 1; no Follow for oneself, no spinner.
        val header = broadcaster(live)!!.binding!!
        waitFor("the header") { header.titleText.text == "朝のライブ" && header.viewerCountText.text == "1" && header.viewerCountText.width > 0
            && listOf(header.followButton, header.followBadgeButton, header.statusLayout).none { it.isShown } }
        background { asUser("ren@example.com", "password2", LiveApiClient::class.java).postGift(id, LiveApiClient.PostGiftRequest(live.bgmSongs!!.first().id)) }
        // One of the effect view's players takes the gift's downloaded effect (the host has no GL surface for it to play on).
        waitFor("the gift's effect") { live.binding.giftEffectsView.tree().any { it is app.welvalio.GlVideoView && it.loaded && it.priority >= 0 } }
        assertFalse(live.isFinishing)
        val created = stubserver.db.lives[live.liveViewModel.liveId.value!!]!!
        assertEquals(listOf(LiveCategory.CHAT.value, AllowLiveMatchType.ALL_VIEWER.value, PublishType.ALL.value, false),
            listOf(created.category, created.allowMatch, created.publishType, created.audioOnly))
    }

    /** G1: with only the microphone (the camera refused), the start-live screen shows the audio-only view. */
    @Test
    fun startAnAudioOnlyLive() {
        login("mio@example.com", "password3")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val availability = runBlocking { component().liveApiClientProvider.get().getLiveAvailability() }
        val start = Robolectric.buildActivity(StartLiveActivity::class.java, Intent(app, StartLiveActivity::class.java)
            .putExtra("ARG_LIVE_AVAILABILITY", availability).putExtra("ARG_AUDIO_ONLY", true)).setup().get()
        // The user refuses the camera in the system's dialog.
        start.answerPermissionAsk()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // It asks for the camera once more; refused again, it asks no further.
        assertTrue(start.answerPermissionAsk())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(start.answerPermissionAsk())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(start.binding.cameraPreview.visibility, start.binding.audioOnlyView.visibility))
        // Its start button reads "Share Audio"; the live's screen shows the broadcaster's audio-only view.
        background { component().liveApiClientProvider.get().run { getBroadcastingLive().body()?.let { updateLive(it.id, LiveApiClient.UpdateLiveRequest(status = "finish")) } } }
        waitFor("the title typed", start) { start.type("声だけ"); "声だけ" in start.texts() }
        start.click("Share Audio")
        var next: Intent? = null
        // It asks for the permissions again: the user answers as before (the camera refused).
        waitFor("the live screen", start) {
            start.answerPermissionAsk()
            shadowOf(start).nextStartedActivity?.takeIf { it.component?.className == LiveActivity::class.java.name }?.also { next = it } != null }
        val live = openAsBroadcaster(next!!)
        waitFor("the audio-only view") { live.binding.surfaceContainer.tree().any { it is jp.co.oblato.fenleno.core.ui.common.AudioOnlyView && it.isShown } }
    }

    /**
     * A request from [email]'s account to the broadcaster's [live], answered with its dialog's button that shows [label]
     * once enabled; the dialog shows the requester's [name] at its width, above the answers. The request's id.
     */
    private fun answerRequest(live: LiveActivity, email: String, password: String, name: String, label: Int): Int {
        val match = background { asUser(email, password, LiveApiClient::class.java).createMatch(live.liveViewModel.liveId.value!!, LiveApiClient.CreateMatchRequest(false, 8u)) }
        var dialog: MatchRequestState? = null
        var button: View? = null
        waitFor("the request") {
            dialog = broadcaster(live)!!.childFragmentManager.fragments.firstOrNull { it is MatchRequestState && it.view != null && it.matchRequestedViewModel.match.id == match.id } as MatchRequestState?
            button = dialog?.requireView()?.let { runCatching { it.clickableWith(live.getString(label)) }.getOrNull() }?.takeIf { it.isEnabled }
            button != null
        }
        assertTrue(dialog!!.requireView().tree().any { it is TextView && it.isShown && it.width > 0 && name in it.text })
        button!!.press()
        return match.id
    }

    /**
     * Starts a live titled [title] as mio on the start-live screen (with the settings that [choose] picks there, by default
     * open to all viewers) and opens the live screen it hands on, up to the broadcaster's screen.
     */
    private fun broadcast(title: String, choose: (StartLiveActivity) -> Unit = { it.window.decorView.tap(it.getString(R.string.publish_type_all)) }): LiveActivity {
        login("mio@example.com", "password3")
        // A broadcaster with no live of theirs left on air or paused.
        background { component().liveApiClientProvider.get().run {
            getBroadcastingLive().body()?.let { updateLive(it.id, LiveApiClient.UpdateLiveRequest(status = "finish")) } } }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val availability = runBlocking { component().liveApiClientProvider.get().getLiveAvailability() }
        val intent = Intent(app, StartLiveActivity::class.java)
            .putExtra("ARG_LIVE_AVAILABILITY", availability).putExtra("ARG_AUDIO_ONLY", false)
        val start = Robolectric.buildActivity(StartLiveActivity::class.java, intent).setup().get()
        waitFor("the title typed", start) { start.type(title); title in start.texts() }
        choose(start)
        val go = start.getString(R.string.start_live)
        // The backend holds the request while the test holds it: "Go live" is off while the live is being published.
        synchronized(stubserver.BackendServer) {
            start.click(go)
            assertTrue(SemanticsProperties.Disabled in start.clickable(go).config)
        }
        var next: Intent? = null
        waitFor("the live screen", start) { shadowOf(start).nextStartedActivity?.also { next = it } != null }
        assertEquals(LiveActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getParcelableExtra<LiveSession>("EXTRA_LIVE_SESSION")!!.id > 0)
        val live = openAsBroadcaster(next!!)
        // The RTC engine's stand-in joins the live's channel, and the live goes on air.
        waitFor("the joined channel") { live.liveViewModel.isJoined }
        waitFor("the live on air") { live.broadcasterViewModel.loadState.value == LoadState.SUCCESS }
        return live
    }

    /** The broadcaster lets all viewers ask for a match on [live], and hears its topic; returns the live's id. */
    private fun takeMatches(live: LiveActivity): Int {
        val id = live.liveViewModel.liveId.value!!
        background { component().liveApiClientProvider.get().updateLive(id, LiveApiClient.UpdateLiveRequest(allowLiveMatchType = 2)) }
        hear(live)
        return id
    }

    /**
     * Waits until the broadcaster's screen hears the live's topic, where the backend publishes what the live's routes
     * take: the host reports its network, and ren's join goes out again every 40 tries until it comes through the broker
     * (and until [also] holds).
     */
    private fun hear(live: LiveActivity, also: () -> Boolean = { true }) {
        val id = live.liveViewModel.liveId.value!!
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val up = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also { n -> listOf(12, 13, 14, 15, 16).forEach { shadowOf(n).addCapability(it) } }
        var tries = 0
        waitFor("the live's topic", tries = 800) {
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, up) }
            if (tries++ % 40 == 0) runCatching { background { asUser("ren@example.com", "password2", LiveApiClient::class.java).joinLive(id) } }
            live.liveViewModel.participants.value!!.any { it.message == "れんさんが来ました" } && also()
        }
    }

    /**
     * G2: the broadcaster ends the live with the back key and confirms: the live ends on the backend and its summary shows.
     * A viewer's match request that the viewer cancelled first leaves the live with no match to finish instead.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun endALive() {
        val live = broadcast("夕方のライブ")
        val id = takeMatches(live)
        val viewer = asUser("ren@example.com", "password2", LiveApiClient::class.java)
        val match = background { viewer.createMatch(id, LiveApiClient.CreateMatchRequest(false, 8u)) }
        waitFor("the request") { live.liveViewModel.matchDetail.value != null }
        background { viewer.updateMatch(id, match.id, LiveApiClient.UpdateMatchRequest("cancel")) }
        waitFor("the cancelled match gone") { live.liveViewModel.matchDetail.value == null }
        live.onBackPressedDispatcher.onBackPressed()
        waitFor("the question to end") { ShadowDialog.getLatestDialog()?.isShowing == true }
        var device: camera.CameraSource? = null
        waitFor("the camera open") { live.cameraPreview?.let { org.robolectric.util.ReflectionHelpers.getField<camera.CameraController2>(it.videoSource, "camera").source }.also { device = it }?.isOpen == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).press()
        waitFor("the ended screen") { navHost(live).childFragmentManager.primaryNavigationFragment is DalnoBexFragment }
        assertEquals(null, background { component().liveApiClientProvider.get().getBroadcastingLive() }.body())
        // The live's end has released the camera: closed, its preview gone.
        waitFor("the camera closed") { !device!!.isOpen && live.cameraPreview == null }
    }

    /**
     * G9: the events that reached the live through the backend (a viewer's join, comment and cheer, another's follow of the
     * broadcaster) are listed in the live's event log, opened from its summary.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun seeTheLiveEventLog() {
        val live = broadcast("にぎやかなライブ")
        hear(live)
        val id = live.liveViewModel.liveId.value!!
        background { asUser("ren@example.com", "password2", LiveApiClient::class.java).run {
            postComment(id, LiveApiClient.PostCommentRequest("がんばって")); postCheer(id, LiveApiClient.PostCheerRequest(3)) } }
        background { asUser("aoi@example.com", "password1", jp.co.oblato.fenleno.data.api.client.UserApiClient::class.java)
            .follow(live.liveViewModel.currentUserId!!, jp.co.oblato.fenleno.data.api.client.UserApiClient.FollowRequest("ファンです")) }
        waitFor("the comment, the cheer and the follow") { live.liveViewModel.participants.value!!.map { it.message to it.user?.username }
            .containsAll(listOf("がんばって" to "れん", "れんさんが応援しました" to "れん", "あおいさんがフォローしました" to "あおい")) }
        live.onBackPressedDispatcher.onBackPressed()
        waitFor("the question to end") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).press()
        val label = live.getString(R.string.view_live_events)
        waitFor("the summary's event button") { label in live.window.decorView.texts() }
        live.window.decorView.tap(label)
        var log: LiveEventsDialogFragment? = null
        waitFor("the event log") {
            (navHost(live).childFragmentManager.fragments.firstOrNull { it is LiveEventsDialogFragment && it.view != null } as LiveEventsDialogFragment?)
                ?.also { log = it } != null
        }
        waitFor("the events in the log") { log!!.requireView().texts().let { t ->
            listOf("れんさんが来ました", "がんばって", "れんさんが応援しました", "あおいさんがフォローしました").all { e -> t.any { e in it } } } }
        // The log covers the summary: the screen's whole height, opaque.
        assertEquals(live.window.decorView.height, log!!.requireView().height)
        assertEquals(android.graphics.PixelFormat.OPAQUE, log!!.requireView().background?.opacity)
    }

    /** G8: the broadcaster allows matches from all viewers: a viewer who is not certified may then ask for one. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun chooseAllowedMatchTypes() {
        val live = broadcast("コラボ募集中")
        val id = live.liveViewModel.liveId.value!!
        val viewer = asUser("ren@example.com", "password2", LiveApiClient::class.java)
        fun request() = runCatching { background { viewer.createMatch(id, LiveApiClient.CreateMatchRequest(false, 8u)) } }
        assertTrue(request().isFailure)
        broadcaster(live)!!.requireView().findViewById<Button>(R.id.secondary_button).press()
        var dialog: AllowLiveMatchTypesDialog? = null
        waitFor("the match types") {
            (broadcaster(live)!!.childFragmentManager.fragments.firstOrNull { it is AllowLiveMatchTypesDialog && it.view != null } as AllowLiveMatchTypesDialog?)
                ?.also { dialog = it } != null && live.getString(R.string.allow_live_match_type_all_viewer) in dialog!!.requireView().texts()
        }
        live.click(live.getString(R.string.allow_live_match_type_all_viewer))
        waitFor("the live's new match type") { live.liveViewModel.errorMessage.value == AllowLiveMatchType.ALL_VIEWER }
        assertTrue(request().isSuccess)
    }

    /**
     * G7: viewers' match requests reach the broadcaster through the backend, whose dialog shows the requester; a touch declines
     * the first and accepts the next: the match starts on the backend and on screen, with the guest's Follow and row in the
     * header and the guest's view beside the broadcaster's camera.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun answerMatchRequests() {
        val live = broadcast("コラボ受付")
        val id = takeMatches(live)
        val declined = answerRequest(live, "aoi@example.com", "password1", "あおい", R.string.action_reject_short)
        waitFor("the declined request") { stubserver.db.matches[declined]!!.status == 2 }
        val accepted = answerRequest(live, "ren@example.com", "password2", "れん", R.string.action_approve_short)
        waitFor("the match on the backend") {
            background { component().liveApiClientProvider.get().joinLive(id) }.body()?.liveMatch?.id == accepted
        }
        val header = broadcaster(live)!!.binding!!
        waitFor("the started match on screen") { live.liveViewModel.matchDetail.value?.isStarted == true && header.followBadgeButton.isShown
            && header.guestNameText.isShown && header.guestNameText.text == "れん" && header.guestAvatarImage.isShown
            && listOf(header.badgeImage, header.guestStatusText, header.guestMuteImage).none { it.isShown }
            && live.surfaceHolders.any { it.surfaceId == 8 && it.surfaceView.parent === live.binding.surfaceContainer } }
    }

    /** G2/G4: the header's share icon shows again after a match that the broadcaster finishes and after a declined request, and opens the owner's menu by a touch. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun shareAfterAMatch() {
        val live = broadcast("コラボのあと")
        val id = takeMatches(live)
        // The owner's menu is Compose: frames come at the display's pace.
        ShadowChoreographer.setPaused(true)
        fun shareMenu() {
            val share = broadcaster(live)!!.binding!!.shareImage
            waitFor("the match over and the share icon") { live.liveViewModel.matchDetail.value == null && share.isShown }
            share.press()
            var menu: androidx.fragment.app.DialogFragment? = null
            waitFor("the owner's menu") { (broadcaster(live)!!.childFragmentManager.fragments.firstOrNull { it is app.menu.ComposeFragment } as androidx.fragment.app.DialogFragment?).also { menu = it }?.isAdded == true }
            menu!!.dismiss()
            waitFor("the menu closed") { !menu!!.isAdded }
        }
        answerRequest(live, "ren@example.com", "password2", "れん", R.string.action_approve_short)
        waitFor("the started match") { live.liveViewModel.matchDetail.value?.isStarted == true }
        live.onBackPressedDispatcher.onBackPressed()
        waitFor("the question to finish the match") { ShadowDialog.getLatestDialog()?.isShowing == true
            && live.getString(R.string.dialog_title_finish_match) in ShadowDialog.getLatestDialog().window!!.decorView.texts() }
        ShadowDialog.getLatestDialog().findViewById<Button>(android.R.id.button1).press()
        shareMenu()
        answerRequest(live, "aoi@example.com", "password1", "あおい", R.string.action_reject_short)
        shareMenu()
    }

    /** G2 (BGM): with music on in the settings panel, the broadcaster picks a BGM song: it downloads and plays in the live. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun playBackgroundMusic() {
        val live = broadcast("BGMつき")
        val panel = live.binding.layoutLiveSetting!!
        waitFor("the settings panel") { panel.root.isShown }
        panel.enableSwitch.press()
        waitFor("the background music") { panel.list.texts().any { "夜明けのうた" in it } }
        // Each title reads light on the dark live screen.
        assertTrue(panel.list.tree().filterIsInstance<TextView>().all { android.graphics.Color.luminance(it.currentTextColor) > 0.5f })
        panel.list.tap("夜明けのうた")
        val index = live.bgmAdapter!!.songs.indexOfFirst { it.title == "夜明けのうた" }
        waitFor("the music playing") { live.bgmAdapter!!.pendingIndex == index && live.broadcasterViewModel.bgmPlaying }
        // With the list showing, "Songs" stays uncovered: a touch on it opens the song picker, which the back key closes.
        assertTrue(panel.list.isShown)
        val sheet = openPicker(live).requireParentFragment() as androidx.fragment.app.DialogFragment
        sheet.requireDialog().onBackPressed()
        waitFor("the picker closed") { !sheet.isAdded }
    }

    /**
     * G2 (set list): the broadcaster picks a song in the song picker: its guides load and, after the countdown, it is sung on
     * the live's set list; a song picked while another plays starts the same way.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun singASongOnTheSetList() {
        val live = broadcast("歌枠")
        val play = broadcaster(live)!!.requireView().findViewById<View>(R.id.play_image)
        // Play counts down; after it, the mixer's frames start the song.
        fun sing(title: String) {
            val picker = openPicker(live)
            waitFor("the songs") { picker.requireView().texts().any { title in it } }
            picker.requireView().tap(title)
            waitFor("the song's lyrics on screen") { live.broadcasterViewModel.isStarted.value?.title == title && play.isShown }
            play.press()
            waitFor("the song playing") { live.broadcasterViewModel.playbackState.value == app.live.broadcaster.PlaybackState.PLAYING }
        }
        sing("夜明けのうた")
        sing("さくら通り")
        waitFor("the song on the live's set list") {
            background { component().liveApiClientProvider.get().getSetlists(live.liveViewModel.liveId.value!!) }.results.any { it.title == "さくら通り" }
        }
        // Its lines and its guide move with the song.
        val screen = broadcaster(live)!!.binding!!
        fun lines() = screen.lyricsContainerView.tree().filterIsInstance<LyricsLineView>().filter { it.isShown && it.lyricsBlock != null }
        waitFor("the lines and guide moving") { screen.songGuideView.guideBlocks.isNotEmpty() && screen.songGuideView.playbackProgress > 0 && lines().any { it.revealedWidth > 0 } }
    }

    /**
     * G4: a viewer who watches (here on the broadcaster's own device) before the broadcaster picks a song by touch gets that
     * song in its lyrics view, and follows the broadcaster's play and pause, as the live's topic carries them; G7: the play
     * and the pause go out to the match's guest on the match's owner topic.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun viewersAndTheGuestFollowThePickedSong() {
        val live = broadcast("聴いてね")
        val id = takeMatches(live)
        val match = answerRequest(live, "ren@example.com", "password2", "れん", R.string.action_approve_short)
        // What the match's guest hears (its topic at the broker): the owner's events of the match.
        val heard = java.util.concurrent.CopyOnWriteArrayList<String>()
        component().playlistProvider.get().mqttManager!!.subscribeToTopic("lives/$id/$match/owner", com.amazonaws.mobileconnectors.iot.AWSIotMqttQos.QOS1) { _, data -> heard += data.decodeToString() }
        val screen = bound { Robolectric.buildActivity(LiveActivity::class.java,
            AppHelper.createLiveIntent(RuntimeEnvironment.getApplication(), id, null, null, null, null)).setup() }
        val viewer = screen.get()
        val audience = navHost(viewer).childFragmentManager.primaryNavigationFragment as jp.co.oblato.fenleno.live.audience.AudienceFragment
        waitFor("the viewer's topic") { viewer.liveViewModel.loadState.value == LoadState.SUCCESS && audience.audienceViewModel.liveDetail.value != null }
        val picker = openPicker(live)
        waitFor("the songs") { picker.requireView().texts().any { "さくら通り" in it } }
        picker.requireView().tap("さくら通り")
        val song = stubserver.db.songs.values.first { it.title == "さくら通り" }.id
        val lyrics = audience.binding!!.lyricsView
        waitFor("the song in the viewer's lyrics view") { lyrics.song?.id == song }
        val controls = broadcaster(live)!!.requireView()
        // The song's own tempo comes as its settings load; a press before it would have it replace the start in the lyrics' event.
        waitFor("the play button") { controls.findViewById<View>(R.id.play_image).isShown && broadcaster(live)!!.audioSettingsViewModel.saveEvent.value != null }
        controls.findViewById<View>(R.id.play_image).press()
        waitFor("the viewer following the song") { audience.audienceViewModel.playbackState.value == app.live.broadcaster.PlaybackState.PLAYING && lyrics.playbackProgress > 0
            && heard.any { "start_playback" in it } }
        waitFor("the pause button") { controls.findViewById<View>(R.id.pause_image).isShown }
        controls.findViewById<View>(R.id.pause_image).press()
        waitFor("the viewer's song paused") { audience.audienceViewModel.playbackState.value == app.live.broadcaster.PlaybackState.PAUSE
            && heard.any { "pause_playback" in it } }
        // The viewer leaves: its screen's model leaves the device's pub/sub connector, and nothing of it reconnects after the test.
        screen.pause().stop().destroy()
    }

    /** I5: the song picker's movies tab lists the broadcaster's private uploads; the picked one is handed to the live. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun pickAMovieForTheLive() {
        val live = broadcast("動画で歌う")
        // The picker lists the broadcaster's private uploads: mio keeps her movie for lives.
        background { component().run {
            val movie = accountApiClientProvider.get().getUploadedMovies(null).results.first { it.title == "初投稿です" }
            movieApiClientProvider.get().updateMovie(movie.id, MovieApiClient.UpdateMovieRequest(publish = false)) } }
        val picker = openPicker(live)
        picker.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        waitFor("the broadcaster's movies") { picker.requireView().texts().any { "初投稿です" in it } }
        val sheet = picker.requireParentFragment()
        live.click("初投稿です")
        // The picker closes; the movie downloads, its sound is split off, and it is prepared for the live: its texture and player.
        waitFor("the picker closed with the movie") { !sheet.isAdded && live.broadcasterViewModel.seekJob != null }
        waitFor("the movie prepared") { live.liveViewModel.movieState.value != null && live.liveViewModel.playbackController != null }
        // While a match runs, a pick is refused with the toast.
        val id = takeMatches(live)
        background { asUser("ren@example.com", "password2", LiveApiClient::class.java).createMatch(id, LiveApiClient.CreateMatchRequest(false, 8u)) }
        var request: View? = null
        waitFor("the request") { broadcaster(live)!!.childFragmentManager.fragments.firstOrNull { it is MatchRequestState && it.view != null }
            ?.requireView()?.let { runCatching { it.clickableWith(live.getString(R.string.action_approve_short)) }.getOrNull() }?.takeIf { it.isEnabled }.also { request = it } != null }
        request!!.press()
        waitFor("the match") { background { component().liveApiClientProvider.get().joinLive(id) }.body()?.liveMatch != null }
        val again = openPicker(live).apply { requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select() }
        waitFor("the movies again") { again.requireView().texts().any { "初投稿です" in it } }
        live.click("初投稿です")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == live.getString(R.string.error_live_with_movie) }
    }

    /** Taps the broadcaster's song button: the song picker opens over the live. */
    private fun openPicker(live: LiveActivity): Fragment {
        // Its movies tab is Compose: frames come at the display's pace.
        ShadowChoreographer.setPaused(true)
        broadcaster(live)!!.requireView().findViewById<Button>(R.id.primary_button).press()
        var picker: Fragment? = null
        waitFor("the song picker") {
            (broadcaster(live)!!.childFragmentManager.fragments.firstOrNull { it is SearchBottomSheetFragment2 } as Fragment?)
                ?.childFragmentManager?.fragments?.firstOrNull { it is SearchBottomSheetFragment && it.view != null }?.also { picker = it } != null
        }
        return picker!!
    }
}

internal fun navHost(live: LiveActivity) = live.supportFragmentManager.findFragmentById(R.id.nav_host)!!

internal fun broadcaster(live: LiveActivity) = navHost(live).childFragmentManager.primaryNavigationFragment as? BroadcasterFragment

/**
 * Opens the live screen of [intent] as its broadcaster (the mixer is the host's stand-in for its native library).
 * The screen resumes once the broadcaster's stored audio settings have loaded, as they have on a device by then.
 */
internal fun openAsBroadcaster(intent: Intent): LiveActivity {
    // The pub/sub service can't be had here: its connector counts as connected, so subscribing to the live's topic succeeds.
    component().playlistProvider.get().loadState = LoadState.SUCCESS
    val screen = bound { Robolectric.buildActivity(LiveActivity::class.java, intent).create().start() }
    val live = screen.get()
    waitFor("the broadcaster's audio settings") { broadcaster(live)?.audioSettingsViewModel?.errorState?.value != null }
    screen.postCreate(null).resume().visible()
    waitFor("the broadcaster's screen") { broadcaster(live)?.view != null }
    return live
}

/** Opens a live screen with [open]; as Android does, binding the live service hands the screen its binder. */
internal fun <T> bound(open: () -> T): T {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(AgoraService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AgoraService::class.java),
        service.onBind(Intent(app, AgoraService::class.java)))
    return open()
}
