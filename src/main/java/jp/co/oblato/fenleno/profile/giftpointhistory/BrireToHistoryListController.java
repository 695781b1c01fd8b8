/*
 * Turns the history list, a load state and a has-more flag into Epoxy models: a placeholder when
 * the list counts as empty, otherwise one row per history followed by an optional paging footer.
 * Every click lambda goes through a static on...Click helper into a private method that reaches
 * the screen's activity through listener, so each action does nothing while no listener is set.
 * Retry and load-more call back into BrireToHistoriesViewModel, a row tap starts the sender's
 * profile activity, and the thanks button launches ThankGiftCoroutine in the view model's scope.
 */
package jp.co.oblato.fenleno.profile.giftpointhistory;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModelKt;

import com.airbnb.epoxy.Typed3EpoxyController;

import agreeterms.ui.AppUtils;

import app.coroutine.CoroutineLauncher;

import app.epoxy.ItemBrireToHistoryModel;
import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;

import app.navigation.CoreNavigator;

import app.di2.AppNavigator;


import evrara.ViewModelErrorHandler;

import brireto.BrireToHistoryListener;
import brireto.ThankGiftCoroutine;
import brireto.ThanksItemState;

import java.util.Iterator;
import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.BrireToHistory;
import jp.co.oblato.fenleno.data.entity.response.User;

@StabilityInferred(parameters = 0)
public final class BrireToHistoryListController extends Typed3EpoxyController {
    /**
     * Fixed ids let Epoxy match the placeholder and footer across rebuilds instead of treating
     * them as new models.
     */
    public static final String ID_PLACEHOLDER = "placeholder";
    public static final String ID_FOOTER = "footer";
    private BrireToHistoryListener listener;

    public void buildModels(List list, LoadState loadState, boolean z) {
        // When AppUtils.isListEmpty returns true only the placeholder is built and the method
        // returns, so no rows or footer appear; the placeholder gets loadState and a retry
        // listener that reloads from the first page.
        if (AppUtils.isListEmpty(list, "brireToHistories", loadState, "loadState")) {
            PlaceholderModel placeholderModel_ = new PlaceholderModel();
            placeholderModel_.id(ID_PLACEHOLDER);
            placeholderModel_.setTextResId(R.string.placeholder_empty_gift_point_histories);
            placeholderModel_.setLoadState(loadState);
            placeholderModel_.setRetryLoadButtonClickListener(view -> onRetryClick(this, view));
            add(placeholderModel_);
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            final BrireToHistory brireToHistory = (BrireToHistory) it.next();
            ItemBrireToHistoryModel itemBrireToHistoryModel_ = new ItemBrireToHistoryModel();
            // Each row is keyed by its history id, so Epoxy can match the same history across
            // rebuilds.
            itemBrireToHistoryModel_.id(brireToHistory.getId());
            // ThanksItemState is built anew from the history on every rebuild, so it follows the
            // history object as it is at build time.
            ThanksItemState thanksItemState = new ThanksItemState(brireToHistory);
            itemBrireToHistoryModel_.viewModel = thanksItemState;
            // A row tap opens the sender's profile; the button thanks the sender.
            itemBrireToHistoryModel_.itemClickListener = view -> onFromUserClick(brireToHistory, this, view);
            itemBrireToHistoryModel_.thanksButtonClickListener = view -> onThanksClick(brireToHistory, this, view);
            add(itemBrireToHistoryModel_);
        }
        // z is the third setData value, which the view model passes as nextCursor != null; the
        // footer gets the same loadState and a retry listener that calls loadNextPage.
        if (z) {
            FooterPagingListModel footerPagingListModel_ = new FooterPagingListModel();
            footerPagingListModel_.id(ID_FOOTER);
            footerPagingListModel_.setLoadState(loadState);
            footerPagingListModel_.setRetryLoadMoreButtonClickListener(view -> onLoadMoreClick(this, view));
            add(footerPagingListModel_);
        }
    }

    @Override
    public void buildModels(Object o, Object o1, Object o2) {
        // Epoxy calls this untyped entry point; the casts fix the order as list, LoadState,
        // Boolean, and a null third value would throw when unboxed.
        buildModels((List) o, (LoadState) o1, ((Boolean) o2).booleanValue());
    }

    private final void retryClick() {
        BrireToHistoryListener brireToHistoryListener = this.listener;
        if (brireToHistoryListener != null) {
            brireToHistoryListener.activity.getViewModel().loadFirstPage();
        }
    }

    /**
     * Nothing happens when the history has no sender or no listener is set; otherwise the sender
     * id becomes a profile intent, built by casting the activity's getViewModelFactory result to
     * AppNavigator.
     */
    private final void fromUserClick(BrireToHistory brireToHistory) {
        User fromUser = brireToHistory.getFromUser();
        if (fromUser != null) {
            int id = fromUser.getId();
            BrireToHistoryListener brireToHistoryListener = this.listener;
            if (brireToHistoryListener != null) {
                BrireToHistoriesActivity brireToHistoriesActivity = (brireToHistoryListener).activity;
                CoreNavigator coreNavigator = brireToHistoriesActivity.getViewModelFactory();
                brireToHistoriesActivity.startActivity(((AppNavigator) coreNavigator).profileIntent(id));
            }
        }
    }

    private final void thanksClick(BrireToHistory brireToHistory) {
        BrireToHistoryListener brireToHistoryListener = this.listener;
        if (brireToHistoryListener != null) {
            BrireToHistoriesViewModel viewModel = brireToHistoryListener.activity.getViewModel();
            // Errors from the thank call go to a ViewModelErrorHandler that is given both the view
            // model and the history.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelErrorHandler(viewModel, brireToHistory), null,
                    new ThankGiftCoroutine(brireToHistory, viewModel), 2);
        }
    }

    private final void loadMoreClick() {
        BrireToHistoryListener brireToHistoryListener = this.listener;
        if (brireToHistoryListener != null) {
            brireToHistoryListener.activity.getViewModel().loadNextPage();
        }
    }

    public static void onLoadMoreClick(BrireToHistoryListController controller, View view) {
        controller.loadMoreClick();
    }

    public static void onRetryClick(BrireToHistoryListController controller, View view) {
        controller.retryClick();
    }

    public static void onThanksClick(BrireToHistory history, BrireToHistoryListController controller, View view) {
        controller.thanksClick(history);
    }

    public static void onFromUserClick(BrireToHistory history, BrireToHistoryListController controller, View view) {
        controller.fromUserClick(history);
    }

    public final BrireToHistoryListener getListener() {
        return this.listener;
    }

    public final void setListener(BrireToHistoryListener brireToHistoryListener) {
        this.listener = brireToHistoryListener;
    }
}
