package jp.co.oblato.fenleno.subscription

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di2.SingletonComponentImpl
import app.repository.AuthRepository
import app.ui.binding.EvraRaBindingImpl
import com.android.billingclient.api.Purchase
import dagger.hilt.EntryPoints
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.evrara.EvraRaActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import jp.co.oblato.fenleno.HostTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer

/** R1 and R2: the subscription and coin screens as the app opens them, with Play billing unavailable here. */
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

    /** R2: the coin screen shows the balance it is opened with; Play can't be reached here, so it offers a retry. */
    @Test
    fun coinScreenShowsBalanceAndOpensVipSubscription() {
        logIn("ren@example.com", "password2")
        // As the coin history screen opens it: the balance it knows goes along.
        val intent = Intent(app, EvraRaActivity::class.java).putExtra("EXTRA_PURCHASED_COIN_AMOUNT", 20).putExtra("EXTRA_FREE_COIN_AMOUNT", 100)
        val activity = Robolectric.buildActivity(EvraRaActivity::class.java, intent).setup().get()
        val binding = activity.binding as EvraRaBindingImpl
        waitUntil { activity.viewModel.purchaseState.value == LoadState.FAILED }
        assertEquals("120 coins", binding.coinAmountView.text.toString())
        assertEquals("100 free coins", binding.freeCoinLabel.text.toString())
        assertEquals("Purchases are not supported on this version of Google Play.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, binding.mboundView2.visibility)
        // The retry runs the purchase pass again, which fails the same way without a store.
        ShadowToast.reset()
        binding.mboundView2.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(LoadState.FAILED, activity.viewModel.purchaseState.value)
        // Not a VIP (the backend says so): the button beside the balance leads to the subscription screen.
        waitUntil { binding.purchaseButton.visibility == View.VISIBLE }
        binding.purchaseButton.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** R1: the plans screen loads; with no store it fails cleanly and tells the user. */
    @Test
    fun subscriptionScreenFailsCleanlyWithoutStore() {
        logIn("mio@example.com", "password3")
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, Intent(app, SubscriptionActivity::class.java)).setup().get()
        waitUntil { activity.viewModel.loadState.value == LoadState.FAILED }
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertTrue(activity.viewModel.pendingProducts.isEmpty())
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
