package ml.model;

import audience.ui.TabItem;

import app.dialog2.PageEntry;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import jp.co.oblato.fenleno.data.entity.SearchCategory;

/**
 * Sets tab labels from a list of items; viewType selects the type of the items.
 */
public final class ListItemBinder implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Held by reference; every element must be of the class that viewType selects.
     */
    public final List items;
    public final int viewType;

    public ListItemBinder(final List items, final int viewType) {
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public void onConfigureTab(final TabLayout.Tab tab, final int position) {
        // viewType picks the element class: 1 PageEntry, 3 to 5 SearchCategory, anything else
        // TabItem. An element of another class fails with ClassCastException at the cast.
        switch (this.viewType) {
            case 1:
                tab.setText(((PageEntry) this.items.get(position)).position);
                return;
            case 3:
            case 4:
            case 5:
                tab.setText(((SearchCategory) this.items.get(position)).getLabelResId());
                return;
            default:
                tab.setText(((TabItem) this.items.get(position)).titleRes);
        }
    }
}
