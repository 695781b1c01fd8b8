/*
 * Maps each integer binding id to the name of a data-binding property, so a number can be turned
 * back into its name. The SparseArray is filled once when the class loads; id 0 holds "_all" and
 * ids 1 to 14 the other names in alphabetical order.
 */
package app.group;

import android.util.SparseArray;

public abstract class BindingNames {

    /**
     * Initial capacity 15 equals the number of entries put below, so the array never has to grow.
     */
    public static final SparseArray<String> bindingNames = new SparseArray<>(15);

    static {
        bindingNames.put(0, "_all");
        bindingNames.put(1, "dialog");
        bindingNames.put(2, "hasItemClickedEnable");
        bindingNames.put(3, "hasSongEnable");
        bindingNames.put(4, "imageUrl");
        bindingNames.put(5, "itemClickListener");
        bindingNames.put(6, "loadState");
        bindingNames.put(7, "name");
        bindingNames.put(8, "retryLoadButtonClickListener");
        bindingNames.put(9, "retryLoadMoreButtonClickListener");
        bindingNames.put(10, "singButtonClickListener");
        bindingNames.put(11, "song");
        bindingNames.put(12, "spannable");
        bindingNames.put(13, "textResId");
        bindingNames.put(14, "viewModel");
    }
}
