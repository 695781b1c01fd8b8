/*
 * Holds the subscription screen's product loading, purchase flow and billing connection.
 * loadProducts and purchase each launch a coroutine in viewModelScope: loadSubscriptions fills the
 * results and purchaseFlow runs the purchase. Results come back through the LiveData and Event
 * fields. The billing client is disconnected when the ViewModel is cleared.
 */
package jp.co.oblato.fenleno.subscription;

import app.ui.AnalyticsTracker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import android.app.Activity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import jp.co.oblato.fenleno.data.entity.AvailableProduct;

import app.event2.EventEmitter;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

import app.repository.AccountRepository;
import app.repository.BillingRepository;

import subscriptionui.SubscriptionErrorHandler;
import evrara.ViewModelErrorHandler;
import app.subscription.PurchaseFlowCoroutineKt;
import app.subscription.SubscriptionLoadCoroutineKt;

public final class SubscriptionViewModel extends ViewModel {
    public final EventEmitter eventBus;
    public final AccountRepository accountRepository;
    public final BillingRepository purchaseRepository;
    public final AnalyticsTracker analyticsHelper;
    /**
     * Starts null, so the first loadProducts call proceeds.
     */
    public final MutableLiveData loadState;
    public final MutableLiveData purchaseState;
    public final Event errorEvent;
    public final Event purchaseEvent;
    public final ArrayList pendingProducts;
    public boolean initialLoad;

    public SubscriptionViewModel(EventEmitter eventBus, AccountRepository accountRepository,
            BillingRepository purchaseRepository, AnalyticsTracker analyticsHelper) {
        super();
        this.eventBus = eventBus;
        this.accountRepository = accountRepository;
        this.purchaseRepository = purchaseRepository;
        this.analyticsHelper = analyticsHelper;
        loadState = new MutableLiveData<>();
        // Starts at SUCCESS, so no purchase shows as in progress before one is started.
        purchaseState = new MutableLiveData<>(LoadState.SUCCESS);
        errorEvent = new Event<>();
        purchaseEvent = new Event<>();
        pendingProducts = new ArrayList<>();
        initialLoad = true;
    }

    public final void loadProducts() {
        Object value = loadState.getValue();
        LoadState loading = LoadState.LOADING;
        // Skip while a load is running or after the products were loaded.
        if (value != loading && loadState.getValue() != LoadState.SUCCESS) {
            // Set to LOADING before the launch, so a second call while the coroutine runs sees
            // LOADING and is skipped.
            loadState.setValue(loading);
            // The state after LOADING is set by loadSubscriptions. viewModelScope cancels the load
            // when the ViewModel is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), new SubscriptionErrorHandler(this, 0),
                    CoroutineStart.DEFAULT, (scope, continuation) -> SubscriptionLoadCoroutineKt.loadSubscriptions(this, continuation));
        }
    }

    /**
     * Starts the purchase of a product (the list's click); the result comes back as errorEvent
     * (done) or purchaseEvent (the error).
     */
    public final void purchase(SubscriptionActivity activity, AvailableProduct product) {
        // Runs in viewModelScope, so a purchase in progress is cancelled when the ViewModel is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), new ViewModelErrorHandler(activity, this),
                CoroutineStart.DEFAULT, (scope, continuation) -> PurchaseFlowCoroutineKt.purchaseFlow(this, activity, product, continuation));
    }

    @Override
    public final void onCleared() {
        // Disconnects the billing client before the base class clears the ViewModel.
        purchaseRepository.getPlayBillingClient().disconnect();
        super.onCleared();
    }
}
