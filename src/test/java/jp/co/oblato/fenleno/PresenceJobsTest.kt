package jp.co.oblato.fenleno

import androidx.fragment.app.FragmentActivity
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.login
import org.junit.Test
import org.robolectric.Robolectric

/**
 * A8 in a process of its own: the app's foreground is process-wide (ProcessLifecycleOwner counts the
 * started activities of the whole process), so screens that other tests leave started would keep it
 * from ever coming to the foreground again.
 */
class PresenceJobsTest : HostJob() {
    /** A8: a logged-in user who brings the app to the foreground is reported present to the backend. */
    @Test
    fun foregroundReportsPresence() {
        login("ren@example.com", "password2")
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        waitFor("the presence at the backend") { stubserver.db.userBy("ren").seenAt != null }
    }
}
