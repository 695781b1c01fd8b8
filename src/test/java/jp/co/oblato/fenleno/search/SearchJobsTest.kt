package jp.co.oblato.fenleno.search

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.binding2.MainNavigator
import app.search.song.SongsFragment
import jp.co.oblato.fenleno.artistdetail.ArtistDetailActivity
import jp.co.oblato.fenleno.search.Screens.component
import jp.co.oblato.fenleno.songdetail.SongDetailActivity
import jp.co.oblato.fenleno.search.Screens.waitForText
import jp.co.oblato.fenleno.search.Screens.waitUntil
import jp.co.oblato.fenleno.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import search.SearchFragment
import search.artist.ui.LegacyArtistsFragment

/** Group I: search and the music catalogue, from the screens the app opens, against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = Screens.startBackend()
    }

    @Before
    fun pauseFrames() = Screens.pauseFrames()

    private fun mainScreen(): Pair<FragmentActivity, MainNavigator> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("main tabs") { activity.supportFragmentManager.findFragmentByTag(MainNavigator::class.java.canonicalName)?.view != null }
        return activity to activity.supportFragmentManager.findFragmentByTag(MainNavigator::class.java.canonicalName) as MainNavigator
    }

    /** I2, I3: the Search tab lists the songs, narrows them by the typed query, and lists the artists on its second page. */
    @Test
    fun searchTabListsSongsAndArtists() {
        val (activity, main) = mainScreen()
        main.binding!!.tabLayout.getTabAt(1)!!.select()
        waitUntil("search tab") { main.childFragmentManager.findFragmentByTag("f1")?.view != null }
        val search = main.childFragmentManager.findFragmentByTag("f1") as SearchFragment
        waitUntil("songs page") { search.currentFragment is SongsFragment }
        val root = { activity.window.decorView }
        waitForText(root, "夜明けのうた")
        search.binding!!.searchInput.setText("Blue")
        waitUntil("songs narrowed to the query") { "夜明けのうた" !in Screens.texts(root()).joinToString() }
        waitForText(root, "Blue Harbor")

        search.binding!!.tabs.getTabAt(1)!!.select()
        waitUntil("artists page") { search.currentFragment is LegacyArtistsFragment }
        search.binding!!.searchInput.setText("")
        waitForText(root, "春野ひかり")
    }

    /** I6: an artist's page lists the artist's songs. */
    @Test
    fun artistPageListsSongs() {
        Screens.login("mio@example.com", "password3")
        val artist = runBlocking { component.artistApiClientProvider.get().searchArtists("Sora", 10) }.results.single()
        val intent = Intent(Screens.app, ArtistDetailActivity::class.java).putExtra("artist", artist)
        val activity = Robolectric.buildActivity(ArtistDetailActivity::class.java, intent).setup().get()
        waitForText({ activity.window.decorView }, "Midnight Run")
        assertTrue(Screens.texts(activity.window.decorView).any { "Blue Harbor" in it })
    }

    /** I8: a song's page lists the movies sung to it. */
    @Test
    fun songPageListsMovies() {
        val song = runBlocking { component.songApiClientProvider.get().searchSongs("Blue", null, 10) }.results.single()
        val intent = Intent(Screens.app, SongDetailActivity::class.java).putExtra("song", song)
        val activity = Robolectric.buildActivity(SongDetailActivity::class.java, intent).setup().get()
        waitForText({ activity.window.decorView }, "2 movies")
        waitForText({ activity.window.decorView }, "Blue Harbor cover")
    }
}
