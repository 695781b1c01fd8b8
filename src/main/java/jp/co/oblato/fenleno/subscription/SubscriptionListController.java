/*
 * Builds the Epoxy rows of the subscription screen from the product list and its load state. A
 * header always comes first. With no products it shows only a placeholder carrying the load state
 * and a retry button. Otherwise it adds a description row, then stops with an other-platform
 * placeholder if any product was purchased there. Failing that, it shows Google Play purchases
 * first and then the rest. Purchase clicks and retries go through listener, which the click
 * handlers cast to SubscriptionListener.
 */
package jp.co.oblato.fenleno.subscription;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.co.oblato.fenleno.data.entity.AvailableProduct;
import jp.co.oblato.fenleno.data.entity.LoadState;

import app.epoxy.models.PlaceholderProductsModel;

import subscriptionui.ArtistItemCallback;
import subscriptionui.ControllerActionLambda;
import app.subscription.ItemHeaderPurchasedProductsModel;
import app.subscription.ItemSubscriptionDescriptionsModel;
import app.subscription.ItemSubscriptionHeaderModel;
import app.subscription.ItemSubscriptionProductModel;
import app.subscription.ItemSubscriptionPurchasedProductModel;
import app.subscription.ItemSubscriptionTrialProductModel;
import app.subscription.ProductModel;
import subscriptionui.PurchasedOnOtherPlatformPlaceholderModel;
import subscriptionui.SubscriptionListener;

public final class SubscriptionListController extends Typed2EpoxyController<List<AvailableProduct>, LoadState> {
    public static final String ID_DESCRIPTION = "description";
    public static final String ID_HEADER = "header";
    public static final String ID_PLACEHOLDER = "placeholder";
    public static final String ID_PURCHASED_PRODUCTS_HEADER = "purchasedProductsHeader";
    public static final ControllerActionLambda Companion = new ControllerActionLambda();
    /**
     * Any ArtistItemCallback that is not a SubscriptionListener throws ClassCastException on the
     * first click.
     */
    private final ArtistItemCallback listener;

    public SubscriptionListController(ArtistItemCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void buildModels(List<AvailableProduct> products, LoadState loadState) {
        // Products bought on Google Play; the complement is built below, so each product lands in
        // exactly one row.
        ArrayList<AvailableProduct> purchasedProducts = new ArrayList<>();
        for (AvailableProduct product : products) {
            if (product.getPurchasedOnGooglePlay()) {
                purchasedProducts.add(product);
            }
        }
        EpoxyModel<?> header = new ItemSubscriptionHeaderModel();
        header.id(ID_HEADER);
        add(header);
        if (products.isEmpty()) {
            PlaceholderProductsModel placeholder = new PlaceholderProductsModel();
            placeholder.id(ID_PLACEHOLDER);
            // The placeholder shows this load state, e.g. loading or failed, along with the retry
            // button.
            placeholder.loadState = loadState;
            // Retrying reloads the product list.
            placeholder.retryLoadButtonClickListener = view -> {
                // Reaches the activity's SubscriptionViewModel; loadProducts there skips the call
                // while a load is running or once one has succeeded.
                SubscriptionListener subscriptionListener = (SubscriptionListener) listener;
                subscriptionListener.activity.getViewModel().loadProducts();
            };
            add(placeholder);
            return;
        }
        ItemSubscriptionDescriptionsModel description = new ItemSubscriptionDescriptionsModel();
        description.id(ID_DESCRIPTION);
        boolean noPurchasedProducts = purchasedProducts.isEmpty();
        // The free trial is offered only while nothing is bought on Google Play.
        description.freeTrialAvailable = noPurchasedProducts;
        add(description);
        boolean purchasedOnOtherPlatform = false;
        for (AvailableProduct product : products) {
            if (product.getPurchasedOnOtherPlatform()) {
                purchasedOnOtherPlatform = true;
                break;
            }
        }
        if (purchasedOnOtherPlatform) {
            EpoxyModel<?> otherPlatformPlaceholder = new PurchasedOnOtherPlatformPlaceholderModel();
            // Reuses ID_PLACEHOLDER; the empty-list placeholder returns earlier, so both never
            // appear in one build.
            otherPlatformPlaceholder.id(ID_PLACEHOLDER);
            add(otherPlatformPlaceholder);
            return;
        }
        for (AvailableProduct product : purchasedProducts) {
            ItemSubscriptionPurchasedProductModel purchasedModel = new ItemSubscriptionPurchasedProductModel();
            // Row ids come from product ids; since the two filters are complements, no id repeats
            // within a build.
            purchasedModel.id(product.getId());
            ProductModel productModel = new ProductModel(product);
            purchasedModel.viewModel = productModel;
            add(purchasedModel);
        }
        ArrayList<AvailableProduct> availableProducts = new ArrayList<>();
        for (AvailableProduct product : products) {
            if (!product.getPurchasedOnGooglePlay()) {
                availableProducts.add(product);
            }
        }
        // The separating header appears only when there are both purchased and unpurchased rows.
        // Example: A bought on Google Play with P1M, B unbought with P1M, C unbought with P1Y
        // gives header, description, row A, this header, a trial row for B and a product row for
        // C.
        if (!purchasedProducts.isEmpty() && !availableProducts.isEmpty()) {
            EpoxyModel<?> purchasedHeader = new ItemHeaderPurchasedProductsModel();
            purchasedHeader.id(ID_PURCHASED_PRODUCTS_HEADER);
            add(purchasedHeader);
        }
        for (AvailableProduct product : availableProducts) {
            // Only a billing period of exactly "P1M" gets the trial row, which shows the free trial
            // while nothing was purchased. Any other period, including null, gets the product row.
            if (Objects.equals(product.getBillingPeriod(), "P1M")) {
                ItemSubscriptionTrialProductModel productItem = new ItemSubscriptionTrialProductModel();
                productItem.id(product.getId());
                boolean noPurchased = purchasedProducts.isEmpty();
                // Always false when the separating header above was added.
                productItem.freeTrialAvailable = noPurchased;
                ProductModel productModel = new ProductModel(product);
                productItem.viewModel = productModel;
                productItem.purchaseButtonClickListener = view -> ((SubscriptionListener) listener).onProductClicked(product);
                add(productItem);
                continue;
            }
            ItemSubscriptionProductModel trialItem = new ItemSubscriptionProductModel();
            trialItem.id(product.getId());
            ProductModel productModel = new ProductModel(product);
            trialItem.viewModel = productModel;
            trialItem.purchaseButtonClickListener = view -> ((SubscriptionListener) listener).onProductClicked(product);
            add(trialItem);
        }
    }
}
