/*
 * Shows the coin history list, with the layout bound to both this activity and the view model. It
 * wires the view model's list controller, a scroll listener, an event observer and a navigation
 * listener. The controller's listener is set in onCreate and cleared in onDestroy, so the
 * controller, which lives in the view model, does not keep a destroyed activity. Data is fetched
 * by refresh on first creation, and again on resume whenever the view model's hasMore flag is set.
 */
package jp.co.oblato.fenleno.profile.coinhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding3.CoinHistoriesBinding
import app.profile.coinhistory.CoinHistoriesActivityBase
import app.profile.coinhistory.CoinHistoriesScrollListener
import app.profile.coinhistory.CoinHistoryNavigation
import app.profile.coinhistory.DefaultViewModelFactoryProvider
import app.profile.coinhistory.ShowToastFunction
import app.navigation.CoreNavigator
import jp.co.oblato.fenleno.R

class CoinHistoriesActivity : CoinHistoriesActivityBase(){

    /**
     * Assigned in onCreate, so any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CoinHistoriesBinding


    val viewModel by viewModels<CoinHistoriesViewModel>(factoryProducer = DefaultViewModelFactoryProvider(this))

    lateinit var helper: CoreNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coin_histories)
        binding.lifecycleOwner = this
        // Exposes the activity to the layout's binding expressions alongside the view model.
        binding.activity = this
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(binding.historiesList) {
            itemAnimator = null
            setController(viewModel.controller)
            addOnScrollListener(CoinHistoriesScrollListener(this@CoinHistoriesActivity))
        }
        viewModel.events.observe(this, ShowToastFunction(this))
        // Set after the controller is attached, so list clicks are routed through
        // CoinHistoryNavigation for this activity.
        viewModel.controller.setListener(CoinHistoryNavigation(this))

        // On recreation the retained view model already holds its data, so refresh is skipped.
        if (savedInstanceState == null) viewModel.refresh()
    }

    override fun onDestroy() {
        // The controller belongs to the view model and outlives a rotated activity, so the
        // listener that refers to this one is dropped first.
        viewModel.controller.setListener(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refresh, so one set flag causes exactly one refresh on a
        // later resume. While it is false, resuming does nothing.
        viewModel.run { if (hasMore) { hasMore = false; refresh() } }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, CoinHistoriesActivity::class.java)
    }

}
