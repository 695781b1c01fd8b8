package jp.co.oblato.fenleno.profile.badge;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import badgelist.BadgeClickLambda;
import badgelist.BadgeListCompanion;
import badgelist.BadgeListListener;
import badgelist.BadgeListListenerImpl;

import com.airbnb.epoxy.Typed3EpoxyController;

import items.ItemBadgeModel_;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.Badge;

import models.FooterPagingListModel_;
import models.PlaceholderModel_;

import agreeterms.ui.AppUtils;

/**
 * Builds the badge list for Epoxy from three values: the badges, the load state and whether
 * another page exists.
 */
@StabilityInferred(parameters = 0)
public final class BadgeListController extends Typed3EpoxyController {

    public static final BadgeListCompanion Companion = new BadgeListCompanion();
    public static final int $stable = 8;

    public static final String ID_FOOTER = "footer";

    public static final String ID_PLACEHOLDER = "placeholder";

    private final BadgeListListener listener;

    public BadgeListController(BadgeListListener listener) {
        this.listener = listener;
    }

    /**
     * Epoxy passes the data untyped. The values must be a List of Badge, a LoadState and a
     * non-null Boolean, or the casts and unboxing throw.
     */
    @Override
    public void buildModels(Object badges, Object loadState, Object loadMore) {
        buildModels((List<Badge>) badges, (LoadState) loadState, ((Boolean) loadMore).booleanValue());
    }

    public void buildModels(List<Badge> badges, LoadState loadState, boolean loadMore) {
        if (!AppUtils.isListEmpty(badges, "badges", loadState, "loadState")) {
            for (Badge badge : badges) {
                ItemBadgeModel_ item = new ItemBadgeModel_();
                item.id((Number) badge.getId());
                item.badge = badge;
                add(item);
            }
            // Without loadMore no footer is added, so the last page ends with the final badge row.
            if (loadMore) {
                FooterPagingListModel_ footer = new FooterPagingListModel_();
                // The literal matches ID_FOOTER.
                footer.id("footer");
                footer.setLoadState(loadState);
                footer.retryLoadMoreButtonClickListener(new BadgeClickLambda(this, 1));
                add(footer);
                return;
            }
            return;
        }
        // Reached when AppUtils.isListEmpty returns true. The placeholder then stands in for all
        // rows and carries loadState for its retry button.
        PlaceholderModel_ placeholder = new PlaceholderModel_();
        // The literal matches ID_PLACEHOLDER.
        placeholder.id("placeholder");
        placeholder.setLoadState(loadState);
        placeholder.retryLoadButtonClickListener(new BadgeClickLambda(this, 0));
        add(placeholder);
    }

    public static void handleFooterClick(BadgeListController controller, View view) {
        onFooterClick(controller, view);
    }

    public static void handlePlaceholderClick(BadgeListController controller, View view) {
        onPlaceholderClick(controller, view);
    }

    /**
     * The listener must be a BadgeListListenerImpl, or the cast throws.
     */
    private static void onFooterClick(BadgeListController controller, View view) {
        BadgeListListenerImpl listenerImpl = (BadgeListListenerImpl) controller.listener;
        listenerImpl.viewModel.loadMore();
    }

    private static void onPlaceholderClick(BadgeListController controller, View view) {
        BadgeListListenerImpl listenerImpl = (BadgeListListenerImpl) controller.listener;
        listenerImpl.viewModel.loadPage();
    }
}
