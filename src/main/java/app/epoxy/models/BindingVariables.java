/*
 * Holds a static table from small integer data-binding variable ids to the variable names they
 * stand for. The table is filled once when the class is first loaded and is only read afterwards.
 */
package app.epoxy.models;

import android.util.SparseArray;

// Data-binding variable ids mapped to their variable names.
public abstract class BindingVariables {
    public static final SparseArray variableNames;

    static {
        // Sized for the fifteen ids put below, 0 through 14; get on any other id returns null.
        SparseArray sparseArray = new SparseArray(15);
        variableNames = sparseArray;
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
