package jp.co.oblato.fenleno.subscription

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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import jp.co.oblato.fenleno.HostTestRunner
import jp.co.oblato.fenleno.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer

/** R1 and R2: the subscription and coin screens as the app opens them, on the host's store stand-in (PlayStoreBilling). */
@RunWith(HostTestRunner::class)
class PurchaseJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("fenleno.api.url", BackendServer.baseUrl())
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component = EntryPoints.get(app, SingletonComponentImpl::class.java)

    private fun logIn(email: String, password: String) = runBlocking {
        AuthRepository(app, component.accountProvider.get(), component.preferencesProvider.get(),
            component.createDataStoreRepository(), component.authApiClientProvider.get()).loginWithEmail(email, password)
    }

    private fun waitUntil(check: () -> Boolean) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(25)
        }
        assertTrue(check())
    }

    /** The view under [view] that shows [text], if any. */
    private fun find(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Taps the row or button that shows [text], as a user does. */
    private fun tap(view: View, text: String) {
        var target = find(view, text)!!
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    /** R2: the coin screen lists the store's packs; a tap ends unpaid until a purchase is approved, then the coins are credited. */
    @Test
    fun coinPackIsCreditedOnlyAfterApproval() {
        logIn("ren@example.com", "password2")
        val activity = Robolectric.buildActivity(EvraRaActivity::class.java, Intent(app, EvraRaActivity::class.java)).setup().get()
        val binding = activity.binding as EvraRaBindingImpl
        waitUntil { find(binding.itemList, "¥120") != null }
        assertEquals("100 free coins", binding.freeCoinLabel.text.toString())
        // Unpaid: the store's flow is cancelled (the app shows no error for a cancel), and nothing is credited.
        tap(binding.itemList, "¥120")
        waitUntil { activity.viewModel.purchaseEvent.value != null }
        assertEquals("", (activity.viewModel.purchaseEvent.value as Throwable).message)
        assertEquals(0, runBlocking { component.createAccountUseCase().getCoinAmount().purchasedAmount })
        // Not a VIP (the backend says so): the button beside the balance leads to the subscription screen.
        waitUntil { binding.purchaseButton.visibility == View.VISIBLE }
        binding.purchaseButton.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        BackendServer.approvePurchase("token-coins", "coin_100")
        tap(binding.itemList, "¥120")
        waitUntil { activity.isFinishing }
        assertEquals("Coins purchased.", ShadowToast.getTextOfLatestToast())
        assertEquals(100, runBlocking { component.createAccountUseCase().getCoinAmount().purchasedAmount })
    }

    /** R1: the plans screen lists the store's plan; a tap ends unpaid until a purchase is approved, then the account subscribes. */
    @Test
    fun planIsSubscribedOnlyAfterApproval() {
        logIn("mio@example.com", "password3")
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, Intent(app, SubscriptionActivity::class.java)).setup().get()
        val list = activity.findViewById<View>(R.id.product_list)
        waitUntil { find(list, "¥480.00") != null }
        tap(list, "¥480.00")
        waitUntil { activity.viewModel.purchaseEvent.value != null }
        assertEquals("", (activity.viewModel.purchaseEvent.value as Throwable).message)
        BackendServer.approvePurchase("token-vip", "vip_monthly")
        tap(list, "¥480.00")
        waitUntil { activity.isFinishing }
        assertEquals("Subscribed.", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("vip_monthly"), synchronized(BackendServer) { stubserver.db.userBy("mio").subscriptions.toSet() })
    }

    /** A store purchase counts only once the store confirmed it (here: the test's own approval). */
    @Test
    fun purchaseIsCreditedOnlyAfterApproval() = runBlocking {
        logIn("mio@example.com", "password3")
        val billing = component.createBillingUseCase()
        val accounts = component.createAccountUseCase()
        val purchase = Purchase("""{"orderId":"GPA.1","purchaseToken":"token-1","productId":"coin_100","purchaseState":0}""", "")
        val refused = runCatching { billing.syncPurchases(listOf(purchase)) }.exceptionOrNull()
        assertEquals(410, (refused as ErrorResponse).code)
        assertEquals(0, accounts.getCoinAmount().purchasedAmount)
        BackendServer.approvePurchase("token-1", "coin_100")
        billing.syncPurchases(listOf(purchase))
        assertEquals(100, accounts.getCoinAmount().purchasedAmount)
    }
}
