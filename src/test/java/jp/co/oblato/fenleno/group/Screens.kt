package jp.co.oblato.fenleno.group

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di2.SingletonComponentImpl
import app.repository.AuthRepository
import dagger.hilt.EntryPoints
import jp.co.oblato.fenleno.DeepLinkActivity
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's singleton component, as the screens get it. */
fun component(): SingletonComponentImpl = EntryPoints.get(RuntimeEnvironment.getApplication(), SingletonComponentImpl::class.java)

/** Logs in through the app's own login path (AuthRepository) against the backend stand-in. */
fun login(email: String, password: String) = runBlocking {
    val c = component()
    AuthRepository(RuntimeEnvironment.getApplication(), c.accountProvider.get(), c.preferencesProvider.get(),
        c.createDataStoreRepository(), c.authApiClientProvider.get()).loginWithEmail(email, password)
}

/** Runs [call] off the main thread, as the app's repositories do (a blocking call on the main thread stalls its event handling). */
fun <T> background(call: suspend () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { runBlocking { call() } }).get()

/** Opens a link as the app's UrlOpener does: DeepLinkActivity dispatches it to the activity that starts. */
fun openLink(uri: String): Activity {
    val app = RuntimeEnvironment.getApplication()
    val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName)).setup().get()
    val next = shadowOf(link).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(next.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, next).setup().get()
}

/** Runs the main looper until [done] holds, while the backend stand-in answers on its own threads. */
fun waitFor(what: String, screen: Activity? = null, tries: Int = 200, done: () -> Boolean) {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out waiting for $what" + (screen?.let { " in:\n" + it.texts() } ?: ""))
}

private fun View.roots(): List<RootForTest> =
    (if (this is RootForTest) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).roots() } } ?: emptyList())

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/**
 * The Compose nodes on screen, merged as a user sees them (a button holds its label). Each root is
 * measured and laid out first, as a frame's draw pass does on a device (a lazy list composes its rows there).
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun Activity.nodes(): List<SemanticsNode> =
    window.decorView.roots().onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.rootSemanticsNode.all() }

fun SemanticsNode.text(): String =
    (config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it) } ?: emptyList<AnnotatedString>())
        .plus(config.getOrNull(SemanticsProperties.Text) ?: emptyList()).joinToString(" ") +
        (config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ", " ") ?: "")

/** The texts on screen. */
fun Activity.texts(): String = nodes().joinToString("\n") { it.text() }

/** Clicks the clickable node that shows [label]. */
fun Activity.click(label: String) {
    val node = nodes().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && label in it.text() }
        ?: throw AssertionError("nothing to click with \"$label\" in:\n" + texts())
    node.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [value] into the [index]th text field on screen. */
fun Activity.type(value: String, index: Int = 0) {
    val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    shadowOf(Looper.getMainLooper()).idle()
}
