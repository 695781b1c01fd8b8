/*
 * Turns each setData(badges, loadState, pagingShowing) into a rebuilt row list through
 * buildModels. The pinned badge's id lives in selectedBadgeId, which both setSelectedBadgeId and a
 * row choice write. buildModels reads that id to check one row. A choice is handed to the
 * JalleZaActionHandler, and the static retry methods reach the view model through that handler.
 */
package jp.co.oblato.fenleno.editprofile.jalleza;

import android.view.View;

import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;
import app.jalleza.BadgeChoiceModel;
import app.jalleza.BadgeChooserClickListener;
import app.jalleza.JalleZaActionHandler;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.Typed3EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.PrivateBadge;

/**
 * Builds the list of badges to pin from (badges, loadState, pagingShowing): a placeholder while
 * the list is empty, otherwise one radio row per badge, the pinned one checked, plus an optional
 * paging footer. Choosing a row pins that badge.
 */
public final class BadgeChooserController extends Typed3EpoxyController<List<PrivateBadge>, LoadState, Boolean> {
    private final JalleZaActionHandler listener;
    /**
     * While this is -1, no row is checked unless a badge has the id -1.
     */
    private int selectedBadgeId = -1;

    public BadgeChooserController(JalleZaActionHandler listener) {
        this.listener = listener;
    }

    public void setSelectedBadgeId(int badgeId) {
        this.selectedBadgeId = badgeId;
    }

    @Override
    protected void buildModels(List<PrivateBadge> badges, LoadState loadState, Boolean pagingShowing) {
        // An empty list shows only the placeholder, which follows loadState. No footer is added,
        // even when pagingShowing is true.
        if (badges.isEmpty()) {
            PlaceholderModel placeholderModel = new PlaceholderModel();
            placeholderModel.id("placeholder");
            placeholderModel.loadState(loadState);
            placeholderModel.retryLoadButtonClickListener(new BadgeChooserClickListener(this, 0));
            add(placeholderModel);
            return;
        }
        for (PrivateBadge badge : badges) {
            BadgeChoiceModel model = new BadgeChoiceModel();
            // The badge id is the row's model id, so the badges must have distinct ids for Epoxy
            // to tell the rows apart.
            model.id(badge.getId());
            model.badge = badge;
            // choose updates selectedBadgeId but asks for no rebuild, so the checked marks move
            // only on the next setData.
            model.selected = badge.getId() == selectedBadgeId;
            model.clickListener = new WrappedEpoxyModelClickListener<BadgeChoiceModel, DataBindingEpoxyModel.DataBindingHolder>(
                    (com.airbnb.epoxy.OnModelClickListener<BadgeChoiceModel, DataBindingEpoxyModel.DataBindingHolder>) (clicked, parentView, clickedView, position) -> choose(clicked.badge));
            model.checkedChangeListener = new WrappedEpoxyModelCheckedChangeListener<BadgeChoiceModel, DataBindingEpoxyModel.DataBindingHolder>(
                    (checked, parentView, checkedView, isChecked, position) -> {
                        // Only checking a row other than the pinned one chooses it. Unchecking
                        // sends nothing, and so does checking badge 5 while selectedBadgeId is
                        // already 5.
                        if (isChecked && checked.badge.getId() != selectedBadgeId) {
                            choose(checked.badge);
                        }
                    });
            add(model);
        }
        if (pagingShowing) {
            FooterPagingListModel footerPagingListModel = new FooterPagingListModel();
            footerPagingListModel.id("footer");
            footerPagingListModel.setLoadState(loadState);
            footerPagingListModel.setRetryLoadMoreButtonClickListener(new BadgeChooserClickListener(this, 1));
            add(footerPagingListModel);
        }
    }

    private void choose(PrivateBadge badge) {
        // The id is recorded before selectBadge runs, so the checked-change guard treats this
        // badge as pinned from then on.
        selectedBadgeId = badge.getId();
        listener.selectBadge(badge.getId());
    }

    /** Retry of the first page. */
    public static void onPlaceholderClick(BadgeChooserController controller, View view) {
        // Reloads the badges from the first page.
        controller.listener.viewModel.loadBadges();
    }

    /** Retry of the next page. */
    public static void onFooterClick(BadgeChooserController controller, View view) {
        controller.listener.viewModel.loadNextBadges();
    }
}
