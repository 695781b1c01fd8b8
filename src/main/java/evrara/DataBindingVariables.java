/*
 * Static table mapping data binding variable ids 0 to 15 to their names, filled once when the
 * class loads. Id 0 is "_all", and the rest follow in alphabetical order.
 */
package evrara;

import android.util.SparseArray;

public abstract class DataBindingVariables {
    public static final SparseArray names;

    static {
        // Initial capacity 16 matches the sixteen entries put below.
        names = new SparseArray<>(16);
        names.put(0, "_all");
        names.put(1, "dialog");
        names.put(2, "hasItemClickedEnable");
        names.put(3, "hasSongEnable");
        names.put(4, "imageUrl");
        names.put(5, "itemClickListener");
        names.put(6, "loadState");
        names.put(7, "name");
        names.put(8, "purchaseButtonClickListener");
        names.put(9, "retryLoadButtonClickListener");
        names.put(10, "retryLoadMoreButtonClickListener");
        names.put(11, "singButtonClickListener");
        names.put(12, "song");
        names.put(13, "spannable");
        names.put(14, "textResId");
        names.put(15, "viewModel");
    }
}
