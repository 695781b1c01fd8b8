/*
 * Builds the Epoxy list for editing badge visibility from three inputs: the badge items, the load
 * state and whether the paging footer should show. When the isListEmpty check reports the list as
 * empty, only a placeholder with the load state and a retry button is added. Otherwise each item
 * becomes a BadgeSwitchModel, followed by a footer when paging is on. Row clicks and switch
 * changes go to toggleBadge on the BadgeToggleHandler passed to the constructor, and retry actions
 * go through that handler's viewModel to load the first or the next page.
 */
package jp.co.oblato.fenleno.editprofile.editbadge;

import android.view.View;

import app.badges.BadgeItem;
import app.badges.BadgeListCompanion;
import app.badges.BadgeSwitchModel;
import app.badges.BadgeToggleHandler;
import app.badges.BadgeToggleListener;
import app.badges.BadgeClickListener;
import checks.ParameterChecks;
import clicks.ClickDispatcher;
import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;
import agreeterms.ui.AppUtils;

import com.airbnb.epoxy.Typed3EpoxyController;

import java.util.Iterator;
import java.util.List;

import jp.co.oblato.fenleno.data.entity.LoadState;

public final class EditBadgeListController extends Typed3EpoxyController {

    /**
     * Обработчики событий.
     */
    private final BadgeToggleListener listener;
    /**
     * Fixed model ids keep the placeholder and footer identities stable across rebuilds; the
     * footer code below uses the same "footer" string as a literal.
     */
    public static final String ID_PLACEHOLDER = "placeholder";
    public static final String ID_FOOTER = "footer";
    public static final BadgeListCompanion Companion = new BadgeListCompanion();

    public EditBadgeListController(BadgeToggleListener listener) {
        ParameterChecks.assertParameterNotNull(listener, "listener");
        this.listener = listener;
    }

    public void buildModels(List<BadgeItem> items, LoadState loadState, boolean pagingShowing) {

        if (AppUtils.isListEmpty(items, "items", loadState, "loadState")) {
            PlaceholderModel placeholderModel = new PlaceholderModel();
            placeholderModel.id(ID_PLACEHOLDER);
            placeholderModel.setLoadState(loadState);
            // The placeholder's retry listener is built with selector 0, and the footer's with 1.
            placeholderModel.setRetryLoadButtonClickListener(new BadgeClickListener(this, 0));
            add(placeholderModel);
        } else {
            Iterator<BadgeItem> it = items.iterator();
            while (it.hasNext()) {
                BadgeItem item = it.next();
                BadgeSwitchModel badgeSwitchModel = new BadgeSwitchModel();
                // The badge id is the model id, so a row keeps its identity while its name, image
                // or switch state changes.
                badgeSwitchModel.id(item.badgeId);
                badgeSwitchModel.name = item.name;
                badgeSwitchModel.imageUrl = item.imageUrl;
                // The image is shown only when the item has a URL.
                badgeSwitchModel.imageVisible = item.imageUrl != null;
                // The switch is disabled while item.updating is true.
                badgeSwitchModel.switchEnabled = !item.updating;
                badgeSwitchModel.switchChecked = item.publicFlag;
                badgeSwitchModel.clickListener = new ClickDispatcher(5, this, item);
                // Toggles only when the new state differs from item.publicFlag, so a callback that
                // reports the state already held (for example true while publicFlag is true) is
                // ignored.
                badgeSwitchModel.checkedChangeListener = (compoundButton, z) -> {
                    ParameterChecks.assertParameterNotNull((Object) item, "$item");
                    ParameterChecks.assertParameterNotNull(this, "this$0");
                    if (z != item.publicFlag) {
                        ((BadgeToggleHandler) this.listener).toggleBadge(item);
                    }
                };
                add(badgeSwitchModel);
            }
            // The footer is added only when pagingShowing is true; EditBadgesViewModel passes true
            // while it holds a page token.
            if (pagingShowing) {
                FooterPagingListModel footerPagingListModel = new FooterPagingListModel();
                footerPagingListModel.id("footer");
                footerPagingListModel.setLoadState(loadState);
                footerPagingListModel.setRetryLoadMoreButtonClickListener(new BadgeClickListener(this, 1));
                add(footerPagingListModel);
            }
        }
    }

    /**
     * Retry on the placeholder reloads the first page through the handler's viewModel.
     */
    private static final void buildModels$lambda$1$lambda$0(EditBadgeListController editBadgeListController, View view) {
        ParameterChecks.assertParameterNotNull(editBadgeListController, "this$0");
        ((BadgeToggleHandler) editBadgeListController.listener).viewModel.loadBadges();
    }

    /**
     * A row click toggles the badge through the handler, just like a switch change that differs
     * from the current flag.
     */
    private static final void buildModels$lambda$5$lambda$4$lambda$2(EditBadgeListController editBadgeListController, BadgeItem badgeItem, View view) {
        ParameterChecks.assertParameterNotNull(editBadgeListController, "this$0");
        ParameterChecks.assertParameterNotNull(badgeItem, "$item");
        ((BadgeToggleHandler) editBadgeListController.listener).toggleBadge(badgeItem);
    }

    /**
     * Retry on the footer asks the handler's viewModel for the next page.
     */
    private static final void buildModels$lambda$7$lambda$6(EditBadgeListController editBadgeListController, View view) {
        ParameterChecks.assertParameterNotNull(editBadgeListController, "this$0");
        ((BadgeToggleHandler) editBadgeListController.listener).viewModel.loadNextBadges();
    }

    @Override
    public void buildModels(Object obj, Object obj2, Object obj3) {
        buildModels((List<BadgeItem>) ((List) obj), (LoadState) obj2, ((Boolean) obj3).booleanValue());
    }

    // Entry points for the click listener objects built in buildModels.
    public static void onRetryLoadClick(EditBadgeListController controller, View view) {
        buildModels$lambda$1$lambda$0(controller, view);
    }

    public static void onBadgeClick(EditBadgeListController controller, BadgeItem item, View view) {
        buildModels$lambda$5$lambda$4$lambda$2(controller, item, view);
    }

    public static void onRetryLoadMoreClick(EditBadgeListController controller, View view) {
        buildModels$lambda$7$lambda$6(controller, view);
    }
}
