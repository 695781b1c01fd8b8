/*
 * Maps integer binding ids 0 through 14 to property names; the static block fills the table once,
 * when the class loads.
 */
package app.event.ui;

import android.util.SparseArray;

public abstract class BindingNames {

    /**
     * Capacity 15 matches the entries put below, so the array does not need to grow.
     */
    public static final SparseArray bindingKeys = new SparseArray<>(15);

    static {
        // Ids are consecutive from 0, so each key also equals its index in the SparseArray.
        bindingKeys.put(0, "_all");
        bindingKeys.put(1, "dialog");
        bindingKeys.put(2, "hasItemClickedEnable");
        bindingKeys.put(3, "hasSongEnable");
        bindingKeys.put(4, "imageUrl");
        bindingKeys.put(5, "itemClickListener");
        bindingKeys.put(6, "loadState");
        bindingKeys.put(7, "name");
        bindingKeys.put(8, "retryLoadButtonClickListener");
        bindingKeys.put(9, "retryLoadMoreButtonClickListener");
        bindingKeys.put(10, "singButtonClickListener");
        bindingKeys.put(11, "song");
        bindingKeys.put(12, "spannable");
        bindingKeys.put(13, "textResId");
        bindingKeys.put(14, "viewModel");
    }

}
