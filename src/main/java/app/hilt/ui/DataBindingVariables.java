/*
 * Static table from integer data-binding variable id to variable name, filled once when the class
 * is first loaded; the ids run from 0 to 33 with no gaps.
 */
package app.hilt.ui;

import android.util.SparseArray;

public abstract class DataBindingVariables {
    /**
     * Public and mutable; every reader shares this single instance.
     */
    public static final SparseArray variableNames;

    static {
        // The initial capacity of 34 equals the number of entries put below, so the array never
        // has to grow during this block.
        SparseArray sparseArray = new SparseArray(34);
        variableNames = sparseArray;
        // Id 0 maps to "_all"; SparseArray.get returns null for any id not put here.
        sparseArray.put(0, "_all");
        sparseArray.put(1, "artist");
        sparseArray.put(2, "category");
        sparseArray.put(3, "categoryClickListener");
        sparseArray.put(4, "clearHistoriesButtonClickListener");
        sparseArray.put(5, "count");
        sparseArray.put(6, "dialog");
        sparseArray.put(7, "fragment");
        sparseArray.put(8, "hasItemClickedEnable");
        sparseArray.put(9, "hasSongEnable");
        sparseArray.put(10, "imageUrl");
        sparseArray.put(11, "itemClickListener");
        sparseArray.put(12, "keyword");
        sparseArray.put(13, "live");
        sparseArray.put(14, "liveAvailabilityViewModel");
        sparseArray.put(15, "liveClickListener");
        sparseArray.put(16, "loadState");
        sparseArray.put(17, "moreButtonClickListener");
        sparseArray.put(18, "moreButtonVisible");
        sparseArray.put(19, "movie");
        sparseArray.put(20, "movieClickListener");
        sparseArray.put(21, "name");
        sparseArray.put(22, "retryLoadButtonClickListener");
        sparseArray.put(23, "retryLoadMoreButtonClickListener");
        sparseArray.put(24, "searchViewModel");
        sparseArray.put(25, "selected");
        sparseArray.put(26, "singButtonClickListener");
        sparseArray.put(27, "song");
        sparseArray.put(28, "spannable");
        sparseArray.put(29, "tag");
        sparseArray.put(30, "textResId");
        sparseArray.put(31, "title");
        sparseArray.put(32, "viewModel");
        sparseArray.put(33, "visibleCheckIcon");
    }
}
