package jp.co.oblato.fenleno.subscription

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.binding3.SubscriptionBinding
import app.subscription.ActivityCreationExtrasProvider
import app.subscription.ActivityViewModelFactoryProvider
import app.subscription.ActivityViewModelStoreProvider
import app.subscription.ControllerCallbacks
import app.subscription.InjectableActivity
import com.airbnb.deeplinkdispatch.DeepLink
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.Event
import search.artist.ui.SubscriptionConstants

/**
 * サブスクリプション購入画面Activity
 */
@DeepLink(SubscriptionConstants.SUBSCRIPTION_PATH)
class SubscriptionActivity : InjectableActivity() {

    companion object

    private val viewModel: SubscriptionViewModel by ViewModelLazy(
        SubscriptionViewModel::class,
        ActivityViewModelStoreProvider(this, 0),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(this, 0)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: SubscriptionBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_subscription)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Item animations are off, so each list passed to submitData replaces the rows without
        // change animations.
        val controller = SubscriptionListController(ControllerCallbacks(this))
        binding.recyclerView.apply {
            itemAnimator = null
            setController(controller)
        }

        // 商品リストの監視
        viewModel.products.observe(this) {
            // Observers follow this activity's lifecycle and stop on destroy; a recreated activity
            // gets the latest value again.
            controller.submitData(it)
        }

        // エラーイベントの監視
        viewModel.errorEvent.observe(this) {
            onErrorEvent(it)
        }

        // 購入完了イベントの監視
        viewModel.purchaseEvent.observe(this) {
            onPurchaseEvent(it)
        }

        // This runs on every onCreate, including recreation.
        viewModel.loadProducts()
    }

    /**
     * The up button closes the screen, but the call still falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * getContentIfNotHandled gives each event only once, so a value replayed after recreation
     * shows no second toast; null content shows nothing.
     */
    private fun onErrorEvent(messageId: Event<Int?>) = messageId.getContentIfNotHandled()?.let {
        Toast.makeText(this, "error[$it]", Toast.LENGTH_LONG).show()
    }

    private fun onPurchaseEvent(isPurchaseRestored: Event<Boolean?>) =
        isPurchaseRestored.getContentIfNotHandled()?.let {
            Toast.makeText(this, "購入成功 復旧[$it]", Toast.LENGTH_LONG).show()
        }
}
