/*
 * Shows the subscription purchase screen by binding the layout to SubscriptionViewModel, filling a
 * list controller with products and reacting to the view model's events. Every observer is
 * attached before loadProducts runs, and each uses the activity as its lifecycle owner, so they
 * stop when it is destroyed. The toolbar's up button finishes the activity.
 */
package jp.co.oblato.fenleno.subscription

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding3.SubscriptionBinding
import app.subscription.InjectableActivity
import app.subscription.SubscriptionCompletionHandler
import app.subscription.SubscriptionErrorHandler
import com.airbnb.deeplinkdispatch.DeepLink
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.AvailableProduct
import jp.co.oblato.fenleno.data.entity.LoadState
import search.artist.ui.SubscriptionConstants
import subscriptionui.SubscriptionListener

/**
 * サブスクリプション購入画面Activity
 */
@DeepLink(SubscriptionConstants.SUBSCRIPTION_PATH)
class SubscriptionActivity : InjectableActivity() {

    companion object

    val viewModel: SubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: SubscriptionBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_subscription)
        // Without a lifecycle owner, LiveData used in the layout's bindings would not update the
        // views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val controller = SubscriptionListController(SubscriptionListener(this))
        binding.recyclerView.apply {
            // With a null item animator, the list is rebuilt on each state change without change
            // animations.
            itemAnimator = null
            setController(controller)
        }

        // 商品リストの監視: the products are in place once the load state changes.
        viewModel.loadState.observe(this) {
            // pendingProducts is cast without a check, so it must hold AvailableProduct items
            // whenever the load state changes; the state itself may be null.
            @Suppress("UNCHECKED_CAST")
            controller.setData(viewModel.pendingProducts as List<AvailableProduct>, it as LoadState?)
        }

        // 購入完了イベント: the purchase went through.
        viewModel.errorEvent.observe(this) { SubscriptionCompletionHandler(this).invoke(Unit) }

        // エラーイベント: a failed load or purchase.
        viewModel.purchaseEvent.observe(this) {
            (it as? Throwable)?.let(SubscriptionErrorHandler(this))
        }

        // Loading starts only after every observer is attached.
        viewModel.loadProducts()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up finishes the activity, but the item is still passed to super, and super's result
            // is returned.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
