/*
 * Turns a badge list, a load state and a "more pages" flag into Epoxy models, and BadgesViewModel
 * both feeds it through setData and receives its retry clicks. A non-empty list yields one badge
 * item per entry, plus a paging footer when more pages exist. A list that AppUtils.isListEmpty
 * reports as empty yields a single placeholder carrying the load state instead. Footer retries
 * call the view model's loadMore, and placeholder retries call loadPage.
 */
package jp.co.oblato.fenleno.profile.badge;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;


import com.airbnb.epoxy.Typed3EpoxyController;

import app.epoxy.ItemBadgeModel;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Badge;

import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;

import agreeterms.ui.AppUtils;

@StabilityInferred(parameters = 0)
public final class BadgeListController extends Typed3EpoxyController {

    public static final int $stable = 8;

    public static final String ID_FOOTER = "footer";

    public static final String ID_PLACEHOLDER = "placeholder";

    private final BadgesViewModel listener;

    public BadgeListController(BadgesViewModel listener) {
        this.listener = listener;
    }

    @Override
    public void buildModels(Object badges, Object loadState, Object loadMore) {
        // Epoxy hands the three setData values over untyped. A null loadMore flag would throw
        // NullPointerException when unboxed, and wrong types throw ClassCastException.
        buildModels((List<Badge>) badges, (LoadState) loadState, ((Boolean) loadMore).booleanValue());
    }

    public void buildModels(List<Badge> badges, LoadState loadState, boolean loadMore) {
        if (!AppUtils.isListEmpty(badges, "badges", loadState, "loadState")) {
            for (Badge badge : badges) {
                ItemBadgeModel item = new ItemBadgeModel();
                // Each badge's own id keys its model, so Epoxy can match items between rebuilds.
                item.id((Number) badge.getId());
                item.badge = badge;
                add(item);
            }
            // With items present the build ends after the optional footer, so a non-empty list
            // never also shows the placeholder.
            if (loadMore) {
                FooterPagingListModel footer = new FooterPagingListModel();
                // The footer and placeholder can use fixed ids because at most one of each appears
                // in a build.
                footer.id("footer");
                footer.setLoadState(loadState);
                footer.retryLoadMoreButtonClickListener(view -> onFooterClick(this, view));
                add(footer);
                return;
            }
            return;
        }
        PlaceholderModel placeholder = new PlaceholderModel();
        placeholder.id("placeholder");
        placeholder.setLoadState(loadState);
        placeholder.retryLoadButtonClickListener(view -> onPlaceholderClick(this, view));
        add(placeholder);
    }

    /**
     * Public routes to the same handlers the click lambdas use; the view argument is never read.
     */
    public static void handleFooterClick(BadgeListController controller, View view) {
        onFooterClick(controller, view);
    }

    public static void handlePlaceholderClick(BadgeListController controller, View view) {
        onPlaceholderClick(controller, view);
    }

    private static void onFooterClick(BadgeListController controller, View view) {
        controller.listener.loadMore();
    }

    private static void onPlaceholderClick(BadgeListController controller, View view) {
        controller.listener.loadPage();
    }
}
