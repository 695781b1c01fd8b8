package jp.co.oblato.fenleno

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di2.SingletonComponentImpl
import app.di2.applyDefaults
import app.event2.EventEmitter
import app.image.NavConfigLambda
import app.repository.AuthRepository
import app.token.ApiInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.hilt.EntryPoints
import java.time.Duration
import java.util.UUID
import kotlin.math.absoluteValue
import jp.co.oblato.fenleno.auth.TwitterWebViewActivity
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.SharedInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubserver.Aws
import stubserver.BackendServer

/**
 * Each job test's class: under the start's runner, its JVM starts the backend with its AWS services (stubserver.Aws)
 * before the program, as the start does (the program connects to the pub/sub broker as it starts).
 */
@RunWith(HostTestRunner::class)
abstract class HostJob {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The device certificate's keystore password is the one that the app reads it with.
            Aws.start("YOUR_KEYSTORE_PASSWORD")
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    /** The test's app ends with it, as a process does: its screens leave its pub/sub connector, which closes, and none hears the next test's backend. */
    @org.junit.After
    fun endPubSub() { component().playlistProvider.get().run { viewModelHolder = null; runCatching { mqttManager?.disconnect() } } }
}

/** The app's singleton component, as the screens get it. */
fun component(): SingletonComponentImpl = EntryPoints.get(RuntimeEnvironment.getApplication(), SingletonComponentImpl::class.java)

/** Runs [call] as a screen's coroutine does, off the main thread, while the main looper (the app's event handling) keeps running. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T> background(call: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { call() }
    waitFor("the call") { result.isCompleted }
    return result.getCompleted()
}

/**
 * Waits until the app's pub/sub channel is connected to stubserver.Aws's broker; the TLS connection may take a reconnect
 * round of the SDK's (4 s) on a slow machine.
 */
fun waitForBroker() = waitFor("the pub/sub channel", tries = 800) { component().playlistProvider.get().loadState == LoadState.SUCCESS }

/** Lets a few seconds of the app's events pass, frames at the display's pace: a login's new broker connection comes in meanwhile. */
fun runAppEvents() = repeat(60) { nextFrame(); Thread.sleep(25) }

/**
 * Logs in through the app's own login path (AuthRepository) against the backend stand-in, once the app's start has
 * connected to the message broker, as a user logs in after it: a login during that connection starts a second one
 * beside it, and the app's event handling could then wait for good (a follow right after the login never returned).
 */
fun login(email: String, password: String): LoginResponse {
    waitForBroker()
    return background {
        val c = component()
        AuthRepository(RuntimeEnvironment.getApplication(), c.accountProvider.get(), c.preferencesProvider.get(),
            c.createDataStoreRepository(), c.authApiClientProvider.get()).loginWithEmail(email, password)
    }
}

/** Another user's API client, built as BackendJobsTest builds one: the app's interfaces with that user's token. */
fun <T> asUser(email: String, password: String, api: Class<T>): T = runBlocking {
    val other = Account(UUID.randomUUID().toString())
    val retrofit = Retrofit.Builder().applyDefaults()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(Json(Json.Default, NavConfigLambda.JSON_CONFIG).asConverterFactory("application/json".toMediaType()))
        .client(OkHttpClient.Builder().addInterceptor(SharedInterceptor)
            .addInterceptor(ApiInterceptor("test", other, CoroutineScope(Dispatchers.Default), EventEmitter())).build())
        .build()
    val login = retrofit.create(AuthApiClient::class.java).emailLogin(AuthApiClient.EmailLoginRequest(email, password))
    other.login(login.user.id, login.accessToken)
    retrofit.create(api)
}

/** Signs up an active e-mail account through the app's own client and repository, as the e-mail sign-up flow does. */
fun signUpWithVerifiedEmail(email: String, password: String) = runBlocking {
    val auth = component().authApiClientProvider.get()
    val token = auth.sendEmail(AuthApiClient.SendEmailRequest(email)).token
    auth.validateEmail(AuthApiClient.ValidateEmailRequest(token, BackendServer.codes(email).last()))
    component().createAccountUseCase().signupWithEmail(email, password, "せってい", token)
}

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

/** Compose animations ask for the next frame in every frame: frames come only as the clock moves on. */
fun pauseFrames() {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
}

/** Runs the main looper and its clock until [done] holds, while the backend stand-in answers on its own threads (given
 *  some 15 s, as its answers and events come late on a loaded machine). */
fun waitFor(what: String = "the screen", screen: Activity? = null, tries: Int = 600, done: () -> Boolean) {
    repeat(tries) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        HostTestRunner.throwIfCrashed()
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out waiting for $what" + (screen?.let { " in:\n" + it.texts() } ?: ""))
}

/** Waits until a text under [view] holds [text]. */
fun waitForText(view: () -> View, text: String) = try {
    waitFor("\"$text\" on screen") { view().texts().any { text in it } }
} catch (e: AssertionError) {
    throw AssertionError("${e.message}; shown: ${view().texts()}")
}

/** The view and all views below it, in layout order. */
fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

/** The node and all nodes below it. */
fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/**
 * The Compose nodes under the view, merged as a user sees them (a button holds its label). Each root is measured and
 * laid out first, and each view's scroll moves on, as a frame's draw pass does on a device (a lazy list composes its rows
 * there; a ViewPager turns its page there).
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun View.nodes(): List<SemanticsNode> =
    tree().onEach { it.computeScroll() }.filterIsInstance<RootForTest>().onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.rootSemanticsNode.all() }

/** The Compose nodes on screen: the activity's window and the dialogs shown. */
fun Activity.nodes(): List<SemanticsNode> =
    (listOf(window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }).flatMap { it.decorView.nodes() }

private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

fun SemanticsNode.text(): String =
    (config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it) } ?: emptyList<AnnotatedString>())
        .plus(config.getOrNull(SemanticsProperties.Text) ?: emptyList()).joinToString(" ") +
        (config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ", " ") ?: "")

/** The texts on screen, a line a node. */
fun Activity.texts(): String = nodes().joinToString("\n") { it.text() }

/** The texts that the Compose content on screen shows, one by one. */
fun Activity.composeTexts(): List<String> = nodes().flatMap { it.texts() }

/** The texts shown under the view, one by one: its text views' and its Compose content's. */
fun View.texts(): List<String> = tree().filter { it.isShown }.flatMap { v ->
    when (v) {
        is TextView -> listOf(v.text.toString())
        is RootForTest -> v.nodes().flatMap { it.texts() }
        else -> emptyList()
    }
}

/** The text shown next, right of the text view that shows [label] and on its row: a count beside its label. */
fun View.besideOf(label: String): String? {
    fun at(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { it[0] to it[1] + v.height / 2 }
    val shown = tree().filter { it.isShown }.filterIsInstance<TextView>()
    val (x, y) = at(shown.first { it.text.toString() == label })
    return shown.filter { at(it).let { (vx, vy) -> vx > x && (vy - y).absoluteValue <= 2 } }.minByOrNull { at(it).first }?.text?.toString()
}

/** Lets the frame that shows what was just typed run (a bound button's state among it), as a finger's tap comes after it. */
fun nextFrame() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}

/** Taps the row or button that holds the text view showing [text], as a user does. */
fun View.tap(text: String) {
    var target = tree().first { it is TextView && it.text.toString() == text }
    while (!target.isClickable) target = target.parent as View
    target.press()
}

/**
 * Presses the view as a finger does: a down and an up at its centre, through the root of its window. A disabled control,
 * one with no size, or one whose centre lies under another view takes no tap, and the test fails naming it.
 */
fun View.press() {
    if (!isEnabled) throw AssertionError("${name()} is disabled")
    shows("${name()}") { isShown && width > 0 && height > 0 }
    val at = IntArray(2).also { getLocationInWindow(it) }
    touch(rootView, at[0] + width / 2f, at[1] + height / 2f) { taker ->
        if (taker !== this) throw AssertionError("${name()} is covered: a touch at its centre goes to ${taker?.name() ?: "no view"}")
    }
}

/** A control that has just come on screen is tapped once a frame has shown it; one that still has no size on screen fails. */
private fun shows(name: String, shown: () -> Boolean) {
    if (!shown()) try {
        waitFor(tries = 40, done = shown)
    } catch (e: AssertionError) {
        throw AssertionError("$name has no size on screen")
    }
}

/** Scrolls the lists that hold the view until it shows whole, as a user's swipe does. */
fun View.scrollIntoView() {
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
    nextFrame()
}

/**
 * Scrolls the list that holds the node until it shows whole, as a user swipes and looks again: Compose animates each
 * scroll over frames, the window's layout runs after each frame, as a frame's draw pass does on a device (see nodes()),
 * and a screen that is still filling in can move the node on. Each swipe is given 400 ms to come to rest (a touch on a
 * list that is still scrolling stops it and clicks nothing); the next scrolls by what is left.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun SemanticsNode.scrollIntoView() {
    val list = generateSequence(parent) { it.parent }.first { SemanticsActions.ScrollBy in it.config }
    var settling = 0
    waitFor("\"${text()}\" to scroll into view", tries = 60) {
        root!!.measureAndLayoutForTest()
        val top = positionInWindow.y - list.boundsInWindow.top
        val below = positionInWindow.y + size.height - list.boundsInWindow.bottom
        val by = if (top < 0) top else maxOf(below, 0f)
        when {
            settling-- > 0 -> false // the last swipe is still coming to rest
            by.absoluteValue < 1 -> true
            else -> list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, by).also { settling = 8 }.not()
        }
    }
}

private val firstTouchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
private val touchTargetChild = ViewGroup::class.java.declaredClasses.first { it.simpleName == "TouchTarget" }
    .getDeclaredField("child").apply { isAccessible = true }

/**
 * Touches the window of [root] at ([x], [y]), its coordinates, as a finger does: a down dispatched through [root]; [check]
 * gets the view that took it (the end of the window's chain of touch targets, null for none), and the touch ends with an
 * up, or with a cancel when [check] fails.
 */
private fun touch(root: View, x: Float, y: Float, check: (View?) -> Unit) {
    if (x < 0 || y < 0 || x >= root.width || y >= root.height) throw AssertionError("($x, $y) is off the screen")
    val down = SystemClock.uptimeMillis()
    fun send(action: Int) = root.send(down, action, x, y)
    send(MotionEvent.ACTION_DOWN)
    var taker: View = root
    while (taker is ViewGroup) taker = firstTouchTarget.get(taker)?.let { touchTargetChild.get(it) as View }
        // Compose hands a touch on a view that it holds (AndroidView) to that view's holder itself, not as a touch target.
        ?: (taker as? RootForTest)?.let { taker.tree().drop(1).firstOrNull { firstTouchTarget.get(it as? ViewGroup ?: return@firstOrNull false) != null } } ?: break
    try {
        check(taker.takeIf { it !== root })
    } catch (e: AssertionError) {
        send(MotionEvent.ACTION_CANCEL)
        throw e
    }
    send(MotionEvent.ACTION_UP)
    nextFrame() // the click comes after the frame that shows the control pressed
}

/** Sends a finger's [action] at ([x], [y]) of the window of root view [this] (its coordinates), in the touch that went down at [down]. */
private fun View.send(down: Long, action: Int, x: Float, y: Float) {
    val screen = IntArray(2).also { getLocationOnScreen(it) }
    MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + screen[0], y + screen[1], 0).run {
        source = InputDevice.SOURCE_TOUCHSCREEN
        offsetLocation(-screen[0].toFloat(), -screen[1].toFloat())
        dispatchTouchEvent(this)
        recycle()
    }
}

/**
 * Drags a finger from the view's centre (or [from] across the view, at its middle's height) by [dy] (up when negative) and
 * [dx] (left when negative), a step a frame, through the root of its window, as a user swipes a list or a pager or moves a
 * slider's handle; then lets it come to rest.
 */
fun View.drag(dy: Float, dx: Float = 0f, from: Float = width / 2f) {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + from
    val y = at[1] + height / 2f
    if (!isShown || y < 0 || y >= rootView.height) throw AssertionError("${name()}'s centre is off the screen")
    val down = SystemClock.uptimeMillis()
    rootView.send(down, MotionEvent.ACTION_DOWN, x, y)
    for (step in 1..10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        rootView.send(down, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10)
    }
    rootView.send(down, MotionEvent.ACTION_UP, x + dx, y + dy)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
}

private fun View.name(): String =
    (this as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }
        ?: contentDescription?.let { "\"$it\"" }
        ?: runCatching { resources.getResourceEntryName(id) }.getOrNull()
        ?: javaClass.simpleName

/**
 * Presses the node as a finger does: a down and an up at its centre, through the root of its window. A disabled control,
 * one with no size, or one whose centre lies under another view or control takes no tap, and the test fails naming it.
 */
fun SemanticsNode.press() {
    if (SemanticsProperties.Disabled in config) throw AssertionError("\"${text()}\" is disabled")
    shows("\"${text()}\"") { !boundsInWindow.isEmpty }
    val bounds = boundsInWindow
    val owner = root as View
    touch(owner.rootView, bounds.center.x, bounds.center.y) { taker ->
        val top = if (taker === owner) root!!.semanticsOwner.rootSemanticsNode.top(bounds.center) else null
        if (top?.id != id) throw AssertionError("\"${text()}\" is covered: a touch at its centre goes to " +
            (top?.let { "\"${it.text()}\"" } ?: taker?.name() ?: "no view"))
    }
}

/**
 * The innermost enabled control under [at], the last drawn among overlapping ones, that takes a touch there. A node that
 * is composed but not placed (a pager's page off the screen) takes none.
 */
private fun SemanticsNode.top(at: Offset): SemanticsNode? {
    if (!layoutInfo.isPlaced || !boundsInWindow.contains(at)) return null
    children.asReversed().forEach { child -> child.top(at)?.let { return it } }
    return takeIf { SemanticsActions.OnClick in config && SemanticsProperties.Disabled !in config }
}

/** The clickable node on screen that shows [label] (a pager's page that is composed but not placed shows none). */
fun Activity.clickable(label: String): SemanticsNode =
    nodes().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && label in it.text() && it.layoutInfo.isPlaced }
        ?: throw AssertionError("nothing to click with \"$label\" in:\n" + texts())

/** Clicks the clickable node on screen that shows [label], as a user taps it. */
fun Activity.click(label: String) {
    clickable(label).press()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}

/** Types [value] into the [index]th text field on screen. */
fun Activity.type(value: String, index: Int = 0) {
    val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    shadowOf(Looper.getMainLooper()).idle()
}

/** The clickable view holding [text], as a user finds it. */
fun View.clickableWith(text: String): View =
    tree().first { v -> v.hasOnClickListeners() && v.tree().any { it is TextView && it.text.toString() == text } }

/** The screen that the activity's nav host shows now. */
fun FragmentActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/**
 * Answers the app's permission ask, if one is open, as a user does in the system's dialog: yes for each permission that the
 * device grants (a test's grant, the start's grant=), no for the rest. False when no ask is open.
 */
fun Activity.answerPermissionAsk(): Boolean {
    val ask = shadowOf(this).nextStartedActivityForResult?.intent ?: return false
    val names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: return false
    shadowOf(this).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { checkSelfPermission(names[it]) }))
    return true
}

/** Presses the positive button of the dialog on top, as a user confirms it. */
fun confirmDialog(what: String) {
    waitFor(what) { ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(android.R.id.button1).press()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Completes Twitter's page (its stand-in, stubs/server SignIn) as [account]: the page's redirect back to the app reaches the web view's client. */
fun completeTwitterPage(page: TwitterWebViewActivity, account: String) {
    waitFor("Twitter's page") { shadowOf(page.webView).lastLoadedUrl != null }
    val back = Uri.parse(stubserver.SignIn.completeTwitterPage(shadowOf(page.webView).lastLoadedUrl, account))
    shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, object : android.webkit.WebResourceRequest {
        override fun getUrl() = back
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })
}
