/*
 * Shows a web page in a WebView inside a swipe-to-refresh layout, with JavaScript enabled and a
 * TwitterAuthClient handling the page. That client is built from the IS_CONNECT intent flag. The
 * activity observes the view model's login, error and complete events with itself as the lifecycle
 * owner, and it routes back presses to a BadgeToggleListener callback. The scroll listener is
 * added in onCreate and removed in onDestroy.
 */
package jp.co.oblato.fenleno.auth

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.artist2.FunctionObserver
import jp.co.oblato.fenleno.R
import galrilio.BadgeToggleListener
import app.galrilio.InjectedActivity
import app.galrilio.ScrollListener
import app.galrilio.TwitterAuthClient

class TwitterWebViewActivity : InjectedActivity() {
    val viewModel: TwitterWebViewViewModel by viewModels()

    lateinit var webView: WebView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * The listener is kept in a field so that the same instance can be removed in onDestroy.
     */
    private val scrollListener = ScrollListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            loginEvent.observe(this@TwitterWebViewActivity, FunctionObserver(BadgeToggleListener(this@TwitterWebViewActivity, 0), 3))
            errorEvent.observe(this@TwitterWebViewActivity, FunctionObserver(BadgeToggleListener(this@TwitterWebViewActivity, 1), 3))
            completeEvent.observe(this@TwitterWebViewActivity, FunctionObserver(BadgeToggleListener(this@TwitterWebViewActivity, 2), 3))
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The callback is registered with the activity as its lifecycle owner, so it only handles
        // back presses while the activity is at least started.
        this.onBackPressedDispatcher.addCallback(this, onBackPressed = BadgeToggleListener(this, 3))
        // Intent経由でログインかコネクトかを受け取る．
        val isConnect = intent.getBooleanExtra("IS_CONNECT", false)
        webView = findViewById(R.id.web_view)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh)
        swipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = TwitterAuthClient(isConnect, this)
        // Pull-to-refresh reloads the page that is currently loaded, not the starting URL.
        swipeRefreshLayout.setOnRefreshListener { webView.reload() }
    }

    override fun onDestroy() {
        // Removal needs the same instance that was added. The layout is lateinit, so onDestroy
        // throws if onCreate never assigned it.
        swipeRefreshLayout.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button closes the activity, but the super result is still returned for every
        // item, Up included.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
