/*
 * Static table from data binding variable ids to their names, filled once when the class loads.
 */
package movie.ui;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    /**
     * Capacity 19 matches the entries 0 through 18; the ids are dense, assigned in alphabetical
     * order of name, with 0 mapped to _all. Lookups for any id outside 0 to 18 get null from
     * SparseArray.get.
     */
    public static final SparseArray<String> bindingNames = new SparseArray<>(19);

    static {
        bindingNames.put(0, "_all");
        bindingNames.put(1, "clickListener");
        bindingNames.put(2, "commentsViewModel");
        bindingNames.put(3, "dialog");
        bindingNames.put(4, "fragment");
        bindingNames.put(5, "hasItemClickedEnable");
        bindingNames.put(6, "hasSongEnable");
        bindingNames.put(7, "imageUrl");
        bindingNames.put(8, "itemClickListener");
        bindingNames.put(9, "loadState");
        bindingNames.put(10, "name");
        bindingNames.put(11, "retryLoadButtonClickListener");
        bindingNames.put(12, "retryLoadMoreButtonClickListener");
        bindingNames.put(13, "singButtonClickListener");
        bindingNames.put(14, "song");
        bindingNames.put(15, "spannable");
        bindingNames.put(16, "textResId");
        bindingNames.put(17, "unreadBadgeVisible");
        bindingNames.put(18, "viewModel");
    }
}
