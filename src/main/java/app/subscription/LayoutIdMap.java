/*
 * Builds, once at class load, a shared map from layout tag strings of the form "layout/<name>_0"
 * to their generated layout resource ids. It covers nine layouts: an activity, a dialog and seven
 * Epoxy list item layouts.
 */
package app.subscription;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIdMap {
   public static final HashMap layoutIds;
   static {
      // The initial capacity of 9 matches the number of entries; keys are the tag strings and
      // values are the boxed resource ids.
      HashMap ids = new HashMap(9);
      layoutIds = ids;
      ids.put("layout/activity_subscription_0", R.layout.activity_subscription);
      ids.put("layout/dialog_subscription_0", R.layout.dialog_subscription);
      ids.put("layout/epoxy_item_header_purchased_products_0", R.layout.epoxy_item_header_purchased_products);
      ids.put("layout/epoxy_item_subscription_descriptions_0", R.layout.epoxy_item_subscription_descriptions);
      ids.put("layout/epoxy_item_subscription_header_0", R.layout.epoxy_item_subscription_header);
      ids.put("layout/epoxy_item_subscription_product_0", R.layout.epoxy_item_subscription_product);
      ids.put("layout/epoxy_item_subscription_purchased_product_0", R.layout.epoxy_item_subscription_purchased_product);
      ids.put("layout/epoxy_item_subscription_trial_product_0", R.layout.epoxy_item_subscription_trial_product);
      ids.put("layout/epoxy_placeholder_products_purchased_on_other_platform_0", R.layout.epoxy_placeholder_products_purchased_on_other_platform);
   }
}
