package jp.co.oblato.fenleno.notification

import jp.co.oblato.fenleno.component
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.asUser
import jp.co.oblato.fenleno.pauseFrames
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.waitForText
import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.tree
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

private val app get() = org.robolectric.RuntimeEnvironment.getApplication()

/** Group P: notifications, from the screen the profile's bell opens, against stubs/server. */
class NotificationJobsTest : HostJob() {
    @Before
    fun framesByClock() = pauseFrames()

    /** The shown row holding [text]: its clickable ancestor. */
    private fun row(root: View, text: String): View {
        var v: View = root.tree().first { it is TextView && text in it.text.toString() && it.isShown }
        while (!v.isClickable) v = v.parent as View
        return v
    }

    /** P1, P2: a comment on my movie arrives as an account notification, opening shows its body, and all are marked read. */
    @Test
    fun accountNotificationOpensItsDetail() {
        val ren = asUser("ren@example.com", "password2", MovieApiClient::class.java)
        runBlocking {
            val aoi = component().userApiClientProvider.get().getUserId("aoi").id
            val movie = component().userApiClientProvider.get().getUploadedMovies(aoi).results.first()
            ren.postComments(movie.id, MovieApiClient.PostCommentRequest(0, "すてきな歌声"))
        }
        login("aoi@example.com", "password1")
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, Intent(app, NotificationActivity::class.java)).setup().get()
        val root = { activity.window.decorView }
        waitForText(root, "れんさんがコメントしました")
        row(root(), "れんさんがコメントしました").press()
        waitForText(root, "すてきな歌声")
        assertEquals(0, runBlocking { component().accountApiClientProvider.get().getAccountNotificationCount() }.count)
    }

    /** P1, P2: the site tab lists the site's notices, and one opens to its body. */
    @Test
    fun siteNotificationOpensItsDetail() {
        login("mio@example.com", "password3")
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, Intent(app, NotificationActivity::class.java)).setup().get()
        val root = { activity.window.decorView }
        waitFor("tabs") { activity.findViewById<ViewPager2>(R.id.view_pager) != null }
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        waitForText(root, "ようこそ")
        row(root(), "ようこそ").press()
        waitForText(root, "お知らせはここに届きます")
    }
}
