/*
 * Static map from data binding layout tags to layout resource ids, covering the coin purchase
 * activity and the product item layout.
 */
package evrara;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIds {
    public static final HashMap idsByKey;

    static {
        idsByKey = new HashMap<>(2);
        idsByKey.put("layout/activity_coin_purchase_0", R.layout.activity_coin_purchase);
        idsByKey.put("layout/epoxy_item_product_0", R.layout.epoxy_item_product);
    }
}
