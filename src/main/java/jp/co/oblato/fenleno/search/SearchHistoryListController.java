/*
 * Builds an Epoxy list of search history: a header with a clear-histories button followed by one
 * row per entry, or nothing when the list is empty. Clicks go through the optional listener, which
 * is cast to FragmentIndexHolder; its index picks the owning fragment type, 0 for
 * HomeSearchFragment, 1 for SearchFragment and any other value for SearchBottomSheetFragment. A
 * clear click makes that fragment's view model fetch history again; a row click hides the keyboard
 * and writes the entry's keyword into the view model's keyword. Without a listener set, both
 * clicks do nothing.
 */
package jp.co.oblato.fenleno.search;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ListControllerClickListener;

import app.search.ui.SearchBottomSheetFragment;


import com.airbnb.epoxy.TypedEpoxyController;

import app.event.SearchHistoryEntry;

import java.util.List;

import app.artist2.FragmentIndexHolder;

import search.HomeSearchFragment;
import search.SearchFragment;
import clicks.ClickDispatcher;
import search.SearchHistoryClickListener;
import search.SearchHistoryHeaderModel;
import search.SearchHistoryItemModel;

import app.ui.AndroidExtensionsKt;

@StabilityInferred(parameters = 0)
public final class SearchHistoryListController extends TypedEpoxyController<List<SearchHistoryEntry>> {
   /**
    * buildModels passes the same strings as literals, so a change here must be made there too.
    */
   public static final String ID_HEADER = "header";
   public static final String ID_ITEM = "item";
   public static final int $stable = 8;
   private SearchHistoryClickListener listener;

   public final SearchHistoryClickListener getListener() {
      return this.listener;
   }

   public final void setListener(SearchHistoryClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void buildModels(List<SearchHistoryEntry> histories) {
      // An empty list adds no models, not even the header; a null list throws on isEmpty.
      if (!histories.isEmpty()) {
         SearchHistoryHeaderModel headerModel = new SearchHistoryHeaderModel();
         headerModel.id("header");
         ListControllerClickListener clearListener = new ListControllerClickListener(this, 16);
         headerModel.clearHistoriesButtonClickListener = clearListener;
         this.add(headerModel);

         for (SearchHistoryEntry entry : histories) {
            SearchHistoryItemModel itemModel = new SearchHistoryItemModel();
            // Row ids come from the keyword, for example keyword "rock" gives id "itemrock".
            itemModel.id("item" + entry.keyword);
            itemModel.keyword = entry.keyword;
            // The entry is captured in the dispatcher, so the click handler knows which keyword
            // was tapped.
            ClickDispatcher itemListener = new ClickDispatcher(9, this, entry);
            itemModel.itemClickListener = itemListener;
            this.add(itemModel);
         }
      }

   }

   private static final void buildModels$lambda$1$lambda$0(SearchHistoryListController this$0, View view) {
      SearchHistoryClickListener listener = this$0.listener;
      if (listener != null) {
         // The cast requires every listener to be a FragmentIndexHolder; any other implementation
         // throws ClassCastException on click.
         FragmentIndexHolder holder = (FragmentIndexHolder)listener;
         Fragment fragment = holder.fragment;
         // index tells which fragment type owns the listener
         switch (holder.index) {
            case 0:
               HomeSearchFragment homeSearchFragment = (HomeSearchFragment)fragment;
               homeSearchFragment.getSearchViewModel().fetchHistory();
               break;
            case 1:
               SearchFragment searchFragment = (SearchFragment)fragment;
               searchFragment.getSearchViewModel().fetchHistory();
               break;
            default:
               SearchBottomSheetFragment searchBottomSheetFragment = (SearchBottomSheetFragment)fragment;
               searchBottomSheetFragment.getViewModel().fetchHistory();
         }
      }

   }

   private static final void buildModels$lambda$4$lambda$3$lambda$2(SearchHistoryListController this$0, SearchHistoryEntry history, View view) {
      SearchHistoryClickListener listener = this$0.listener;
      if (listener != null) {
         FragmentIndexHolder holder = (FragmentIndexHolder)listener;
         String keyword = history.keyword;
         Fragment fragment = holder.fragment;
         switch (holder.index) {
            case 0: {
               HomeSearchFragment homeSearchFragment = (HomeSearchFragment)fragment;
               // getActivity is null when the fragment is detached; the keyboard step is then
               // skipped but the keyword is still set.
               FragmentActivity activity = homeSearchFragment.getActivity();
               if (activity != null) {
                  AndroidExtensionsKt.hideKeyboard(activity);
               }

               // The keyboard is hidden before the keyword is set.
               homeSearchFragment.getSearchViewModel().keyword.setValue(keyword);
               break;
            }
            case 1: {
               SearchFragment searchFragment = (SearchFragment)fragment;
               FragmentActivity activity = searchFragment.getActivity();
               if (activity != null) {
                  AndroidExtensionsKt.hideKeyboard(activity);
               }

               searchFragment.getSearchViewModel().keyword.setValue(keyword);
               break;
            }
            default: {
               SearchBottomSheetFragment searchBottomSheetFragment = (SearchBottomSheetFragment)fragment;
               // The bottom sheet hides the keyboard through its own method, with no activity null
               // check here.
               searchBottomSheetFragment.hideKeyboard();
               searchBottomSheetFragment.getViewModel().keyword.setValue(keyword);
               break;
            }
         }
      }

   }

   // Entry points for the click listeners created in buildModels
   public static void onClearHistoriesClick(SearchHistoryListController controller, View view) {
      buildModels$lambda$1$lambda$0(controller, view);
   }

   public static void onHistoryClick(SearchHistoryListController controller, SearchHistoryEntry history, View view) {
      buildModels$lambda$4$lambda$3$lambda$2(controller, history, view);
   }
}
