/*
 * Shows a sign-in page in a WebView. onCreate reads the auth URL and state from the intent extras,
 * gives the state and this activity to AppleLoginRedirectClient as the page's client, and then
 * loads the URL. Pulling down reloads the page, but only while it is scrolled to the top. Back
 * walks the page history before closing the screen.
 */
package jp.co.oblato.fenleno.auth.login

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.login.AppleLoginRedirectClient
import jp.co.oblato.fenleno.R

internal class AppleLoginWebViewActivity : AppCompatActivity(R.layout.activity_web_view) {
    lateinit var webView: WebView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Pull-to-refresh works only at the top of the page: a scrollY of 240 disables it, and a
     * scrollY of 0 enables it again.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        swipeRefreshLayout.isEnabled = webView.scrollY == 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Goes back one page while the WebView has history, and finishes the activity only when
        // none is left.
        onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }

        // The caller must set both extras, because a missing one throws a NullPointerException
        // before any view is set up.
        val authUrl = intent.getStringExtra("EXTRA_AUTH_URL")!!
        val state = intent.getStringExtra("EXTRA_STATE")!!
        webView = findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            webViewClient = AppleLoginRedirectClient(state, this@AppleLoginWebViewActivity)
        }
        swipeRefreshLayout = findViewById(R.id.swipe_refresh)
        swipeRefreshLayout.setOnRefreshListener {
            webView.reload()
        }
        swipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)

        webView.loadUrl(authUrl)
    }

    override fun onDestroy() {
        // Removed before teardown so the observer does not keep a listener that reads both views.
        swipeRefreshLayout.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow closes the screen at once and does not step back through the page
            // history the way Back does.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
