/*
 * Turns an AvailableProduct into display strings: name, description, and a price taken from the
 * one-time purchase offer.
 */
package evrara;

import jp.co.oblato.fenleno.data.entity.AvailableProduct;

public final class ProductViewData {
    public final String description;

    public final String name;

    public final String price;

    public ProductViewData(final AvailableProduct availableProduct) {
        name = availableProduct.getName();
        description = availableProduct.getDescription();
        final com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails details = availableProduct.getProductDetails().getOneTimePurchaseOfferDetails();
        final String formattedPrice;
        if (details != null) {
            formattedPrice = details.getFormattedPrice();
        } else {
            formattedPrice = null;
        }
        // When the product has no one-time offer, or the offer gives no formatted price, the price
        // shows "-".
        price = formattedPrice != null ? formattedPrice : "-";
    }
}
