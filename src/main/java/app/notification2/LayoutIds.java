/*
 * Maps five layout path keys, each of the form layout/<name>_0, to their layout resource ids. The
 * table is filled once when the class loads.
 */
package app.notification2;

import java.util.HashMap;

import jp.co.oblato.fenleno.R;

public abstract class LayoutIds {

    /**
     * Capacity 5 matches the five entries put in the static block.
     */
    public static final HashMap layoutIds =
            new HashMap(5);

    static {
        layoutIds.put("layout/epoxy_item_account_notification_0", R.layout.epoxy_item_account_notification);
        layoutIds.put("layout/epoxy_item_site_notification_0", R.layout.epoxy_item_site_notification);
        layoutIds.put("layout/fragment_account_notification_detail_0", R.layout.fragment_account_notification_detail);
        layoutIds.put("layout/fragment_notification_0", R.layout.fragment_notification);
        layoutIds.put("layout/fragment_site_notification_detail_0", R.layout.fragment_site_notification_detail);
    }
}
