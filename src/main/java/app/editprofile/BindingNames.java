/*
 * Table of data-binding variable names indexed by integer id, filled once in a static initializer
 * when the class first loads. Id 0 is the "_all" entry and ids 1 to 32 follow in alphabetical
 * order of name. A lookup by id returns the name, and any id outside 0 to 32 makes SparseArray.get
 * return null.
 */
package app.editprofile;

import android.util.SparseArray;

public abstract class BindingNames {
    public static final SparseArray bindingNames;

    static {
        // Capacity 33 covers the entries 0 through 32, so the array needs no growth while it is
        // filled.
        SparseArray sparseArray = new SparseArray(33);
        bindingNames = sparseArray;
        sparseArray.put(0, "_all");
        bindingNames.put(1, "artist");
        bindingNames.put(2, "badge");
        bindingNames.put(3, "category");
        bindingNames.put(4, "categoryClickListener");
        bindingNames.put(5, "checkedChangeListener");
        bindingNames.put(6, "clearHistoriesButtonClickListener");
        bindingNames.put(7, "clickListener");
        bindingNames.put(8, "count");
        bindingNames.put(9, "dialog");
        bindingNames.put(10, "fragment");
        bindingNames.put(11, "hasItemClickedEnable");
        bindingNames.put(12, "hasSongEnable");
        bindingNames.put(13, "imageUrl");
        bindingNames.put(14, "imageVisible");
        bindingNames.put(15, "itemClickListener");
        bindingNames.put(16, "keyword");
        bindingNames.put(17, "liveAvailabilityViewModel");
        bindingNames.put(18, "loadState");
        bindingNames.put(19, "name");
        bindingNames.put(20, "retryLoadButtonClickListener");
        bindingNames.put(21, "retryLoadMoreButtonClickListener");
        bindingNames.put(22, "searchViewModel");
        bindingNames.put(23, "selected");
        bindingNames.put(24, "singButtonClickListener");
        bindingNames.put(25, "song");
        bindingNames.put(26, "spannable");
        bindingNames.put(27, "switchChecked");
        bindingNames.put(28, "switchEnabled");
        bindingNames.put(29, "tag");
        bindingNames.put(30, "textResId");
        bindingNames.put(31, "viewModel");
        bindingNames.put(32, "visibleCheckIcon");
    }
}
