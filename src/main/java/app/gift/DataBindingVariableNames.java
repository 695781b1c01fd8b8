/*
 * Static table that maps data-binding variable ids 0 through 14 to their names, filled once when
 * the class is initialised.
 */
package app.gift;

import android.util.SparseArray;

public abstract class DataBindingVariableNames {
    /**
     * The capacity of 15 matches the fifteen entries below, and the ids run without gaps from 0.
     */
    public static final SparseArray variableNames = new SparseArray(15);

    static {
        // In data binding, id 0 named "_all" stands for every bindable variable at once.
        variableNames.put(0, "_all");
        variableNames.put(1, "dialog");
        variableNames.put(2, "hasItemClickedEnable");
        variableNames.put(3, "hasSongEnable");
        variableNames.put(4, "imageUrl");
        variableNames.put(5, "itemClickListener");
        variableNames.put(6, "loadState");
        variableNames.put(7, "name");
        variableNames.put(8, "retryLoadButtonClickListener");
        variableNames.put(9, "retryLoadMoreButtonClickListener");
        variableNames.put(10, "singButtonClickListener");
        variableNames.put(11, "song");
        variableNames.put(12, "spannable");
        variableNames.put(13, "textResId");
        variableNames.put(14, "viewModel");
    }
}
