package jp.co.oblato.fenleno.search

import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.waitForText
import jp.co.oblato.fenleno.HostJob
import android.content.Intent
import jp.co.oblato.fenleno.openLink
import jp.co.oblato.fenleno.songdetail.SongDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric

/*
 * Compose screens of groups I and J, each in a class of its own (each test class runs in a JVM of its own): in one
 * class with other screens' tests, the song page's movie list drew no items (cause not found).
 */

/** I8: a song's page lists the movies sung to it. */
class SongPageJobsTest : HostJob() {
    @Before fun framesByClock() = pauseFrames()

    @Test
    fun songPageListsMovies() {
        val song = runBlocking { component().songApiClientProvider.get().searchSongs("Blue", null, 10) }.results.single()
        val intent = Intent(RuntimeEnvironment.getApplication(), SongDetailActivity::class.java).putExtra("song", song)
        val activity = Robolectric.buildActivity(SongDetailActivity::class.java, intent).setup().get()
        waitForText({ activity.window.decorView }, "2 movies")
        waitForText({ activity.window.decorView }, "Blue Harbor cover")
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
    }
}
