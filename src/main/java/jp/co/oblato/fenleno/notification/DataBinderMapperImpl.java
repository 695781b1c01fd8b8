/*
 * Connects this module's five notification layouts to their generated binding classes. The static
 * table turns each layout resource id into a local constant from 1 to 5. getDataBinder switches on
 * that constant, checks the root view's tag and builds the matching binding. collectDependencies
 * returns the three mappers used for layouts outside this module. getLayoutId and
 * convertBrIdToString look up tags and variable ids in shared tables.
 */
package jp.co.oblato.fenleno.notification;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.notification.AccountNotificationDetailBinding;
import app.databinding.notification.AccountNotificationItemBinding;
import app.databinding.notification.MainTabsBindingImpl;
import app.databinding.notification.SiteNotificationDetailBinding2;
import app.databinding.notification.SiteNotificationItemBinding;
import app.notification2.BindingVariableIds;
import app.notification2.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import jp.co.oblato.fenleno.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_EPOXYITEMACCOUNTNOTIFICATION = 1;
    private static final int LAYOUT_EPOXYITEMSITENOTIFICATION = 2;
    private static final int LAYOUT_FRAGMENTACCOUNTNOTIFICATIONDETAIL = 3;
    private static final int LAYOUT_FRAGMENTNOTIFICATION = 4;
    private static final int LAYOUT_FRAGMENTSITENOTIFICATIONDETAIL = 5;
    /**
     * Sized for the five layouts registered below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        // The values are written as literals but must stay equal to the LAYOUT_ constants above,
        // because the switch in getDataBinder matches on those constants.
        layoutIds.put(R.layout.epoxy_item_account_notification, 1);
        layoutIds.put(R.layout.epoxy_item_site_notification, 2);
        layoutIds.put(R.layout.fragment_account_notification_detail, 3);
        layoutIds.put(R.layout.fragment_notification, 4);
        layoutIds.put(R.layout.fragment_site_notification_detail, 5);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new jp.co.oblato.fenleno.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // SparseIntArray.get returns 0 for an id not in the table, so unknown layouts skip the
        // switch and the method returns null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag "layout/<name>_0". For example, a
            // fragment_notification root tagged "layout/fragment_notification_0" yields
            // MainTabsBindingImpl, while any other tag on that layout throws
            // IllegalArgumentException.
            switch (localizedLayoutId) {
                case (LAYOUT_EPOXYITEMACCOUNTNOTIFICATION): {
                    if ("layout/epoxy_item_account_notification_0".equals(tag)) {
                        return new AccountNotificationItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_account_notification is invalid. Received: " + tag);
                }
                case (LAYOUT_EPOXYITEMSITENOTIFICATION): {
                    if ("layout/epoxy_item_site_notification_0".equals(tag)) {
                        return new SiteNotificationItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for epoxy_item_site_notification is invalid. Received: " + tag);
                }
                case (LAYOUT_FRAGMENTACCOUNTNOTIFICATIONDETAIL): {
                    if ("layout/fragment_account_notification_detail_0".equals(tag)) {
                        return new AccountNotificationDetailBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_notification_detail is invalid. Received: " + tag);
                }
                case (LAYOUT_FRAGMENTNOTIFICATION): {
                    if ("layout/fragment_notification_0".equals(tag)) {
                        return new MainTabsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                }
                case (LAYOUT_FRAGMENTSITENOTIFICATIONDETAIL): {
                    if ("layout/fragment_site_notification_detail_0".equals(tag)) {
                        return new SiteNotificationDetailBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_site_notification_detail is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIds.layoutIds.get(tag);
        // A tag that is not in the table gives 0, the same as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // The array form never builds a binding: for a known layout it only requires a tag on the
        // first view, then returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = (String) BindingVariableIds.variableNames.get(localId);
        return tmpVal;
    }
}
