/*
 * Pairs each of the two billing product kinds with a small group number and a product-type string,
 * both exposed through getters.
 */
package app.repository;

public enum BillingProductType {
    ONE_TIME(0, "inapp"),
    SUBSCRIPTION(1, "subs");

    private final String productType;
    private final int group;

    /**
     * The argument order is group then string, the reverse of the field declarations.
     */
    BillingProductType(int group, String productType) {
        this.group = group;
        this.productType = productType;
    }

    public final int getGroup() {
        return this.group;
    }

    public final String getProductType() {
        return this.productType;
    }
}
