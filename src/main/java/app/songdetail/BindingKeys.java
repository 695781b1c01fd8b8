/*
 * Static lookup from small integer keys to property-name strings, filled once when the class
 * loads.
 */
package app.songdetail;

import android.util.SparseArray;

public abstract class BindingKeys {

    public static final SparseArray keyNames;
    static {
        // Capacity 15 matches the fifteen keys 0 through 14, and the keys go in ascending order,
        // so each put lands at the end without shifting entries.
        keyNames = new SparseArray(15);
        BindingKeys.keyNames.put(0, "_all");
        BindingKeys.keyNames.put(1, "dialog");
        BindingKeys.keyNames.put(2, "hasItemClickedEnable");
        BindingKeys.keyNames.put(3, "hasSongEnable");
        BindingKeys.keyNames.put(4, "imageUrl");
        BindingKeys.keyNames.put(5, "itemClickListener");
        BindingKeys.keyNames.put(6, "loadState");
        BindingKeys.keyNames.put(7, "name");
        BindingKeys.keyNames.put(8, "retryLoadButtonClickListener");
        BindingKeys.keyNames.put(9, "retryLoadMoreButtonClickListener");
        BindingKeys.keyNames.put(10, "singButtonClickListener");
        BindingKeys.keyNames.put(11, "song");
        BindingKeys.keyNames.put(12, "spannable");
        BindingKeys.keyNames.put(13, "textResId");
        BindingKeys.keyNames.put(14, "viewModel");
    }
}
