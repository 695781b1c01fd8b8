/*
 * Builds, once at class load, a static table that maps each integer binding-variable id from 0 to
 * 31 to its name string. Code that holds only an id can use it to look up the variable's name.
 */
package app.galrilio;

import android.util.SparseArray;

public abstract class BindingVariables {
    /**
     * Keys are dense and ascending. get on an id outside 0–31 returns null, SparseArray's result
     * for a missing key.
     */
    public static final SparseArray variableNames;

    static {
        // Capacity 32 equals the number of entries put below, so the array holds them all without
        // growing.
        SparseArray sparseArray = new SparseArray(32);
        variableNames = sparseArray;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "activity");
        sparseArray.put(2, "agreeTermsViewModel");
        sparseArray.put(3, "artist");
        sparseArray.put(4, "category");
        sparseArray.put(5, "categoryClickListener");
        sparseArray.put(6, "clearHistoriesButtonClickListener");
        sparseArray.put(7, "clickListener");
        sparseArray.put(8, "count");
        sparseArray.put(9, "dialog");
        sparseArray.put(10, "fragment");
        sparseArray.put(11, "hasItemClickedEnable");
        sparseArray.put(12, "hasSongEnable");
        sparseArray.put(13, "imageUrl");
        sparseArray.put(14, "itemClickListener");
        sparseArray.put(15, "keyword");
        sparseArray.put(16, "liveAvailabilityViewModel");
        sparseArray.put(17, "loadState");
        sparseArray.put(18, "name");
        sparseArray.put(19, "notification");
        sparseArray.put(20, "retryLoadButtonClickListener");
        sparseArray.put(21, "retryLoadMoreButtonClickListener");
        sparseArray.put(22, "searchViewModel");
        sparseArray.put(23, "selected");
        sparseArray.put(24, "singButtonClickListener");
        sparseArray.put(25, "song");
        sparseArray.put(26, "spannable");
        sparseArray.put(27, "tag");
        sparseArray.put(28, "textResId");
        sparseArray.put(29, "unread");
        sparseArray.put(30, "viewModel");
        sparseArray.put(31, "visibleCheckIcon");
    }
}
