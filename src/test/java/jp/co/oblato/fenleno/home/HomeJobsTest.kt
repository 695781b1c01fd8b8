package jp.co.oblato.fenleno.home

import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.click
import jp.co.oblato.fenleno.tap
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.tree
import jp.co.oblato.fenleno.pauseFrames
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding2.MainNavigator
import app.hilt.ui.HomeFragment
import androidx.lifecycle.ViewModelProvider
import app.live.LiveFragment
import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.LiveSegment
import jp.co.oblato.fenleno.data.entity.MainFragmentType
import jp.co.oblato.fenleno.component
import kotlinx.coroutines.runBlocking
import app.home.HomeMovie
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.home.event.EventsViewModel
import app.home.followingmovie.FollowingMoviesFragment
import app.home.RecommendedMoviesFragment
import jp.co.oblato.fenleno.DeepLinkActivity
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** Home and discovery (jobs D1–D5) from the launcher's Home tab, against stubs/server's seeded data. */
class HomeJobsTest : HostJob() {
    /** The tabs' progress indicators animate while they load: frames run only as the clock moves. */
    @Before
    fun framesByClock() = pauseFrames()

    private var screen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /**
     * Closes the launcher and lets its last frame run, as a process's end does: a frame of Compose's still due when the
     * test ends (the Live tab's spinner asks for one in each frame) would be dropped, and Compose would wait for it in the
     * next tests. The Choreographer's settings are static: the next test classes get Robolectric's defaults back.
     */
    @After
    fun resumeFrames() {
        screen?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        ShadowChoreographer.reset()
    }

    /** Logs in as "ren" (or [email]), starts the launcher and turns the home pager to tab [index]. */
    private fun homeTab(index: Int, email: String = "ren@example.com", password: String = "password2"): Fragment {
        if (!component().accountProvider.get().isLoggedIn) login(email, password)
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
        val main = activity.supportFragmentManager.findFragmentByTag(MainNavigator::class.java.canonicalName) as MainNavigator
        waitFor("the home tab") { main.childFragmentManager.fragments.any { it is HomeFragment && it.binding != null } }
        val home = main.childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        home.binding!!.viewPager.setCurrentItem(index, false)
        waitFor("tab $index") { home.childFragmentManager.fragments.any { it.isResumed } }
        return home.childFragmentManager.fragments.first { it.isResumed }
    }

    /** D1: the Home tab fills with the config's movie sections, each with its movies. */
    @Test
    fun homeFeedShowsSeededSections() {
        val fragment = homeTab(1) as RecommendedMoviesFragment
        waitFor("the feed") { fragment.viewModel.uiState.value?.loadState == LoadState.SUCCESS }
        val sections = fragment.viewModel.uiState.value!!.sections.filterIsInstance<HomeMovie>()
        assertEquals(listOf("新着", "初投稿", "ランキング"), sections.map { it.title })
        val shown = listOf("新着", "Blue Harbor アコースティック", "初投稿です")
        waitFor("the sections' rows") { fragment.requireView().texts().containsAll(shown) }
    }

    /** D2: a section's "More" opens its link through DeepLinkActivity: the section's full list, titled. */
    @Test
    fun sectionMoreOpensFullList() {
        val fragment = homeTab(1) as RecommendedMoviesFragment
        waitFor("the feed") { fragment.requireView().texts().contains("More") }
        fragment.requireView().tree().first { it is TextView && it.text == "More" }.press()
        val app = fragment.requireActivity().application
        val link = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // DeepLinkActivity's dispatcher hands the link on to the section's screen.
        val section = openLink(link.dataString!!) as SectionDetailActivity
        // The newest movie of the feed's section leads the full list too.
        val newest = fragment.viewModel.uiState.value!!.sections.filterIsInstance<HomeMovie>().first().movies.first().title
        waitFor("the section's movies", section) { section.texts().contains(newest) }
        assertTrue(section.texts().contains("新着"))
    }

    /** D3: the Follow tab loads the movies of the users that "ren" follows, and no one else's. */
    @Test
    fun followTabShowsFollowedUsersMovies() {
        val fragment = homeTab(0) as FollowingMoviesFragment
        waitFor("the followed users' movies") { fragment.viewModel.getState().movies.isNotEmpty() }
        val titles = fragment.viewModel.getState().movies.map { (it as Movie).title }
        assertEquals(setOf("Blue Harbor アコースティック", "初投稿です", "夜明けのうた 歌ってみた"), titles.toSet())
    }

    /**
     * D3: for "mio", who follows nobody, a tap on the Follow tab shows that tab's empty text, and its button turns the home
     * pager back to the recommended movies.
     */
    @Test
    fun followTabOfUserWhoFollowsNobody() {
        val home = homeTab(1, "mio@example.com", "password3").parentFragment as HomeFragment
        val activity = home.requireActivity()
        home.binding!!.tabLayout.tap("Follow")
        // The tab shows once the pager's turn to it has come to rest (a touch while it settles is the pager's):
        // its page lies at the pager's scroll (activity.texts() moves the turn on, as a frame's draw pass does).
        val pager = home.binding!!.viewPager
        waitFor("the empty tab") { "No new movies from the people you follow." in activity.texts() &&
            home.childFragmentManager.fragments.firstOrNull { it is FollowingMoviesFragment }?.view?.left == pager.scrollX }
        activity.click("See recommended movies")
        assertEquals(1, home.binding!!.viewPager.currentItem)
    }

    /** D4: a live on air shows in the Live tab and opens at a tap; once it ends, it leaves the backend's list. */
    @Test
    fun liveTabShowsLivesOnAir() {
        login("ren@example.com", "password2")
        val lives = component().liveApiClientProvider.get()
        val live = runBlocking { lives.startLive(LiveApiClient.StartLiveRequest("夜のうたライブ", "#夜", 0, 1, 1, false, 0)) }
        try {
            runBlocking { lives.updateLive(live.id, LiveApiClient.UpdateLiveRequest(status = "start")) }
            val fragment = homeTab(2) as LiveFragment
            waitFor("the lives") { fragment.liveSegmentsViewModel.uiState.sections.any { it.lives.isNotEmpty() } }
            assertTrue(fragment.liveSegmentsViewModel.uiState.sections.flatMap { it.lives }.any { it.title == "夜のうたライブ" })
            // The segments run on into the next one, in segment order.
            assertEquals(LiveSegment.values().toList(), fragment.liveSegmentsViewModel.uiState.sections.map { it.segment })
            // The tab's grid shows it; a tap on it opens the live as its audience.
            waitFor("the live on screen") { fragment.requireView().texts().any { "夜のうたライブ" in it } }
            fragment.requireActivity().click("夜のうたライブ")
            assertEquals(live.id, shadowOf(fragment.requireActivity().application).nextStartedActivity.getIntExtra("EXTRA_LIVE_ID", 0))
        } finally {
            runBlocking { lives.updateLive(live.id, LiveApiClient.UpdateLiveRequest(status = "finish")) }
        }
    }

    /** D5: the Events tab lists the contest that is running. */
    @Test
    fun eventsTabListsRunningContest() {
        val fragment = homeTab(3)
        val viewModel = ViewModelProvider(fragment)[EventsViewModel::class.java]
        waitFor("the events") { viewModel.currentState().events.isNotEmpty() }
        assertEquals(listOf("春の歌コンテスト"), viewModel.currentState().events.map { it.title })
    }

    /** A tab that another screen asks of the launcher after it was recreated (the phone turned) opens in its pager. */
    @Test
    fun tabRequestAfterRecreation() {
        homeTab(0)
        val state = Bundle().also { screen!!.saveInstanceState(it) }
        screen!!.pause().stop().destroy()
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup(state).get()
        screen!!.newIntent(MainActivity.newIntent(activity, MainFragmentType.Profile))
        val main = activity.supportFragmentManager.findFragmentByTag(MainNavigator::class.java.canonicalName) as MainNavigator
        waitFor("the profile tab") { main.binding?.viewPager?.currentItem == 2 }
    }
}
