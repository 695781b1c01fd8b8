/*
 * Shows a list in a RecyclerView found by id rather than through data binding, with a divider
 * drawn between items and the view model's controller supplying the content. onCreate sends the
 * view model's events to a toast adapter, attaches a listener to the controller and loads the
 * first page only on a first launch. onDestroy removes that listener again, and Up closes the
 * screen.
 */
package jp.co.oblato.fenleno.profile.giftpointhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.ui.binding2.ViewExtensions
import com.airbnb.deeplinkdispatch.DeepLink
import com.airbnb.epoxy.EpoxyRecyclerView
import app.navigation.CoreNavigator
import brireto.BrireToHistoriesActivityBase
import brireto.BrireToHistoriesScrollListener
import brireto.BrireToHistoryListener
import brireto.ShowToastAdapter
import brireto.ViewModelFactoryProvider
import javax.inject.Inject
import jp.co.oblato.fenleno.BuildConfig
import jp.co.oblato.fenleno.R

@DeepLink(BuildConfig.DEEPLINK_GIFT_POINT_HISTORIES)
class BrireToHistoriesActivity : BrireToHistoriesActivityBase() {

    @Inject
    lateinit var viewModelFactory: CoreNavigator

    val viewModel by viewModels<BrireToHistoriesViewModel>(factoryProducer = ViewModelFactoryProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<EpoxyRecyclerView>(R.id.list).apply {
            itemAnimator = null
            // ContextCompat.getDrawable can return null, and the !! turns a missing divider
            // drawable into an exception during onCreate.
            ViewExtensions.addDivider(this, ContextCompat.getDrawable(this@BrireToHistoriesActivity, R.drawable.divider)!!)
            setController(viewModel.controller)
            addOnScrollListener(BrireToHistoriesScrollListener(this@BrireToHistoriesActivity))
        }
        viewModel.event.observe(this, ShowToastAdapter(this))
        // The listener is built from this activity, while the controller belongs to the view
        // model, which outlives the activity across recreation, so onDestroy clears it.
        viewModel.controller.listener = BrireToHistoryListener(this)

        if (savedInstanceState == null) {
            // Not repeated on recreation, because the surviving view model already holds what it
            // loaded.
            viewModel.loadFirstPage()
        }
    }

    override fun onDestroy() {
        // Cleared before super so that the controller keeps no reference to the destroyed
        // activity.
        viewModel.controller.listener = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, BrireToHistoriesActivity::class.java)
    }
}
