/*
 * Holds a fixed lookup from integer binding ids to variable names, filled once when the class
 * loads. Ids run from 0 to 21 without gaps, with "_all" at 0 and the rest in alphabetical order of
 * name.
 */
package app.pelnovia;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    public static final SparseArray<String> keys;

    static {
        // Capacity 22 matches the 22 entries put below, so the array is not resized while it is
        // filled.
        SparseArray<String> sparseArray = new SparseArray<>(22);
        keys = sparseArray;
        sparseArray.put(0, "_all");
        keys.put(1, "activity");
        keys.put(2, "dialog");
        keys.put(3, "effectClickListener");
        keys.put(4, "hasItemClickedEnable");
        keys.put(5, "hasSongEnable");
        keys.put(6, "imageResId");
        keys.put(7, "imageUrl");
        keys.put(8, "itemClickListener");
        keys.put(9, "labelResId");
        keys.put(10, "loadState");
        keys.put(11, "loading");
        keys.put(12, "name");
        keys.put(13, "progress");
        keys.put(14, "retryLoadButtonClickListener");
        keys.put(15, "retryLoadMoreButtonClickListener");
        keys.put(16, "selected");
        keys.put(17, "singButtonClickListener");
        keys.put(18, "song");
        keys.put(19, "spannable");
        keys.put(20, "textResId");
        keys.put(21, "viewModel");
    }
}
