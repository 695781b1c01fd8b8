package jp.co.oblato.fenleno.auth

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.oblato.fenleno.R
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and its clock, for animations) until [done] holds, while the backend stand-in answers on its own threads. */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The view and all views below it, in layout order. */
fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

/** The screen that the activity's nav host shows now. */
fun FragmentActivity.screen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** The clickable view holding [text], as a user finds it. */
fun View.clickableWith(text: String): View =
    tree().first { v -> v.hasOnClickListeners() && v.tree().any { it is android.widget.TextView && it.text.toString() == text } }

/** The app's own account, as its singleton component holds it. */
fun signedInAccount(): jp.co.oblato.fenleno.data.entity.Account =
    dagger.hilt.EntryPoints.get(androidx.test.core.app.ApplicationProvider.getApplicationContext(), app.di2.SingletonComponentImpl::class.java)
        .accountProvider.get()

/** The Compose semantics nodes on screen (the activity's window and the dialogs shown), merged as a user perceives them. */
fun android.app.Activity.composeNodes(): List<androidx.compose.ui.semantics.SemanticsNode> {
    fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
    val roots = listOf(window.decorView) + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
    return roots.flatMap { it.tree() }.filterIsInstance<androidx.compose.ui.node.RootForTest>().flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
}

/** The texts that the Compose content shows. */
fun android.app.Activity.composeTexts(): List<String> = composeNodes().flatMap { n ->
    n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().map { it.text }
}

/** Clicks the Compose node that shows [text] and takes clicks. */
fun android.app.Activity.clickText(text: String) {
    val node = composeNodes().first { n ->
        n.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) &&
            n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().any { it.text == text }
    }
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
}

/** Signs up an active e-mail account through the app's own client and repository, as the e-mail sign-up flow does. */
fun signUpWithVerifiedEmail(email: String, password: String) = kotlinx.coroutines.runBlocking {
    val component = dagger.hilt.EntryPoints.get(androidx.test.core.app.ApplicationProvider.getApplicationContext(), app.di2.SingletonComponentImpl::class.java)
    val auth = component.authApiClientProvider.get()
    val token = auth.sendEmail(jp.co.oblato.fenleno.data.api.client.AuthApiClient.SendEmailRequest(email)).token
    auth.validateEmail(jp.co.oblato.fenleno.data.api.client.AuthApiClient.ValidateEmailRequest(token, stubserver.BackendServer.codes(email).last()))
    component.createAccountUseCase().signupWithEmail(email, password, "せってい", token)
}

/** Presses the positive button of the dialog on top, as a user confirms it. */
fun confirmDialog(what: String) {
    waitFor(what) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
    org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(android.R.id.button1).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Completes Twitter's page (its stand-in, stubs/server SignIn) as [account]: the page's redirect back to the app reaches the web view's client. */
fun completeTwitterPage(page: TwitterWebViewActivity, account: String) {
    waitFor("Twitter's page") { shadowOf(page.webView).lastLoadedUrl != null }
    val back = android.net.Uri.parse(stubserver.SignIn.completeTwitterPage(shadowOf(page.webView).lastLoadedUrl, account))
    shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, object : android.webkit.WebResourceRequest {
        override fun getUrl() = back
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })
}
