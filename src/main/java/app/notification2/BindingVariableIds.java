/*
 * Holds a fixed table from integer keys 0 to 17 to binding variable names, filled once by the
 * static initializer when the class loads. Entry 0 is _all and the rest follow in alphabetical
 * order.
 */
package app.notification2;

import android.util.SparseArray;

public abstract class BindingVariableIds {

    /**
     * Initial capacity 18 equals the number of entries put below, so the array does not need to
     * grow while it is filled.
     */
    public static final SparseArray variableNames =
            new SparseArray(18);

    static {
        variableNames.put(0, "_all");
        variableNames.put(1, "clickListener");
        variableNames.put(2, "dialog");
        variableNames.put(3, "hasItemClickedEnable");
        variableNames.put(4, "hasSongEnable");
        variableNames.put(5, "imageUrl");
        variableNames.put(6, "itemClickListener");
        variableNames.put(7, "loadState");
        variableNames.put(8, "name");
        variableNames.put(9, "notification");
        variableNames.put(10, "retryLoadButtonClickListener");
        variableNames.put(11, "retryLoadMoreButtonClickListener");
        variableNames.put(12, "singButtonClickListener");
        variableNames.put(13, "song");
        variableNames.put(14, "spannable");
        variableNames.put(15, "textResId");
        variableNames.put(16, "unread");
        variableNames.put(17, "viewModel");
    }
}
