/*
 * Holds a fixed table from data binding variable ids to their names, filled once when the class is
 * first initialized and read through the static keys field. The ids run from 0 to 89 with no gaps.
 * The names after _all follow alphabetical order, so each id is that name's place in the sorted
 * list. Nothing else is stored or computed here.
 */
package app.di2;

import android.util.SparseArray;

/**
 * Being abstract, the class cannot be created directly; the table is reached only through its
 * static field.
 */
public abstract class DataBinderMapper2 {
   // Data binding variable ids mapped to their names.
   public static final SparseArray<String> keys = new SparseArray<>(90);

   static {
      // Keys go in rising order, so each put lands after the previous entry and all 90 fit the
      // initial capacity. Looking up an id outside 0 to 89 with get returns null. Example:
      // keys.get(4) is "artist" and keys.get(89) is "visibleCheckIcon".
      keys.put(0, "_all");
      keys.put(1, "actionButtonClickListener");
      keys.put(2, "activity");
      keys.put(3, "agreeTermsViewModel");
      keys.put(4, "artist");
      keys.put(5, "audienceViewModel");
      keys.put(6, "audioSettingsViewModel");
      keys.put(7, "badge");
      keys.put(8, "borderVisible");
      keys.put(9, "broadcasterViewModel");
      keys.put(10, "buttonEnabled");
      keys.put(11, "category");
      keys.put(12, "categoryClickListener");
      keys.put(13, "checkedChangeListener");
      keys.put(14, "cheerCount");
      keys.put(15, "clearHistoriesButtonClickListener");
      keys.put(16, "clickListener");
      keys.put(17, "commentsViewModel");
      keys.put(18, "content");
      keys.put(19, "count");
      keys.put(20, "dateString");
      keys.put(21, "dialog");
      keys.put(22, "effectClickListener");
      keys.put(23, "filter");
      keys.put(24, "filterClickListener");
      keys.put(25, "followButtonClickListener");
      keys.put(26, "fragment");
      keys.put(27, "freeTrialAvailable");
      keys.put(28, "giftAmount");
      keys.put(29, "giftSenderRanking");
      keys.put(30, "giftSenderRankingClickListener");
      keys.put(31, "hasItemClickedEnable");
      keys.put(32, "hasSongEnable");
      keys.put(33, "imageResId");
      keys.put(34, "imageUrl");
      keys.put(35, "imageVisible");
      keys.put(36, "item");
      keys.put(37, "itemClickListener");
      keys.put(38, "keyword");
      keys.put(39, "labelResId");
      keys.put(40, "listener");
      keys.put(41, "live");
      keys.put(42, "liveAvailabilityViewModel");
      keys.put(43, "liveClickListener");
      keys.put(44, "liveViewModel");
      keys.put(45, "loadState");
      keys.put(46, "loading");
      keys.put(47, "messageTextResId");
      keys.put(48, "moreButtonClickListener");
      keys.put(49, "moreButtonVisible");
      keys.put(50, "movie");
      keys.put(51, "movieClickListener");
      keys.put(52, "name");
      keys.put(53, "notification");
      keys.put(54, "notificationButtonClickListener");
      keys.put(55, "orderingEntries");
      keys.put(56, "photoUrl");
      keys.put(57, "progress");
      keys.put(58, "purchaseButtonClickListener");
      keys.put(59, "readMoreButtonClickListener");
      keys.put(60, "replyContent");
      keys.put(61, "requestMatchViewModel");
      keys.put(62, "requestStatus");
      keys.put(63, "retryLoadButtonClickListener");
      keys.put(64, "retryLoadMoreButtonClickListener");
      keys.put(65, "searchViewModel");
      keys.put(66, "selected");
      keys.put(67, "setlist");
      keys.put(68, "shareButtonClickListener");
      keys.put(69, "shareButtonVisible");
      keys.put(70, "singButtonClickListener");
      keys.put(71, "song");
      keys.put(72, "spannable");
      keys.put(73, "switchChecked");
      keys.put(74, "switchEnabled");
      keys.put(75, "tag");
      keys.put(76, "textResId");
      keys.put(77, "thanksButtonClickListener");
      keys.put(78, "title");
      keys.put(79, "unread");
      keys.put(80, "unreadBadgeVisible");
      keys.put(81, "user");
      keys.put(82, "userClickListener");
      keys.put(83, "username");
      keys.put(84, "viewCommentsButtonClickListener");
      keys.put(85, "viewModel");
      keys.put(86, "viewProfileButtonClickListener");
      keys.put(87, "viewerCount");
      keys.put(88, "visible");
      // This is the highest id; a name added after it would take 90 and go past the initial
      // capacity of the array.
      keys.put(89, "visibleCheckIcon");
   }
}
