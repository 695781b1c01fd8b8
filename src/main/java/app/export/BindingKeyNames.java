/*
 * Maps binding variable ids to their names in a static SparseArray that is filled once, when the
 * class loads. Ids run from 0 to 18 with no gaps, and the names after "_all" at 0 are in
 * alphabetical order.
 */
package app.export;

import android.util.SparseArray;

public abstract class BindingKeyNames {
    /**
     * The capacity of 19 equals the number of entries, so the array never grows. get on an id
     * outside 0 to 18 returns null.
     */
    public static final SparseArray<String> idToName = new SparseArray<>(19);

    static {
        idToName.put(0, "_all");
        idToName.put(1, "dialog");
        idToName.put(2, "filter");
        idToName.put(3, "filterClickListener");
        idToName.put(4, "fragment");
        idToName.put(5, "hasItemClickedEnable");
        idToName.put(6, "hasSongEnable");
        idToName.put(7, "imageUrl");
        idToName.put(8, "itemClickListener");
        idToName.put(9, "loadState");
        idToName.put(10, "name");
        idToName.put(11, "retryLoadButtonClickListener");
        idToName.put(12, "retryLoadMoreButtonClickListener");
        idToName.put(13, "selected");
        idToName.put(14, "singButtonClickListener");
        idToName.put(15, "song");
        idToName.put(16, "spannable");
        idToName.put(17, "textResId");
        idToName.put(18, "viewModel");
    }
}
