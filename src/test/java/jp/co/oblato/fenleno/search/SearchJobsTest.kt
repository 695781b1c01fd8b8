package jp.co.oblato.fenleno.search

import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.waitForText
import jp.co.oblato.fenleno.texts
import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.tree
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.binding2.MainNavigator
import app.search.song.SongsFragment
import app.hilt.ui.HomeFragment
import android.view.inputmethod.EditorInfo
import search.HomeSearchFragment
import app.groups.SearchGroupsFragment
import search.ui.TagSearchFragment
import org.junit.Assert.assertEquals
import jp.co.oblato.fenleno.artistdetail.ArtistDetailActivity
import jp.co.oblato.fenleno.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.oblato.fenleno.artistdetail.AddEditFavoriteArtistActivity
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment
import org.robolectric.Robolectric
import search.SearchFragment
import search.artist.ui.LegacyArtistsFragment

internal fun mainScreen(): Pair<FragmentActivity, MainNavigator> {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor("main tabs") { activity.supportFragmentManager.findFragmentByTag(MainNavigator::class.java.canonicalName)?.view != null }
    return activity to activity.supportFragmentManager.findFragmentByTag(MainNavigator::class.java.canonicalName) as MainNavigator
}

/** The home tab's search bar opens the home search screen over the main screen. */
internal fun homeSearch(): Pair<FragmentActivity, HomeSearchFragment> {
    val (activity, main) = mainScreen()
    waitFor("home tab") { main.childFragmentManager.fragments.any { it is HomeFragment && it.binding != null } }
    (main.childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding!!.tabIcon.press()
    waitFor("home search") { (activity.supportFragmentManager.findFragmentByTag("home_search") as? HomeSearchFragment)?.binding != null }
    return activity to activity.supportFragmentManager.findFragmentByTag("home_search") as HomeSearchFragment
}

/**
 * The search's history holds [query] for its category: the search key saves it in the background, and a user's next touch
 * on the field (which loads the history once) comes after that.
 */
private fun HomeSearchFragment.keeps(query: String) =
    runBlocking { searchViewModel.historyRepository.i(searchViewModel.category!!) }.any { it.keyword == query }

/** Group I: search and the music catalogue, from the screens the app opens, against stubs/server. */
class SearchJobsTest : HostJob() {
    @Before
    fun framesByClock() = pauseFrames()

    /** I1: the home search shows songs, tags, users and groups tabs; a finished query is kept in the history, shown while editing a blank query. */
    @Test
    fun homeSearchKeepsHistory() {
        val (activity, search) = homeSearch()
        val root = { activity.window.decorView }
        val tabs = search.binding!!.tabs
        assertEquals(listOf("Songs", "Tags", "Users", "Groups"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitForText(root, "夜明けのうた")
        val input = search.binding!!.searchInput
        input.requestFocus()
        input.setText("Blue")
        waitFor("songs narrowed to the query") { "夜明けのうた" !in root().texts().joinToString() }
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the query kept") { search.keeps("Blue") }
        input.setText("")
        input.clearFocus()
        input.requestFocus()
        waitFor("history shown") { search.binding!!.resultList.isShown && "Blue" in search.binding!!.resultList.texts() }
    }

    /** I4: the Tags tab of the home search lists hashtags and narrows them to the query; typing hides the history, so the tab takes a touch. */
    @Test
    fun homeSearchHashtags() {
        val (activity, search) = homeSearch()
        val input = search.binding!!.searchInput
        waitFor("the search bar in use") { search.searchViewModel.isEditing.value == true } // as the screen's opening ends
        input.setText("歌")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the query kept") { search.keeps("歌") }
        input.setText("")
        input.clearFocus()
        input.requestFocus()
        waitFor("history shown") { search.binding!!.resultList.isShown }
        input.setText("cov")
        waitFor("the history hidden") { !search.binding!!.resultList.isShown }
        search.binding!!.tabs.getTabAt(1)!!.view.press()
        waitFor("tags page") { search.currentFragment is TagSearchFragment }
        val root = { activity.window.decorView }
        waitFor("tags narrowed to the query") { "歌ってみた" !in root().texts().joinToString() }
        waitForText(root, "cover")
    }

    /** M2: a query typed before the Groups tab is first chosen reaches the groups page. */
    @Test
    fun homeSearchGroupsTakeTheQuery() {
        val (activity, search) = homeSearch()
        val root = { activity.window.decorView }
        waitForText(root, "夜明けのうた")
        search.binding!!.searchInput.requestFocus()
        search.binding!!.searchInput.setText("zzz")
        waitFor("songs narrowed to the query") { "夜明けのうた" !in root().texts().joinToString() }
        search.binding!!.tabs.getTabAt(3)!!.view.press()
        waitFor("groups page with the query") { (search.currentFragment as? SearchGroupsFragment)?.groupsViewModel?.query == "zzz" }
        waitFor("groups narrowed to the query") { "朝うた部" !in root().texts().joinToString() }
    }

    /** I2, I3: the Search tab lists the songs (each with its provider and head), narrows them by the typed query, and lists the artists on its second page. */
    @Test
    fun searchTabListsSongsAndArtists() {
        val (activity, main) = mainScreen()
        main.binding!!.tabLayout.getTabAt(1)!!.select()
        waitFor("search tab") { main.childFragmentManager.findFragmentByTag("f1")?.view != null }
        val search = main.childFragmentManager.findFragmentByTag("f1") as SearchFragment
        waitFor("songs page") { search.currentFragment is SongsFragment }
        val root = { activity.window.decorView }
        waitForText(root, "夜明けのうた")
        search.binding!!.searchInput.setText("Blue")
        waitFor("songs narrowed to the query") { "夜明けのうた" !in root().texts().joinToString() }
        waitForText(root, "Blue Harbor")
        waitForText(root, "@Harbor Tracks") // the song's own provider and head
        waitForText(root, " / Waves on the quiet pier")

        search.binding!!.tabs.getTabAt(1)!!.select()
        waitFor("artists page") { search.currentFragment is LegacyArtistsFragment }
        search.binding!!.searchInput.setText("")
        waitForText(root, "春野ひかり")
    }

    /** I6: an artist's page lists the artist's songs. */
    @Test
    fun artistPageListsSongs() {
        login("mio@example.com", "password3")
        val artist = runBlocking { component().artistApiClientProvider.get().searchArtists("Sora", 10) }.results.single()
        val intent = Intent(RuntimeEnvironment.getApplication(), ArtistDetailActivity::class.java).putExtra("artist", artist)
        val activity = Robolectric.buildActivity(ArtistDetailActivity::class.java, intent).setup().get()
        waitForText({ activity.window.decorView }, "Midnight Run")
        assertTrue(activity.window.decorView.texts().any { "Blue Harbor" in it })
    }

    /**
     * I7: my favourite artists: an artist picked from the list joins the ones I have, and saving keeps it on the backend;
     * a name typed in the search field leaves only the matching artists listed.
     */
    @Test
    fun editFavouriteArtists() {
        login("ren@example.com", "password2")
        val activity = Robolectric.buildActivity(AddEditFavoriteArtistActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AddEditFavoriteArtistActivity::class.java)).setup().get()
        val root = { activity.window.decorView }
        waitForText(root, "ミナト")
        var row: View = root().tree().first { it is TextView && it.text == "ミナト" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.press()
        val fragment = activity.supportFragmentManager.fragments.first { it is PelreRaFragment } as PelreRaFragment
        waitFor("ミナト selected") { fragment.adapter.items.map { it.name } == listOf("Sora Lines", "ミナト") }
        fragment.binding!!.saveButton!!.press()
        val users = component().userApiClientProvider.get()
        waitFor("ミナト saved") { runBlocking { users.getFavoriteArtistOfUser(users.getUserId("ren").id) }.results.any { it.favoriteArtist.name == "ミナト" } }
        fragment.binding!!.searchEditText!!.setText("春野")
        waitFor("only 春野ひかり listed") { fragment.binding!!.artistRecyclerView!!.texts().let { "春野ひかり" in it && "ミナト" !in it } }
    }
}
