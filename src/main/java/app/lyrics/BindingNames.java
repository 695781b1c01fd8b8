/*
 * Static lookup table from integer id to binding variable name, filled once when the class loads.
 */
package app.lyrics;

import android.util.SparseArray;

public abstract class BindingNames {
    public static final SparseArray bindingNames;

    static {
        // Capacity 15 matches the ids 0 through 14 put below, with id 0 mapped to "_all"; every
        // other id maps to a single named variable.
        SparseArray sparseArray = new SparseArray(15);
        bindingNames = sparseArray;
        sparseArray.put(0, "_all");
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
