/*
 * Holds a static table from integer binding variable ids to variable names, filled in the static
 * initializer with ids 0 through 32, one name each. The initial capacity of 33 matches that count,
 * and SparseArray.get returns null for any id outside it.
 */
package app.epoxy;

import android.util.SparseArray;

public abstract class DataBindingVariables {
    public static final SparseArray variableNames = new SparseArray(33);

    static {
        // Id 0 is the data binding name _all, which refers to every variable at once; it is
        // written through the field before the local alias is taken. The remaining ids follow the
        // names in alphabetical order.
        variableNames.put(0, "_all");
        SparseArray sparseArray = variableNames;
        sparseArray.put(1, "actionButtonClickListener");
        sparseArray.put(2, "activity");
        sparseArray.put(3, "badge");
        sparseArray.put(4, "buttonEnabled");
        sparseArray.put(5, "clickListener");
        sparseArray.put(6, "content");
        sparseArray.put(7, "dateString");
        sparseArray.put(8, "dialog");
        sparseArray.put(9, "followButtonClickListener");
        sparseArray.put(10, "hasItemClickedEnable");
        sparseArray.put(11, "hasSongEnable");
        sparseArray.put(12, "imageUrl");
        sparseArray.put(13, "item");
        sparseArray.put(14, "itemClickListener");
        sparseArray.put(15, "loadState");
        sparseArray.put(16, "movie");
        sparseArray.put(17, "name");
        sparseArray.put(18, "notificationButtonClickListener");
        sparseArray.put(19, "orderingEntries");
        sparseArray.put(20, "replyContent");
        sparseArray.put(21, "requestStatus");
        sparseArray.put(22, "retryLoadButtonClickListener");
        sparseArray.put(23, "retryLoadMoreButtonClickListener");
        sparseArray.put(24, "singButtonClickListener");
        sparseArray.put(25, "song");
        sparseArray.put(26, "spannable");
        sparseArray.put(27, "textResId");
        sparseArray.put(28, "thanksButtonClickListener");
        sparseArray.put(29, "title");
        sparseArray.put(30, "user");
        sparseArray.put(31, "userClickListener");
        sparseArray.put(32, "viewModel");
    }
}
