/*
 * Static table from integer binding ids to binding variable names, filled once when the class
 * loads.
 */
package app.lornemex;

import android.util.SparseArray;

public abstract class BindingKeys {

    public static final SparseArray keys;

    static {
        // A capacity of 16 matches the sixteen entries 0 to 15, so the array does not need to
        // grow. SparseArray.get on any other id returns null.
        SparseArray sparseArray = new SparseArray(16);
        keys = sparseArray;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "activity");
        sparseArray.put(2, "dialog");
        sparseArray.put(3, "hasItemClickedEnable");
        sparseArray.put(4, "hasSongEnable");
        sparseArray.put(5, "imageUrl");
        sparseArray.put(6, "itemClickListener");
        sparseArray.put(7, "loadState");
        sparseArray.put(8, "name");
        sparseArray.put(9, "retryLoadButtonClickListener");
        sparseArray.put(10, "retryLoadMoreButtonClickListener");
        sparseArray.put(11, "singButtonClickListener");
        sparseArray.put(12, "song");
        sparseArray.put(13, "spannable");
        sparseArray.put(14, "textResId");
        sparseArray.put(15, "viewModel");
    }
}
