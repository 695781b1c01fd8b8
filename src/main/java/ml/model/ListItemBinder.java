package ml.model;

import audience.TabItem;
import audience.ui.VisualEffectsDialogFragment;

import checks.NullChecks;

import core.ModelUtils;

import app.dialog2.PageEntry;
import app.dialog2.VisualEffectsDialog;

import files.Persistable;

import java.io.File;
import java.util.List;

import jp.co.oblato.fenleno.data.entity.SearchCategory;
import jp.co.oblato.fenleno.notification.NotificationFragment;

import notifications.NotificationTabItem;

import search.HomeSearchFragment;
import search.SearchFragment;

import app.search.ui.SearchBottomSheetFragment;

import tabs.ItemBinder;
import tabs.TabHolder;

/**
 * Sets tab labels from a list of items; viewType selects the type of the items.
 */
public final class ListItemBinder implements ItemBinder, Persistable {
    /**
     * Held by reference; every element must be of the class that viewType selects.
     */
    public final List items;
    public final int viewType;

    public ListItemBinder(final List items, final int viewType) {
        this.viewType = viewType;
        this.items = items;
    }

    /**
     * Writes the list as currently held, so later changes to the shared list are included.
     */
    @Override
    public void persist(final File file) {
        ModelUtils.writeItems(file, items);
    }

    @Override
    public void bindItem(final TabHolder tabHolder, final int position) {
        // viewType picks the element class: 1 PageEntry, 2 NotificationTabItem, 3 to 5
        // SearchCategory, anything else TabItem. An element of another class fails with
        // ClassCastException at the cast.
        final int itemType = this.viewType;
        switch (itemType) {
            case 1:
                int dialogFlags = VisualEffectsDialog.FLAGS;
                NullChecks.checkParameter(this.items, "$tabContents");
                // position must lie in 0..items.size()-1, or List.get throws
                // IndexOutOfBoundsException.
                PageEntry pageEntry = (PageEntry) this.items.get(position);
                tabHolder.setLabel(pageEntry.titleRes);
                return;

            case 2:
                int notificationFlags = NotificationFragment.FLAGS;
                NullChecks.checkParameter(this.items, "$tabContents");
                NotificationTabItem tabItem2 = (NotificationTabItem) this.items.get(position);
                tabHolder.setLabel(tabItem2.titleRes);
                return;

            // Cases 3 to 5 differ only in the flags field they read; all take the label from
            // getLabelResId().
            case 3:
                int homeSearchFlags = HomeSearchFragment.FLAGS;
                NullChecks.checkParameter(this.items, "$categories");
                SearchCategory searchCategory2 = (SearchCategory) this.items.get(position);
                tabHolder.setLabel(searchCategory2.getLabelResId());
                return;

            case 4:
                int searchFlags = SearchFragment.FLAGS;
                NullChecks.checkParameter(this.items, "$categories");
                SearchCategory searchCategory = (SearchCategory) this.items.get(position);
                tabHolder.setLabel(searchCategory.getLabelResId());
                return;

            case 5:
                int sheetFlags = SearchBottomSheetFragment.FLAGS;
                NullChecks.checkParameter(this.items, "$categories");
                SearchCategory searchCategory3 = (SearchCategory) this.items.get(position);
                tabHolder.setLabel(searchCategory3.getLabelResId());
                return;

            // Covers 0, negatives and values above 5 alike.
            default:
                int audienceFlags = VisualEffectsDialogFragment.FLAGS;
                NullChecks.checkParameter(this.items, "$tabContents");
                TabItem tabItem1 = (TabItem) this.items.get(position);
                tabHolder.setLabel(tabItem1.titleRes);
                return;
        }
    }
}
