package jp.co.oblato.fenleno.search

import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.waitForText
import jp.co.oblato.fenleno.HostJob
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.core.view.children
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.google.android.material.appbar.CollapsingToolbarLayout
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.all
import jp.co.oblato.fenleno.drag
import jp.co.oblato.fenleno.nodes
import jp.co.oblato.fenleno.text
import jp.co.oblato.fenleno.tree
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.songdetail.SongDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/*
 * Compose screens of groups I and J, each in a class of its own (each test class runs in a JVM of its own): in one
 * class with other screens' tests, the song page's movie list drew no items (cause not found).
 */

/** I8: a song's page lists the movies sung to it, drawn natively as the start draws it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SongPageJobsTest : HostJob() {
    @Before fun framesByClock() = pauseFrames()

    /** Each movie's title and date read whole, on one line each, and the song's title draws nothing over the expanded header. */
    @Test
    fun songPageListsMovies() {
        val song = runBlocking { component().songApiClientProvider.get().searchSongs("Blue", null, 10) }.results.single()
        val intent = Intent(RuntimeEnvironment.getApplication(), SongDetailActivity::class.java).putExtra("song", song)
        val activity = Robolectric.buildActivity(SongDetailActivity::class.java, intent).setup().get()
        waitForText({ activity.window.decorView }, "2 movies")
        waitForText({ activity.window.decorView }, "Blue Harbor cover")
        val texts = activity.window.decorView.tree().filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .mapNotNull { node -> node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.let { mutableListOf<TextLayoutResult>().also { l -> it.action!!(l) }.single() } }
        assertTrue(texts.any { it.layoutInput.text.startsWith("Posted") })
        texts.forEach { assertTrue("\"${it.layoutInput.text}\" is cut", it.lineCount == 1 && !it.isLineEllipsized(0)) }
        // The header drawn with the song's title and without it: the title shows, and the header's content is drawn alike.
        val bar = activity.findViewById<ViewGroup>(R.id.app_bar_layout)
        val collapsing = bar.getChildAt(0) as CollapsingToolbarLayout
        val top = (collapsing.getChildAt(0) as ViewGroup).children.filter { it.isShown }.minOf { it.top }
        fun look() = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888).also { bar.draw(Canvas(it)) }
        fun content(b: Bitmap) = Bitmap.createBitmap(b, 0, top, b.width, b.height - top)
        waitFor("the song's title") { collapsing.title == song.title }
        val titled = look()
        collapsing.title = ""
        val untitled = look()
        assertFalse("the song's title does not show", titled.sameAs(untitled))
        assertTrue("the song's title draws over the header", content(titled).sameAs(content(untitled)))
        // Dragged up, the bar collapses onto a plain background: the header's content draws nothing under the title.
        bar.drag(-bar.height.toFloat())
        val collapsed = look().also { collapsing.getChildAt(0).visibility = android.view.View.INVISIBLE }
        assertTrue("the header shows under the collapsed bar", bar.top < 0 && collapsed.sameAs(look()))
    }
}

/** I9: a hashtag's link opens its page with the movies tagged with it. */
class TagPageJobsTest : HostJob() {
    @Before fun framesByClock() = pauseFrames()

    @Test
    fun tagPageListsMovies() {
        val activity = openLink("fenleno://tags/cover")
        waitForText({ activity.window.decorView }, "Blue Harbor cover")
        waitForText({ activity.window.decorView }, "Blue Harbor アコースティック")
        // A tag with 22 movies, two of the backend's pages: scrolled to the end of the first 20, the next 2 come after them.
        val aoi = stubserver.db.userBy("aoi").id
        val song = stubserver.db.movies.values.first { it.owner == aoi }.song
        stubserver.db.tag("nagare")
        (22 downTo 1).forEach { n -> stubserver.db.nid().let { id -> stubserver.db.movies[id] = stubserver.Movie(id, aoi, song, "ながれうた $n", "nagare") } }
        val tagged = openLink("fenleno://tags/nagare")
        fun shown() = tagged.nodes().filter { it.layoutInfo.isPlaced && "ながれうた" in it.text() }
            .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left })).map { it.text().substringAfter("ながれうた ").substringBefore(' ').toInt() }
        waitFor("the tag's movies") { shown().isNotEmpty() }
        shown().let { assertEquals((1..it.size).toList(), it) }
        repeat(20) { if (22 !in shown()) tagged.window.decorView.drag(-300f) }
        shown().let { assertEquals((it.first()..22).toList(), it) }
    }
}
