/*
 * Backs a coin purchase screen, holding formatted balance and price text, load and purchase
 * states, a product list, and Events for errors and purchases. loadProducts starts a coroutine in
 * the view model scope unless products are loading or already loaded. updateBalance rewrites the
 * two texts from amounts, and onCleared disconnects the billing client when the view model is
 * destroyed.
 */
package jp.co.oblato.fenleno.evrara;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import evrara.EvraRaErrorHandler;
import evrara.LoadEvraRaDataCoroutineKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.AnalyticsTracker;
import app.ui.AndroidExtensionsKt;

import java.util.ArrayList;

import jp.co.oblato.fenleno.data.entity.Event;
import jp.co.oblato.fenleno.data.entity.LoadState;

import app.navigation.CoreNavigator;


import app.repository.AccountRepository;
import app.repository.BillingRepository;

public final class EvraRaViewModel extends ViewModel {
  public final CoreNavigator navigator;
  public final AccountRepository accountRepository;
  public final BillingRepository purchaseRepository;
  public final AnalyticsTracker analytics;

  public boolean hasLoaded = false;

  public final MutableLiveData balance;

  public final MutableLiveData price;

  public final MutableLiveData purchasing;

  public final MutableLiveData productsLoadState;

  public final MutableLiveData purchaseState;

  public final Event errorEvent;

  public final Event purchaseEvent;

  public final ArrayList products;

  public EvraRaViewModel(CoreNavigator coreNavigator,
      AccountRepository accountRepository, BillingRepository purchaseRepository,
      AnalyticsTracker analyticsHelper) {
    super();
    this.navigator = coreNavigator;
    this.accountRepository = accountRepository;
    this.purchaseRepository = purchaseRepository;
    this.analytics = analyticsHelper;
    // Both texts start as the formatted form of 0, so the screen has text before any amounts
    // arrive.
    this.balance = new MutableLiveData<String>(AndroidExtensionsKt.formatNumber(Integer.valueOf(0)));
    this.price = new MutableLiveData<String>(AndroidExtensionsKt.formatNumber(Integer.valueOf(0)));
    this.purchasing = new MutableLiveData<Boolean>(false);
    // No initial value. Null is neither LOADING nor SUCCESS, so the first loadProducts call goes
    // ahead.
    this.productsLoadState = new MutableLiveData<LoadState>();
    // purchaseState starts at SUCCESS rather than null.
    this.purchaseState = new MutableLiveData<LoadState>(LoadState.SUCCESS);
    this.errorEvent = new Event<>();
    this.purchaseEvent = new Event<>();
    this.products = new ArrayList();
  }

  /**
   * price shows extraAmount alone, while balance shows the sum. For example, baseAmount 100 and
   * extraAmount 20 set price to the formatted 20 and balance to the formatted 120. The sum is
   * plain int addition, so totals past Integer.MAX_VALUE wrap to negative.
   */
  public static final void updateBalance(EvraRaViewModel evraRaViewModel, int baseAmount, int extraAmount) {
    evraRaViewModel.price.setValue(AndroidExtensionsKt.formatNumber(Integer.valueOf(extraAmount)));
    evraRaViewModel.balance.setValue(AndroidExtensionsKt.formatNumber(Integer.valueOf(baseAmount + extraAmount)));
  }

  public final void loadProducts() {
    // Skips a new load while one runs or after one succeeded. Null or any other LoadState lets the
    // load start again.
    if (this.productsLoadState.getValue() == LoadState.LOADING || this.productsLoadState.getValue() == LoadState.SUCCESS) {
      return;
    }
    EvraRaErrorHandler evraRaErrorHandler = new EvraRaErrorHandler(this, 2);
    // Coroutine errors go to evraRaErrorHandler, and the body calls loadEvraRaData with this view
    // model. The job lives in the view model scope, so it is cancelled when the view model is
    // cleared.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), evraRaErrorHandler, CoroutineStart.DEFAULT,
        (scope, continuation) -> LoadEvraRaDataCoroutineKt.loadEvraRaData(this, continuation));
  }

  @Override
  public final void onCleared() {
    // Disconnects the billing client when the view model is destroyed, so the connection does not
    // outlive the screen.
    this.purchaseRepository.getPlayBillingClient().disconnect();
    super.onCleared();
  }
}
