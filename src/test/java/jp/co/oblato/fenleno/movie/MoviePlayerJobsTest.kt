package jp.co.oblato.fenleno.movie

import jp.co.oblato.fenleno.asUser
import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.besideOf
import jp.co.oblato.fenleno.tap
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.tree
import android.app.Application
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppNavigator
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import jp.co.oblato.fenleno.data.entity.MovieOrigin
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.waitFor
import kotlinx.coroutines.runBlocking
import app.lyrics.LyricsLineView
import movie.ui.LiveMovieFragment
import movie.ui.MovieListFragment
import jp.co.oblato.fenleno.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.BackendServer

/** E: the full-screen movie player and what it opens, as "ren" through the app's own intents, against stubs/server. */
class MoviePlayerJobsTest : HostJob() {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val movieApi get() = component().movieApiClientProvider.get()

    /** Compose animations ask for the next frame in every frame: frames come only as the clock moves on. */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    }

    private var screen: org.robolectric.android.controller.ActivityController<MovieActivity>? = null

    /** Closes the player, so that its playback service ends its media session (a session id is unique in the process). */
    @After
    fun closePlayer() {
        screen?.apply { get().finish() }?.pause()?.stop()?.destroy()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        ShadowChoreographer.reset()
    }

    private fun ranking(): List<Movie> = runBlocking { movieApi.getMovies("ranking/movies").results }

    /** Logs in as "ren" and opens the ranking's movies in the player at movie [id] (else the first), as a movie list's tap does. */
    private fun player(id: Int? = null): MovieActivity {
        login("ren@example.com", "password2")
        val movies = ranking()
        val index = movies.indexOfFirst { it.id == id }.coerceAtLeast(0)
        val intent = AppNavigator(app, component().preferencesProvider.get()).movieListIntent(ArrayList(movies), index, null, MovieOrigin.HOME_MOVIES)
        val activity = Robolectric.buildActivity(MovieActivity::class.java, intent).also { screen = it }.setup().get()
        waitFor("movie ${movies[index].id}") { runCatching { activity.page().movieViewModel.playbackMovie.value?.id }.getOrNull() == movies[index].id }
        waitFor("the movie's overlay") { activity.page().binding!!.pager.isShown } // which holds the movie's controls
        return activity
    }


    /** The player page on screen. */
    private fun MovieActivity.page(): LiveMovieFragment =
        (supportFragmentManager.findFragmentByTag("movies") as MovieListFragment).childFragmentManager.fragments
            .filterIsInstance<LiveMovieFragment>().first { it.isResumed }

    /** The dialog that the player shows over itself. */
    private fun LiveMovieFragment.dialog(): DialogFragment? = childFragmentManager.findFragmentByTag("movie_dialog") as DialogFragment?

    /** The texts in [dialog]'s window. */
    private fun texts(dialog: DialogFragment): String = dialog.dialog!!.window!!.decorView.texts().joinToString("\n")

    /**
     * E1: after a swipe to the next movie, the playback service's player gets that movie's file and plays it: its time runs.
     * On the overlay's first page its song's lines show, the list moving on to the last line and the first one sung.
     */
    @Test
    fun swipeToNextMovie() {
        val activity = player()
        (activity.supportFragmentManager.findFragmentByTag("movies") as MovieListFragment).pager!!.setCurrentItem(1, false)
        val movie = runBlocking { movieApi.getPlaybackMovie(ranking()[1].id) }
        waitFor("the next movie's file") {
            runCatching { activity.page().playerController.mediaController?.currentMediaItem?.localConfiguration?.uri?.toString() }.getOrNull() == movie.urls.first().url
        }
        waitFor("the movie's time running") { activity.page().binding!!.playerControls.texts().let { "00:30" in it && "00:00" !in it } }
        activity.page().binding!!.pager.setCurrentItem(0, false) // a swipe to the overlay's first page
        val lyrics = activity.page().binding!!.lyricsContainerView
        fun lines() = lyrics.tree().filterIsInstance<LyricsLineView>().filter { it.isShown && it.width > 0 }
        waitFor("the song's lines following playback") { lyrics.currentBlockIndex == 2 && lines().any { it.revealedWidth > 0 } }
        assertEquals(movie.song.blocks.map { b -> b.characters.joinToString("") { it.value.trim() } }.take(lines().size),
            lines().map { l -> l.lyricsBlock!!.characters.joinToString("") { it.value } })
    }

    /** The comment list's lines. */
    private fun LiveMovieFragment.comments(): String = binding!!.commentList.tree().filterIsInstance<TextView>().joinToString("\n") { it.text }

    /** E2: a typed comment is posted with the send button and shows in the comment list. */
    @Test
    fun postComment() {
        val page = player(ranking().first { it.owner.username == "みお" }.id).page()
        // The player's controls stay on screen; once a movie plays, its time bar takes a touch in its bounds: the comment
        // row stands above them.
        val (row, controls) = listOf(page.binding!!.commentContainer, page.binding!!.playerControls).map { IntArray(2).apply(it::getLocationInWindow)[1] }
        assertTrue(row + page.binding!!.commentContainer.height <= controls)
        page.binding!!.commentEdit.press()
        page.binding!!.commentEdit.setText("サビが好きです")
        waitFor("the send button") { page.binding!!.imageView6.isEnabled } // the binding follows the text at the next frame
        page.binding!!.imageView6.press()
        waitFor("the posted comment") { "サビが好きです" in page.comments() }
    }

    /** I6: the line under the movie's tags shows its title and its song's artist; a tap on the artist's name opens the artist page. */
    @Test
    fun artistNameOpensArtistPage() {
        val page = player(ranking().first { it.owner.username == "みお" }.id).page()
        page.binding!!.pager.setCurrentItem(0, false) // a swipe to the overlay's first page
        waitFor("the song line") { page.binding!!.pager.texts().containsAll(listOf("初投稿です", "春野ひかり")) }
        page.binding!!.textView.press()
        waitFor("the artist page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(jp.co.oblato.fenleno.artistdetail.ArtistDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** E2: a comment with a reply shows the show-replies button; its tap shows the reply. */
    @Test
    fun showReplies() {
        val aoi = asUser("aoi@example.com", "password1", MovieApiClient::class.java)
        val movie = ranking().first { it.owner.username == "みお" }.id
        runBlocking { aoi.postReplyComment(aoi.postComments(movie, MovieApiClient.PostCommentRequest(0, "聴きました")).id, MovieApiClient.PostReplyCommentRequest("二番も")) }
        val page = player(movie).page()
        val label = app.getString(R.string.show_replies)
        waitFor("the show-replies button") { label in page.comments() }
        page.binding!!.commentList.tap(label)
        waitFor("the reply") { "二番も" in page.comments() }
    }

    /** E3: a double tap on the loaded movie cheers it. */
    @Test
    fun doubleTapCheers() {
        val page = player(ranking().first { it.owner.username == "みお" }.id).page()
        waitFor("the loaded movie's overlay") { page.binding!!.pager.isShown }
        val window = page.requireActivity().window.decorView
        val (x, y) = window.width / 4f to window.height / 3f
        val t = android.os.SystemClock.uptimeMillis()
        for ((down, at) in listOf(0L to 0L, 0L to 50L, 150L to 150L, 150L to 200L)) { // two taps: down and up each
            window.dispatchTouchEvent(MotionEvent.obtain(t + down, t + at, if (at == down) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP, x, y, 0))
        }
        waitFor("the cheer") { "いいねで応援！" in page.comments() }
    }

    /** Opens the gift menu on mio's movie in the player. */
    private fun giftMenu(): LiveMovieFragment {
        // The gift catalogue as the start-up work caches it: the host reports a network to WorkManager's callbacks.
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val up = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        for (c in listOf(12, 13, 14, 15, 16)) shadowOf(up).addCapability(c)
        val page = player(ranking().first { it.owner.username == "みお" }.id).page()
        page.binding!!.thumbnailImage.press()
        waitFor("the gift menu") {
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, up) }
            page.dialog()?.dialog?.isShowing == true && "花束" in texts(page.dialog()!!)
        }
        return page
    }

    /** E4: a tap on a gift in the gift menu sends it with the account's coins; it shows among the comments. */
    @Test
    fun sendGift() {
        val page = giftMenu()
        page.requireActivity().click("花束")
        waitFor("the gift") { "花束で応援！" in page.comments() }
    }

    /** E4: the gift menu shows the backend's balance; a gift that costs more asks to buy coins, and nothing is spent. */
    @Test
    fun giftWithTooFewCoins() {
        val ren = stubserver.db.users.values.first { it.email == "ren@example.com" }
        val coins = ren.freeCoins
        ren.freeCoins = 30
        try {
            val page = giftMenu()
            // The menu lists each gift once its effect is downloaded and cached, one after another.
            waitFor("the balance and the cake") { texts(page.dialog()!!).let { "30" in it && "ケーキ" in it } }
            page.requireActivity().click("ケーキ")
            val message = app.getString(R.string.error_not_enough_coin_amount)
            waitFor("the coins dialog") { page.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true && message in texts(it) } }
            assertEquals(30, ren.coins + ren.freeCoins)
        } finally {
            ren.freeCoins = coins
        }
    }

    /** E5: the sender ranking under the movie lists who sent gifts, most first. */
    @Test
    fun giftSenderRanking() {
        val aoi = asUser("aoi@example.com", "password1", MovieApiClient::class.java)
        val gift = runBlocking { component().siteApiClientProvider.get().getGifts(BackendServer.baseUrl() + "gifts").first() }
        val rens = ranking().first { it.owner.username == "れん" }.id
        runBlocking { aoi.postGift(rens, MovieApiClient.PostGiftRequest(0, gift.id)) }
        val page = player(rens).page()
        page.binding!!.giftSenderRankingView.press()
        waitFor("the ranking") { page.dialog()?.let { "あおい" in texts(it) } == true }
    }

    /**
     * E6: a tap on a commenter's name opens the mini-profile with their introduction and their following and follower
     * counts beside their labels (aoi follows ren; ren and mio follow aoi); its Profile button opens their profile.
     */
    @Test
    fun commenterMiniProfile() {
        val users = stubserver.db.users.values
        users.first { it.screenName == "mio" }.follows += users.first { it.screenName == "aoi" }.id
        val aoi = asUser("aoi@example.com", "password1", MovieApiClient::class.java)
        val movie = ranking().first { it.owner.username == "みお" }.id
        runBlocking { aoi.postComments(movie, MovieApiClient.PostCommentRequest(0, "聴きました")) }
        val page = player(movie).page()
        waitFor("the comment") { page.binding!!.commentList.tree().any { it is TextView && "聴きました" in it.text } }
        val line = page.binding!!.commentList.tree().first { it is TextView && "聴きました" in it.text } as TextView
        (line.text as Spanned).getSpans(0, line.text.length, ClickableSpan::class.java).first().onClick(line)
        waitFor("the mini-profile") { page.dialog()?.let { "毎週歌っています" in texts(it) } == true }
        val mini = page.dialog()!!.dialog!!.window!!.decorView
        waitFor("the counts beside their labels") { mini.besideOf(app.getString(R.string.profile_follows_label)) == "1"
            && mini.besideOf(app.getString(R.string.statistics_label_followers)) == "2" }
        mini.tap(app.getString(R.string.profile))
        assertEquals(ProfileActivity::class.java.name, shadowOf(page.requireActivity()).nextStartedActivity.component!!.className)
    }

    /** E7: the menu button opens the movie's actions; "add to playlist" opens the playlist picker for the movie. */
    @Test
    fun actionMenuAddsToPlaylist() {
        val page = player().page()
        page.binding!!.imageView4.press()
        waitFor("the menu") { page.dialog()?.dialog?.isShowing == true && app.getString(R.string.movie_menu_add_to_playlist) in texts(page.dialog()!!) }
        page.requireActivity().click(app.getString(R.string.movie_menu_add_to_playlist))
        val next = shadowOf(app).nextStartedActivity
        assertTrue(next.dataString, next.dataString!!.endsWith("playlists?movie_id=${page.movieViewModel.currentIndex}"))
    }

    /** E8: "other apps" in the menu hands the movie's share text to the system chooser. */
    @Test
    fun shareToOtherApps() {
        val page = player().page()
        page.binding!!.imageView4.press()
        waitFor("the menu") { page.dialog()?.dialog?.isShowing == true && app.getString(R.string.other_apps) in texts(page.dialog()!!) }
        page.requireActivity().click(app.getString(R.string.other_apps))
        val chooser = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val song = page.movieViewModel.playbackMovie.value!!.song.title
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), song in share.getStringExtra(Intent.EXTRA_TEXT)!!)
    }
}
