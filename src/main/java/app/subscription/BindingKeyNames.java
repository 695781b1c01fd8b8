/*
 * Builds, once at class load, a shared lookup from small integer keys to binding variable name
 * strings, with key 0 mapped to "_all" and keys 1 to 16 mapped to names in alphabetical order.
 */
package app.subscription;

import android.util.SparseArray;

public abstract class BindingKeyNames {
   public static final SparseArray bindingKeys;
   static {
      // The initial capacity of 17 matches the seventeen entries put below.
      SparseArray keys = new SparseArray(17);
      bindingKeys = keys;
      keys.put(0, "_all");
      keys.put(1, "dialog");
      keys.put(2, "freeTrialAvailable");
      keys.put(3, "hasItemClickedEnable");
      keys.put(4, "hasSongEnable");
      keys.put(5, "imageUrl");
      keys.put(6, "itemClickListener");
      keys.put(7, "loadState");
      keys.put(8, "name");
      keys.put(9, "purchaseButtonClickListener");
      keys.put(10, "retryLoadButtonClickListener");
      keys.put(11, "retryLoadMoreButtonClickListener");
      keys.put(12, "singButtonClickListener");
      keys.put(13, "song");
      keys.put(14, "spannable");
      keys.put(15, "textResId");
      keys.put(16, "viewModel");
   }
}
