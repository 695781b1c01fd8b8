/*
 * Turns a coin history list, a load state and a "more pages" flag into Epoxy models. Each history
 * becomes one item wrapped in a freshly built CoinHistoryItemViewModel, followed by a paging
 * footer when more pages exist. A list that AppUtils.isListEmpty reports as empty becomes a single
 * placeholder instead. The static click handlers go through the optional listener's activity to
 * the screen's CoinHistoriesViewModel: the footer handler calls loadMore and the placeholder
 * handler calls refresh.
 */
package jp.co.oblato.fenleno.profile.coinhistory;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import coinhistories.CoinHistoryClickListener;
import coinhistories.CoinHistoryCompanion;
import coinhistories.CoinHistoryItemViewModel;
import app.profile.coinhistory.CoinHistoryNavigation;

import com.airbnb.epoxy.Typed3EpoxyController;


import app.epoxy.ItemCoinHistoryModel;
import app.epoxy.PlaceholderCoinHistoriesModel;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.CoinHistory;

import app.live.broadcaster.SwitchLambda;

import app.epoxy.models.FooterPagingListModel;

import agreeterms.ui.AppUtils;

@StabilityInferred(parameters = 0)
public final class CoinHistoryListController extends Typed3EpoxyController {

    public static final CoinHistoryCompanion Companion = new CoinHistoryCompanion();
    public static final int $stable = 8;

    public static final String ID_FOOTER = "footer";

    public static final String ID_PLACEHOLDER = "placeholder";

    /**
     * Null until setListener is called; both handlers check it, so a click that arrives before a
     * listener is attached is dropped.
     */
    private CoinHistoryNavigation listener;

    @Override
    public void buildModels(Object coinHistories, Object loadState, Object loadMore) {
        // Epoxy passes setData's values untyped; a null loadMore flag would throw
        // NullPointerException when unboxed.
        buildModels((List<CoinHistory>) coinHistories, (LoadState) loadState, ((Boolean) loadMore).booleanValue());
    }

    public void buildModels(List<CoinHistory> coinHistories, LoadState loadState, boolean loadMore) {
        if (!AppUtils.isListEmpty(coinHistories, "coinHistories", loadState, "loadState")) {
            for (CoinHistory coinHistory : coinHistories) {
                ItemCoinHistoryModel itemCoinHistoryModel_ = new ItemCoinHistoryModel();
                // The history's id keys the model, so Epoxy can keep an item's view across
                // rebuilds.
                itemCoinHistoryModel_.id((Number) coinHistory.getId());
                // A new item view model is built on every rebuild, pairing the history with a
                // callback tied to this controller.
                CoinHistoryItemViewModel viewModel = new CoinHistoryItemViewModel(coinHistory, new SwitchLambda(this, 12));
                itemCoinHistoryModel_.viewModel = viewModel;
                add(itemCoinHistoryModel_);
            }
            if (loadMore) {
                FooterPagingListModel footer = new FooterPagingListModel();
                footer.id("footer");
                footer.setLoadState(loadState);
                // The footer's retry listener differs from the placeholder's only in its integer
                // argument.
                footer.retryLoadMoreButtonClickListener(new CoinHistoryClickListener(this, 1));
                add(footer);
                return;
            }
            return;
        }
        PlaceholderCoinHistoriesModel placeholderCoinHistoriesModel_ = new PlaceholderCoinHistoriesModel();
        placeholderCoinHistoriesModel_.id("placeholder");
        // Unlike the footer, the placeholder receives its state and retry listener as plain field
        // assignments.
        placeholderCoinHistoriesModel_.loadState = loadState;
        CoinHistoryClickListener coinHistoryClickListener = new CoinHistoryClickListener(this, 0);
        placeholderCoinHistoriesModel_.retryLoadButtonClickListener = coinHistoryClickListener;
        add(placeholderCoinHistoriesModel_);
    }

    public static void handlePlaceholderClick(CoinHistoryListController controller, View view) {
        onPlaceholderClick(controller, view);
    }

    public static void handleFooterClick(CoinHistoryListController controller, View view) {
        onFooterClick(controller, view);
    }

    private static void onFooterClick(CoinHistoryListController controller, View view) {
        // Reading the listener once keeps the null check and the use on the same value.
        CoinHistoryNavigation coinHistoryListener = controller.listener;
        if (coinHistoryListener != null) {
            CoinHistoriesActivity coinHistoriesActivity = coinHistoryListener.activity;
            // loadMore returns at once when the view model has no next cursor, so a stale footer
            // click starts nothing.
            coinHistoriesActivity.getViewModel().loadMore();
        }
    }

    private static void onPlaceholderClick(CoinHistoryListController controller, View view) {
        CoinHistoryNavigation coinHistoryListener = controller.listener;
        if (coinHistoryListener != null) {
            CoinHistoriesActivity coinHistoriesActivity = coinHistoryListener.activity;
            // refresh runs whatever the current state is, and it flips a list that is not in
            // SUCCESS to LOADING before the load starts.
            coinHistoriesActivity.getViewModel().refresh();
        }
    }

    public final CoinHistoryNavigation getListener() {
        return this.listener;
    }

    public final void setListener(CoinHistoryNavigation coinHistoryListener) {
        this.listener = coinHistoryListener;
    }
}
