/*
 * Maps data-binding variable ids to their names in one SparseArray, filled once in a static
 * initializer; keys run from 0 to 21 with the names sorted, matching the capacity of 22.
 */
package app.sing;

import android.util.SparseArray;

public abstract class BindingVariableNames {
    public static final SparseArray<String> variableNames = new SparseArray<String>(22);

    static {
        // Key 0 holds "_all", so real variable names begin at key 1; SparseArray.get returns null
        // for an id with no entry.
        variableNames.put(0, "_all");
        variableNames.put(1, "activity");
        variableNames.put(2, "dialog");
        variableNames.put(3, "effectClickListener");
        variableNames.put(4, "hasItemClickedEnable");
        variableNames.put(5, "hasSongEnable");
        variableNames.put(6, "imageResId");
        variableNames.put(7, "imageUrl");
        variableNames.put(8, "itemClickListener");
        variableNames.put(9, "labelResId");
        variableNames.put(10, "loadState");
        variableNames.put(11, "loading");
        variableNames.put(12, "name");
        variableNames.put(13, "progress");
        variableNames.put(14, "retryLoadButtonClickListener");
        variableNames.put(15, "retryLoadMoreButtonClickListener");
        variableNames.put(16, "selected");
        variableNames.put(17, "singButtonClickListener");
        variableNames.put(18, "song");
        variableNames.put(19, "spannable");
        variableNames.put(20, "textResId");
        variableNames.put(21, "viewModel");
    }

}
