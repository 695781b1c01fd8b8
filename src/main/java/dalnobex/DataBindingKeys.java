/*
 * Holds a static table from data binding variable ids to variable names, filled once when the
 * class is first loaded. Ids run from 0 to 55 with no gaps, and every name after id 0 is in
 * alphabetical order. The class is abstract and has only static members, so it serves as a lookup
 * table and is never used as an instance.
 */
package dalnobex;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    /**
     * An initial capacity of 56 gives one slot for each key from 0 through 55; calling get with an
     * id outside that range returns null.
     */
    public static final SparseArray keyNames = new SparseArray(56);

    static {
        // Id 0 is data binding's "_all" id, which stands for every property of a bound object at
        // once.
        keyNames.put(0, "_all");
        // Keys are put in ascending order, so each put appends to the end of the SparseArray
        // instead of shifting earlier entries.
        keyNames.put(1, "activity");
        keyNames.put(2, "artist");
        keyNames.put(3, "audienceViewModel");
        keyNames.put(4, "audioSettingsViewModel");
        keyNames.put(5, "borderVisible");
        keyNames.put(6, "broadcasterViewModel");
        keyNames.put(7, "category");
        keyNames.put(8, "categoryClickListener");
        keyNames.put(9, "cheerCount");
        keyNames.put(10, "clearHistoriesButtonClickListener");
        keyNames.put(11, "clickListener");
        keyNames.put(12, "count");
        keyNames.put(13, "dialog");
        keyNames.put(14, "effectClickListener");
        keyNames.put(15, "fragment");
        keyNames.put(16, "giftAmount");
        keyNames.put(17, "giftSenderRanking");
        keyNames.put(18, "giftSenderRankingClickListener");
        keyNames.put(19, "hasItemClickedEnable");
        keyNames.put(20, "hasSongEnable");
        keyNames.put(21, "imageResId");
        keyNames.put(22, "imageUrl");
        keyNames.put(23, "itemClickListener");
        keyNames.put(24, "keyword");
        keyNames.put(25, "labelResId");
        keyNames.put(26, "listener");
        keyNames.put(27, "liveAvailabilityViewModel");
        keyNames.put(28, "liveViewModel");
        keyNames.put(29, "loadState");
        keyNames.put(30, "loading");
        keyNames.put(31, "messageTextResId");
        keyNames.put(32, "name");
        keyNames.put(33, "photoUrl");
        keyNames.put(34, "progress");
        keyNames.put(35, "readMoreButtonClickListener");
        keyNames.put(36, "requestMatchViewModel");
        keyNames.put(37, "retryLoadButtonClickListener");
        keyNames.put(38, "retryLoadMoreButtonClickListener");
        keyNames.put(39, "searchViewModel");
        keyNames.put(40, "selected");
        keyNames.put(41, "setlist");
        keyNames.put(42, "shareButtonClickListener");
        keyNames.put(43, "shareButtonVisible");
        keyNames.put(44, "singButtonClickListener");
        keyNames.put(45, "song");
        keyNames.put(46, "spannable");
        keyNames.put(47, "tag");
        keyNames.put(48, "textResId");
        keyNames.put(49, "username");
        keyNames.put(50, "viewCommentsButtonClickListener");
        keyNames.put(51, "viewModel");
        keyNames.put(52, "viewProfileButtonClickListener");
        keyNames.put(53, "viewerCount");
        keyNames.put(54, "visible");
        keyNames.put(55, "visibleCheckIcon");
    }
}
