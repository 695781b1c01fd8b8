/*
 * A fixed table from integer binding ids to property names, built once when the class loads. A
 * lookup of an id outside 0 to 26 returns null.
 */
package app.artist2;

import android.util.SparseArray;

public abstract class ViewDataBindingKeys {
    public static final SparseArray bindingKeys;

    static {
        // The capacity equals the 27 entries. Keys are put in ascending order, so each put appends
        // rather than shifting earlier entries.
        SparseArray val = new SparseArray(27);
        bindingKeys = val;
        val.put(0, "_all");
        // After _all, the names follow alphabetical order, one id per name.
        val.put(1, "artist");
        val.put(2, "category");
        val.put(3, "categoryClickListener");
        val.put(4, "clearHistoriesButtonClickListener");
        val.put(5, "count");
        val.put(6, "dialog");
        val.put(7, "fragment");
        val.put(8, "hasItemClickedEnable");
        val.put(9, "hasSongEnable");
        val.put(10, "imageUrl");
        val.put(11, "itemClickListener");
        val.put(12, "keyword");
        val.put(13, "liveAvailabilityViewModel");
        val.put(14, "loadState");
        val.put(15, "name");
        val.put(16, "retryLoadButtonClickListener");
        val.put(17, "retryLoadMoreButtonClickListener");
        val.put(18, "searchViewModel");
        val.put(19, "selected");
        val.put(20, "singButtonClickListener");
        val.put(21, "song");
        val.put(22, "spannable");
        val.put(23, "tag");
        val.put(24, "textResId");
        val.put(25, "viewModel");
        val.put(26, "visibleCheckIcon");
    }
}
