/*
 * Shows a product list bound to EvraRaViewModel, but only for a logged-in account; otherwise it
 * hands off to loginRequired and skips the rest of setup. The list controller receives the
 * products on each load-state change, and the two view-model events are routed to
 * EvraRaResultHandler. A first creation runs refreshAfterPurchase with coin amounts taken from the
 * intent. Every onStart launches a VIP status check in the view-model scope.
 */
package jp.co.oblato.fenleno.evrara

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.R
import evrara.InjectableActivity
import app.ui.binding.EvraRaBinding
import app.di2.ExceptionLogger
import app.event2.EventEmitter
import evrara.EvraRaErrorHandler
import evrara.EvraRaModule
import evrara.EvraRaResultHandler
import evrara.VipStatusCheck
import evrara.loginRequired
import evrara.refreshAfterPurchase
import kotlinx.coroutines.launch

class EvraRaActivity : InjectableActivity() {

    lateinit var binding: EvraRaBinding

    val viewModel: EvraRaViewModel by viewModels()

    lateinit var pendingStartAction: EventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coin_purchase)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The early return leaves no list and no observers, though onStart still runs the VIP
        // check.
        if (!viewModel.accountRepository.isLoggedIn) {
            lifecycleScope.launch { loginRequired(this@EvraRaActivity) }
            return
        }

        val mainController = ProductListController(EvraRaModule(this@EvraRaActivity))
        binding.itemList.run {
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
            setController(mainController)
        }

        viewModel.productsLoadState.observe(this) { state ->
            mainController.setData(viewModel.products, state)
        }
        // errorEvent tells of a finished purchase; purchaseEvent carries a failure.
        viewModel.errorEvent.observe(this) { EvraRaResultHandler(this, 0).invoke(Unit) }
        // A null error is ignored.
        viewModel.purchaseEvent.observe(this) { error ->
            EvraRaResultHandler(this, 1).invoke(error ?: return@observe)
        }

        val purchasedCoinAmount = intent.getIntExtra("EXTRA_PURCHASED_COIN_AMOUNT", 0)
        val freeCoinAmount = intent.getIntExtra("EXTRA_FREE_COIN_AMOUNT", 0)

        // This runs only on first creation, so recreation does not repeat the refresh. Missing
        // amount extras count as 0.
        if (savedInstanceState == null) {
            viewModel.viewModelScope.launch(EvraRaErrorHandler(viewModel, 1)) {
                refreshAfterPurchase(viewModel, purchasedCoinAmount, freeCoinAmount)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // finish is followed by the superclass call, whose return value is passed on.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        viewModel.viewModelScope.launch(ExceptionLogger(13)) {
            VipStatusCheck(viewModel).check()
        }
    }
}
