package subscriptionui

import jp.co.oblato.fenleno.data.entity.AvailableProduct
import jp.co.oblato.fenleno.subscription.SubscriptionActivity

/** The subscription screen's list clicks: a product row starts its purchase. */
class SubscriptionListener(@JvmField val activity: SubscriptionActivity) : ArtistItemCallback {
    fun onProductClicked(product: AvailableProduct) {
        activity.viewModel.purchase(activity, product)
    }
}
