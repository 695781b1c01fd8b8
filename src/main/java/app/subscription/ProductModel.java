/*
 * Turns an AvailableProduct into the three strings one subscription row shows: the name, the
 * description and a price in the device locale's currency format. Equality and hashing cover only
 * these strings, so two rows count as equal when their texts match.
 */
package app.subscription;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Objects;

import jp.co.oblato.fenleno.data.entity.AvailableProduct;

/** The texts of one subscription product row, as its bindings show them. */
public final class ProductModel {
    public final String name;
    public final String description;
    public final String price;

    public ProductModel(AvailableProduct product) {
        this.name = product.getName();
        this.description = product.getDescription();
        NumberFormat format = NumberFormat.getCurrencyInstance();
        String currency = product.getPriceCurrencyCode();
        // Without a currency code the format keeps the default locale's currency.
        if (currency != null) {
            format.setCurrency(Currency.getInstance(currency));
        }
        // The amount is in millionths of a unit, so 1_990_000 micros becomes 1.99 before
        // formatting.
        this.price = format.format(product.getPriceAmountMicros() / 1_000_000.0);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ProductModel)) return false;
        ProductModel model = (ProductModel) other;
        return Objects.equals(name, model.name) && Objects.equals(description, model.description)
                && Objects.equals(price, model.price);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, description, price);
    }
}
