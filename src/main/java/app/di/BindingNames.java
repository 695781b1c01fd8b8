/*
 * Maps the int ids 0 to 14 to binding property names in one static table, filled once when the
 * class initializes; id 0 is "_all" and ids 1 to 14 follow the names in alphabetical order.
 */
package app.di;

import android.util.SparseArray;

public abstract class BindingNames {

    public static final SparseArray keyNames;

    static {

        // The capacity of 15 matches the fifteen entries put below, so the array never has to grow
        // while it is filled.
        SparseArray sparseArray = new SparseArray(15);
        keyNames = sparseArray;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "dialog");
        sparseArray.put(2, "hasItemClickedEnable");
        sparseArray.put(3, "hasSongEnable");
        sparseArray.put(4, "imageUrl");
        sparseArray.put(5, "itemClickListener");
        sparseArray.put(6, "loadState");
        sparseArray.put(7, "name");
        sparseArray.put(8, "retryLoadButtonClickListener");
        sparseArray.put(9, "retryLoadMoreButtonClickListener");
        sparseArray.put(10, "singButtonClickListener");
        sparseArray.put(11, "song");
        sparseArray.put(12, "spannable");
        sparseArray.put(13, "textResId");
        sparseArray.put(14, "viewModel");

    }
}
