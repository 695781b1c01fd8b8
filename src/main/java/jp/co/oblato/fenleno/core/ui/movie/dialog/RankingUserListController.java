/*
 * Builds the Epoxy models for a ranking from three typed inputs: the users, the load state and
 * whether more pages exist. When AppUtils.isListEmpty returns true, only a placeholder with a
 * retry button is shown. Otherwise there is one row per user with a rank counted from 1, followed
 * by a paging footer if more pages exist. Retry clicks go through the optional listener to the
 * dialog's GiftSenderRankingViewModel: refresh for the placeholder, loadMore for the footer.
 */
package jp.co.oblato.fenleno.core.ui.movie.dialog;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.airbnb.epoxy.Typed3EpoxyController;

import agreeterms.ui.AppUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.coroutine.CoroutineLauncher;

import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.ItemRankingUserModel;
import app.epoxy.models.PlaceholderModel;

import app.rennezo.GiftSenderRankingDialog;
import app.rennezo.RankedUser;
import app.rennezo.RankingCompanion;
import app.rennezo.RankingListener;
import app.rennezo.RankingUserClickListener;
import app.rennezo.ValueHolder;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.RankingUser;

@StabilityInferred(parameters = 0)
public final class RankingUserListController extends Typed3EpoxyController {
    /**
     * Fixed Epoxy IDs keep the footer and placeholder stable across rebuilds, and they must not
     * equal any user ID used for a row.
     */
    public static final String ID_FOOTER = "footer";
    public static final String ID_PLACEHOLDER = "placeholder";
    public static final RankingCompanion Companion = new RankingCompanion();
    public static final int $stable = 8;
    /**
     * Optional; while it is null, the retry clicks do nothing. It is cast to ValueHolder when
     * used, so any other RankingListener implementation throws ClassCastException.
     */
    private RankingListener listener;

    /**
     * Placeholder retry: reloads from the first page through the view model.
     */
    private static final void buildModels$lambda$1$lambda$0(RankingUserListController rankingUserListController, View view) {
        Intrinsics.checkNotNullParameter(rankingUserListController, "this$0");
        RankingListener rankingListener = rankingUserListController.listener;
        if (rankingListener != null) {
            ValueHolder valueHolder = (ValueHolder) rankingListener;
            GiftSenderRankingViewModel viewModel = valueHolder.delegate.getViewModel();
            viewModel.refresh();
        }
    }

    /**
     * Footer retry: asks for the next page, which does nothing once the view model's cursor is
     * null.
     */
    private static final void buildModels$lambda$5$lambda$4(RankingUserListController rankingUserListController, View view) {
        Intrinsics.checkNotNullParameter(rankingUserListController, "this$0");
        RankingListener rankingListener = rankingUserListController.listener;
        if (rankingListener != null) {
            ValueHolder valueHolder = (ValueHolder) rankingListener;
            GiftSenderRankingViewModel viewModel = valueHolder.delegate.getViewModel();
            viewModel.loadMore();
        }
    }

    public void buildModels(List<RankingUser> list, LoadState loadState, boolean z) {
        // The placeholder also receives the load state, and the method returns early so no rows or
        // footer are added.
        if (AppUtils.isListEmpty(list, "users", loadState, "loadState")) {
            PlaceholderModel placeholderModel_ = new PlaceholderModel();
            placeholderModel_.id(ID_PLACEHOLDER);
            placeholderModel_.setTextResId(R.string.placeholder_empty_users);
            placeholderModel_.setLoadState(loadState);
            placeholderModel_.setRetryLoadButtonClickListener(new RankingUserClickListener(this, 0));
            add(placeholderModel_);
            return;
        }
        Iterator<RankingUser> it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            RankingUser next = it.next();
            int i2 = i + 1;
            if (i >= 0) {
                ItemRankingUserModel itemRankingUserModel_ = new ItemRankingUserModel();
                // Rows use the user's ID as their Epoxy ID, so a user listed twice gives duplicate
                // IDs.
                itemRankingUserModel_.id(next.getUser().getId());
                // Rank is the position counted from 1: the third user in the list gets rank 3.
                RankedUser rankedUser = new RankedUser(i2, next);
                itemRankingUserModel_.viewModel = rankedUser;
                add(itemRankingUserModel_);
                i = i2;
            } else {
                CoroutineLauncher.throwIndexOverflow();
                throw null;
            }
        }
        // The footer receives the same load state along with its own retry listener.
        if (z) {
            FooterPagingListModel footerPagingListModel_ = new FooterPagingListModel();
            footerPagingListModel_.id(ID_FOOTER);
            footerPagingListModel_.setLoadState(loadState);
            footerPagingListModel_.setRetryLoadMoreButtonClickListener(new RankingUserClickListener(this, 1));
            add(footerPagingListModel_);
        }
    }

    @Override // com.airbnb.epoxy.Typed3EpoxyController
    public void buildModels(Object obj, Object obj2, Object obj3) {
        buildModels((List) obj, (LoadState) obj2, ((Boolean) obj3).booleanValue());
    }

    /**
     * Static entry point for the footer's retry click.
     */
    public static void onRetryLoadMoreClick(RankingUserListController controller, View view) {
        buildModels$lambda$5$lambda$4(controller, view);
    }

    /**
     * Static entry point for the placeholder's retry click.
     */
    public static void onRetryLoadClick(RankingUserListController controller, View view) {
        buildModels$lambda$1$lambda$0(controller, view);
    }

    public final RankingListener getListener() {
        return this.listener;
    }

    public final void setListener(RankingListener rankingListener) {
        this.listener = rankingListener;
    }
}
