package jp.co.oblato.fenleno.subscription

import jp.co.oblato.fenleno.HostJob
import jp.co.oblato.fenleno.background
import jp.co.oblato.fenleno.login
import jp.co.oblato.fenleno.press
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.tap
import jp.co.oblato.fenleno.texts
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.SingletonComponentImpl
import app.repository.AuthRepository
import app.ui.binding.EvraRaBindingImpl
import com.android.billingclient.api.Purchase
import dagger.hilt.EntryPoints
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.evrara.EvraRaActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import jp.co.oblato.fenleno.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer

/** R1 and R2: the subscription and coin screens as the app opens them, on the host's store stand-in (PlayStoreBilling). */
class PurchaseJobsTest : HostJob() {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component = EntryPoints.get(app, SingletonComponentImpl::class.java)

    /** R2: the coin screen lists the store's packs; a tap ends unpaid until a purchase is approved, then the coins are credited. */
    @Test
    fun coinPackIsCreditedOnlyAfterApproval() {
        login("ren@example.com", "password2")
        val activity = Robolectric.buildActivity(EvraRaActivity::class.java, Intent(app, EvraRaActivity::class.java)).setup().get()
        val binding = activity.binding as EvraRaBindingImpl
        waitFor { "¥120" in binding.itemList.texts() }
        assertEquals("100 free coins", binding.freeCoinLabel.text.toString())
        // Unpaid: the store's flow is cancelled (the app shows no error for a cancel), and nothing is credited.
        binding.itemList.tap("¥120")
        waitFor { activity.viewModel.purchaseEvent.value != null }
        assertEquals("", (activity.viewModel.purchaseEvent.value as Throwable).message)
        assertEquals(0, runBlocking { component.createAccountUseCase().getCoinAmount().purchasedAmount })
        // Not a VIP (the backend says so): the button beside the balance leads to the subscription screen.
        waitFor { binding.purchaseButton.visibility == View.VISIBLE }
        binding.purchaseButton.press()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        BackendServer.approvePurchase("token-coins", "coin_100")
        binding.itemList.tap("¥120")
        waitFor { activity.isFinishing }
        assertEquals("Coins purchased.", ShadowToast.getTextOfLatestToast())
        assertEquals(100, runBlocking { component.createAccountUseCase().getCoinAmount().purchasedAmount })
    }

    /** R1: the plans screen lists the store's plan; a tap ends unpaid until a purchase is approved, then the account subscribes. */
    @Test
    fun planIsSubscribedOnlyAfterApproval() {
        login("mio@example.com", "password3")
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, Intent(app, SubscriptionActivity::class.java)).setup().get()
        val list = activity.findViewById<View>(R.id.product_list)
        waitFor { "¥480.00" in list.texts() }
        list.tap("¥480.00")
        waitFor { activity.viewModel.purchaseEvent.value != null }
        assertEquals("", (activity.viewModel.purchaseEvent.value as Throwable).message)
        BackendServer.approvePurchase("token-vip", "vip_monthly")
        list.tap("¥480.00")
        waitFor { activity.isFinishing }
        assertEquals("Subscribed.", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("vip_monthly"), synchronized(BackendServer) { stubserver.db.userBy("mio").subscriptions.toSet() })
    }

    /** A store purchase counts only once the store confirmed it (here: the test's own approval). */
    @Test
    fun purchaseIsCreditedOnlyAfterApproval() {
        login("mio@example.com", "password3")
        val billing = component.createBillingUseCase()
        val accounts = component.createAccountUseCase()
        val purchase = Purchase("""{"orderId":"GPA.1","purchaseToken":"token-1","productId":"coin_100","purchaseState":0}""", "")
        val refused = runCatching { background { billing.syncPurchases(listOf(purchase)) } }.exceptionOrNull()
        assertEquals(410, (refused as ErrorResponse).code)
        assertEquals(0, background { accounts.getCoinAmount() }.purchasedAmount)
        BackendServer.approvePurchase("token-1", "coin_100")
        background { billing.syncPurchases(listOf(purchase)) }
        assertEquals(100, background { accounts.getCoinAmount() }.purchasedAmount)
    }
}
