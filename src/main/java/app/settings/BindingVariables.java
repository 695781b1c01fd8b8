/*
 * Holds a fixed table from integer ids to data-binding variable names. The static block fills it
 * once when the class loads, and callers read it through the public variables field.
 */
package app.settings;

import android.util.SparseArray;

/**
 * 設定DataBinding変数定義クラスです。
 */
public abstract class BindingVariables {
    /**
     * Capacity 16 equals the sixteen keys 0 to 15, so filling the table needs no growth. An id
     * outside that range reads as null. After "_all" at 0, the names take ids in alphabetical
     * order.
     */
    public static final SparseArray<String> variables = new SparseArray<>(16);

    static {
        SparseArray<String> sparseArray = variables;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "activity");
        sparseArray.put(2, "dialog");
        sparseArray.put(3, "hasItemClickedEnable");
        sparseArray.put(4, "hasSongEnable");
        sparseArray.put(5, "imageUrl");
        sparseArray.put(6, "itemClickListener");
        sparseArray.put(7, "loadState");
        sparseArray.put(8, "name");
        sparseArray.put(9, "retryLoadButtonClickListener");
        sparseArray.put(10, "retryLoadMoreButtonClickListener");
        sparseArray.put(11, "singButtonClickListener");
        sparseArray.put(12, "song");
        sparseArray.put(13, "spannable");
        sparseArray.put(14, "textResId");
        sparseArray.put(15, "viewModel");
    }
}
