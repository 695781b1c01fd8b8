/*
 * Static table, filled once when the class loads, that maps each data binding variable id from 0
 * to 15 to its variable name; a SparseArray keeps the int keys unboxed.
 */
package app.binding2;

import android.util.SparseArray;

// Data binding variable names, indexed by variable id.
public abstract class DataBindingVariables {
    /**
     * The initial capacity of 16 equals the number of ids put below, so filling the table needs no
     * growth.
     */
    public static final SparseArray sVariableNames = new SparseArray(16);

    static {
        sVariableNames.put(0, "_all");
        sVariableNames.put(1, "dialog");
        sVariableNames.put(2, "fragment");
        sVariableNames.put(3, "hasItemClickedEnable");
        sVariableNames.put(4, "hasSongEnable");
        sVariableNames.put(5, "imageUrl");
        sVariableNames.put(6, "itemClickListener");
        sVariableNames.put(7, "loadState");
        sVariableNames.put(8, "name");
        sVariableNames.put(9, "retryLoadButtonClickListener");
        sVariableNames.put(10, "retryLoadMoreButtonClickListener");
        sVariableNames.put(11, "singButtonClickListener");
        sVariableNames.put(12, "song");
        sVariableNames.put(13, "spannable");
        sVariableNames.put(14, "textResId");
        sVariableNames.put(15, "viewModel");
    }
}
