/*
 * Shows a WebView screen that can be opened by deep link or by an intent with extras. It has a
 * toolbar, back navigation through page history and pull-to-refresh. onCreate binds the views,
 * sets up the WebView settings and clients, and observes viewModel.uiState, handing each value to
 * a new WebViewEventHandler. It then asks the view model to load the starting URL. A scroll
 * listener allows refreshing only while the page is at the top, and onDestroy removes it.
 */
package jp.co.oblato.fenleno.core.ui.webview

import agreeterms.ui.WebViewHandler
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.deeplinkdispatch.DeepLink
import jp.co.oblato.fenleno.R
import app.webview.NewWindowChromeClient
import app.webview.WebViewBaseActivity
import app.webview.WebViewEventHandler

@DeepLink
class WebViewActivity : WebViewBaseActivity() {

    @JvmField var title: String? = null
    lateinit var webView: WebView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @JvmField var currentUrl: String? = null

    val viewModel: WebViewViewModel by viewModels { defaultViewModelProviderFactory }
    /**
     * Pull-to-refresh is enabled only at scrollY 0. For example, after scrolling to 120 the
     * refresh gesture is disabled until the page returns to the top.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        swipeRefreshLayout.isEnabled = webView.scrollY == 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Back first steps back through the WebView history and finishes the activity only when
        // there is nothing left to go back to.
        onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBack()) webView.goBack() else finish()
        }

        // The title is stored and shown, and a missing extra shows an empty title.
        title = intent.getStringExtra("EXTRA_TITLE").also {
            setTitle(it ?: "")
        }

        webView = findViewById(R.id.web_view)

        // webView is assigned just above, so the lateinit read inside scrollListener is valid
        // whenever a scroll fires.
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).also { layout ->
            layout.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }

        with(webView.settings) {
            javaScriptEnabled = true
            // Reads the default user agent and appends an app token to it, rather than replacing
            // it.
            userAgentString =
                "${webView.settings.userAgentString} FENLENO/13.0.9"
            // Multiple-window support is turned on together with NewWindowChromeClient, which
            // receives the new-window requests.
            setSupportMultipleWindows(true)
        }
        webView.webViewClient = WebViewHandler(this, 1)
        webView.webChromeClient = NewWindowChromeClient(this)

        swipeRefreshLayout.setOnRefreshListener { webView.reload() }

        viewModel.uiState.observe(this) { WebViewEventHandler(this, 1).invoke(it) }

        // Deep-link launches read "url" from the extras, and other launches read EXTRA_URL. If
        // neither is present, nothing is loaded.
        val url = if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            intent.extras?.getString("url")
        } else {
            intent.getStringExtra("EXTRA_URL")
        }
        if (url != null) {
            viewModel.loadUrl(url, false)
        }
    }

    override fun onDestroy() {
        // Unregisters the same listener instance that was registered in onCreate.
        swipeRefreshLayout.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDestroy()
    }

    /**
     * The toolbar's up button closes the activity instead of navigating back in the page history.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
