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
import app.event2.EventEmitter
import kotlinx.coroutines.launch

class EvraRaActivity : InjectableActivity() {

    lateinit var binding: EvraRaBinding

    private val viewModel: EvraRaViewModel by viewModels()

    lateinit var pendingStartAction: EventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coin_purchase)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without a login the screen stops here, so no list, observers or refresh are set up. The
        // launched coroutine takes over.
        if (!viewModel.accountRepository.isLoggedIn) {
            lifecycleScope.launch { LoginRequiredCoroutine(this@EvraRaActivity) }
            return
        }

        val mainController = ProductListController(EventDetailIcons(this@EvraRaActivity))
        binding.itemList.run {
            itemAnimator = null
            setController(mainController)
        }

        viewModel.productsLoadState.observe(this, productsObserverCallback(mainController, this))
        viewModel.errorEvent.observe(this) { error ->
            val errorMessage = when (error) {
                is VipMaintenanceException -> {
                    getString(R.string.diamond_maintenance)
                }

                else -> {
                    try {
                        // An error message may hold a string resource id as decimal text. If it
                        // doesn't parse (including a null message, which becomes empty), the raw
                        // message is shown, or the common load error when the message is null.
                        getString((error as Throwable).message.orEmpty().toInt())
                    } catch (e: NumberFormatException) {
                        (error as Throwable).message ?: getString(R.string.load_error_common)
                    }
                }
            }
            OneButtonDialog(
                messageTitle = null,
                message = errorMessage,
                positiveLabel = R.string.ok,
            ).show(supportFragmentManager, "")
        }
        viewModel.purchaseEvent.observe(this) { result ->
            setResult(result, Intent().apply {
                // Returns the caller's own extras along with the result code.
                putExtras(intent)
            })
            finish()
        }

        // Both amounts default to 0 when the extras are absent.
        val purchasedCoinAmount = intent.getIntExtra("EXTRA_PURCHASED_COIN_AMOUNT", 0)
        val freeCoinAmount = intent.getIntExtra("EXTRA_FREE_COIN_AMOUNT", 0)

        // Refresh only on first creation, so recreating the activity doesn't repeat it.
        if (savedInstanceState == null) {
            viewModel.viewModelScope.launch(SIMPLE_CATCH(viewModel)) {
                viewModel.refreshAfterPurchase(purchasedCoinAmount, freeCoinAmount)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so VIP status is checked again each time the screen returns. It
        // uses viewModelScope, so it is not tied to this activity's lifecycle.
        viewModel.viewModelScope.launch(exceptionHandler(VipStatusCheckerAll())) {
            viewModel.vipStatusCheck()
        }
    }
}
