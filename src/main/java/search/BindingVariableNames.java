/*
 * Builds a fixed table from small integer indices to data-binding variable names. The table is
 * filled once, when the class is first loaded, and is shared afterwards through a static field.
 * Index 0 holds "_all" and indices 1 to 26 hold one name each, so the table has 27 entries.
 */
package search;

import android.util.SparseArray;

public abstract class BindingVariableNames {
    /**
     * Keyed by index. SparseArray.get returns null for any index outside 0 to 26.
     */
    public static final SparseArray variableNames;
    static {
        // The capacity of 27 equals the number of puts below, so filling the array needs no
        // growth.
        SparseArray sparseArray = new SparseArray(27);
        variableNames = sparseArray;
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
        sparseArray.put(13, "liveAvailabilityViewModel");
        sparseArray.put(14, "loadState");
        sparseArray.put(15, "name");
        sparseArray.put(16, "retryLoadButtonClickListener");
        sparseArray.put(17, "retryLoadMoreButtonClickListener");
        sparseArray.put(18, "searchViewModel");
        sparseArray.put(19, "selected");
        sparseArray.put(20, "singButtonClickListener");
        sparseArray.put(21, "song");
        sparseArray.put(22, "spannable");
        sparseArray.put(23, "tag");
        sparseArray.put(24, "textResId");
        sparseArray.put(25, "viewModel");
        sparseArray.put(26, "visibleCheckIcon");
    }
}
