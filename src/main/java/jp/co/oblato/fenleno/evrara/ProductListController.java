/*
 * Builds the Epoxy list for the coin purchase screen from a product list and its load state.
 * buildModels shows one placeholder with a retry button when AppUtils.isListEmpty holds, and
 * otherwise one purchase button model per product. Clicks reach the EvraRaViewModel through the
 * listener's activity. A product click launches a purchase job in the view model scope, and a
 * retry calls loadProducts.
 */
package jp.co.oblato.fenleno.evrara;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ListControllerClickListener;

import clicks.ClickDispatcher;

import evrara.EvraRaModule;
import evrara.ProductListener;
import evrara.ProductViewData;
import evrara.PurchaseButtonBindingModel;
import evrara.PurchaseCoinsJob;
import evrara.ViewModelErrorHandler;

import com.airbnb.epoxy.Typed2EpoxyController;

import app.epoxy.models.PlaceholderProductsModel;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.AvailableProduct;
import jp.co.oblato.fenleno.data.entity.LoadState;

import app.coroutine.CoroutineLauncher;

import agreeterms.ui.AppUtils;

public final class ProductListController extends Typed2EpoxyController {
    private final ProductListener listener;
    public static final String ID_PLACEHOLDER = "placeholder";

    public ProductListController(ProductListener listener) {
        super();
        this.listener = listener;
    }

    public void buildModels(List<AvailableProduct> products, LoadState loadState) {
        // When this check holds, the placeholder alone is shown with the current loadState, and
        // the method returns before any product is added.
        if (AppUtils.isListEmpty(products, "products", loadState, "loadState")) {
            PlaceholderProductsModel placeholderProductsModel = new PlaceholderProductsModel();
            // A fixed id lets Epoxy treat the placeholder as the same item across rebuilds.
            placeholderProductsModel.id((CharSequence) "placeholder");
            placeholderProductsModel.loadState = loadState;
            placeholderProductsModel.retryLoadButtonClickListener = new ListControllerClickListener(this, 8);
            add(placeholderProductsModel);
            return;
        }
        for (AvailableProduct product : products) {
            PurchaseButtonBindingModel purchaseButtonBindingModel = new PurchaseButtonBindingModel();
            // The product id doubles as the Epoxy model id, which Epoxy uses to match models
            // between builds.
            purchaseButtonBindingModel.id((CharSequence) product.getId());
            ProductViewData productViewData = new ProductViewData(product);
            purchaseButtonBindingModel.viewModel = productViewData;
            ClickDispatcher clickDispatcher = new ClickDispatcher(2, this, product);
            purchaseButtonBindingModel.purchaseButtonClickListener = clickDispatcher;
            add(purchaseButtonBindingModel);
        }
    }

    @Override
    public void buildModels(Object products, Object loadState) {
        // The untyped override casts and forwards to the typed overload, so data that is not a
        // List and a LoadState throws ClassCastException.
        buildModels((List) products, (LoadState) loadState);
    }

    private static final void handleProductClick(ProductListController productListController, AvailableProduct availableProduct, View view) {
        // The listener must be a EvraRaModule; any other ProductListener throws
        // ClassCastException here.
        EvraRaModule productListener = (EvraRaModule) productListController.listener;
        EvraRaActivity activity = productListener.activity;
        EvraRaViewModel viewModel = activity.getViewModel();
        // Purchase errors go to a handler that holds both the activity and the view model. The job
        // receives the product, the view model and the activity.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelErrorHandler(activity, viewModel), null, new PurchaseCoinsJob(availableProduct, viewModel, activity, null), 2);
    }

    private static final void handleRetryClick(ProductListController productListController, View view) {
        EvraRaModule productListener = (EvraRaModule) productListController.listener;
        // Retry goes through loadProducts, which does nothing while a load runs or after one
        // succeeded.
        productListener.activity.getViewModel().loadProducts();
    }

    // Entry points used by the click listener classes.
    public static void onProductClick(ProductListController controller, AvailableProduct product, View view) {
        handleProductClick(controller, product, view);
    }

    public static void onRetryClick(ProductListController controller, View view) {
        handleRetryClick(controller, view);
    }
}
