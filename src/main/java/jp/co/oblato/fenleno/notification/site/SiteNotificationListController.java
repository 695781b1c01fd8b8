/*
 * Builds the Epoxy model list for the site-notification screen from a notification list and its
 * LoadState, and handles taps on those models. When AppUtils.isListEmpty reports the list as
 * empty, a single placeholder with a retry button is shown. Otherwise each notification becomes a
 * SiteNotificationItemModel wrapping a SiteNotificationItem built with the current lastOpenedAt.
 * The static click handlers receive the controller as an argument and reach the screen only
 * through listener, which they cast to SiteNotificationHolder. Until setListener is called, taps
 * cannot navigate, open links or retry.
 */
package jp.co.oblato.fenleno.notification.site;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ListControllerClickListener;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import app.notification.SiteNotificationHolder;
import app.notification.SiteNotificationListFragment;
import app.notification.SiteNotificationItem;
import app.notification.SiteNotificationListControllerCompanion;
import app.notification.SiteNotificationListener;

import app.notification2.ActionSiteNotification;
import app.notification2.SiteNotificationItemModel;

import app.notification.model.NotificationClickListener;

import app.ui.AndroidExtensionsKt;
import app.ui.UrlOpener;

import app.epoxy.models.PlaceholderModel;

import agreeterms.ui.AppUtils;

import settings.NullChecks;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.List;

import kotlin.Pair;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.SiteNotification;
import jp.co.oblato.fenleno.notification.NotificationFragment;

public final class SiteNotificationListController extends Typed2EpoxyController {
    public static final String ID_PLACEHOLDER = "placeholder";
    public static final SiteNotificationListControllerCompanion Companion = new SiteNotificationListControllerCompanion();
    /**
     * Any non-null value must be a SiteNotificationHolder, because both click handlers cast it to
     * that type.
     */
    private SiteNotificationListener listener;
    /**
     * Read only while models are built, so a new value reaches the items only after the next
     * buildModels run.
     */
    private long lastOpenedAt;

    public static void onRetryClick(SiteNotificationListController controller, View view) {
        NullChecks.checkParameter(controller, "this$0");
        // With no listener set, a retry tap does nothing.
        SiteNotificationListener listener = controller.listener;
        if (listener != null) {
            SiteNotificationHolder siteNotificationHolder = (SiteNotificationHolder) listener;
            int defaultIndex = SiteNotificationListFragment.DEFAULT_INDEX;
            SiteNotificationViewModel siteNotificationViewModel = siteNotificationHolder.source.viewModelDelegate.getValue();
            // load returns at once if the list has already loaded with SUCCESS.
            siteNotificationViewModel.load();
        }
    }

    public static void onItemClick(SiteNotificationItem viewModel, SiteNotificationListController controller, SiteNotification notification, View view) {
        NullChecks.checkParameter(viewModel, "$viewModel");
        NullChecks.checkParameter(controller, "this$0");
        NullChecks.checkParameter(notification, "$notification");
        // The item is marked read before the listener check, so the unread flag clears even when
        // nothing else happens.
        viewModel.unread = false;
        // Tells the bound views that the unread flag changed.
        viewModel.notifyPropertyChanged(79);
        SiteNotificationListener listener = controller.listener;
        if (listener != null) {
            NullChecks.checkExpression(view, "view");
            SiteNotificationHolder notificationHolder = (SiteNotificationHolder) listener;
            // A body takes priority over a URL: a notification with both opens the in-app detail,
            // and one with neither only changes its read state.
            if (notification.getBody() != null) {
                Fragment parentFragment = notificationHolder.source.getParentFragment();
                // Navigation needs the parent NotificationFragment's NavController; if the list
                // fragment sits under any other parent, the tap does nothing further.
                NotificationFragment notificationFragment = parentFragment instanceof NotificationFragment ? (NotificationFragment) parentFragment : null;
                if (notificationFragment != null) {
                    // The tapped view is paired with the name "item_view" as a shared-element
                    // extra for the destination.
                    FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair(view, "item_view"));
                    int id = notification.getId();
                    ActionSiteNotification action = new ActionSiteNotification(notification, id);
                    AndroidExtensionsKt.navigateToDirectionsWithExtras(FragmentKt.findNavController(notificationFragment), action, extras);
                }
            } else if (notification.getUrl() != null) {
                Fragment fragment = notificationHolder.source;
                FragmentActivity activityRequireActivity = fragment.requireActivity();
                NullChecks.checkExpression(activityRequireActivity, "requireActivity()");
                String url = notification.getUrl();
                // getUrl is read a second time here, and checkNotNull throws if that read returns
                // null.
                NullChecks.checkNotNull(url);
                UrlOpener.openUrl(activityRequireActivity, url, null);
            }
        }
    }

    public void buildModels(List<SiteNotification> notificationList, LoadState loadState) {
        if (AppUtils.isListEmpty(notificationList, "notificationList", loadState, "loadState")) {
            PlaceholderModel placeholderModel = new PlaceholderModel();
            // A fixed id lets Epoxy treat the placeholder as the same model across rebuilds, so a
            // change of LoadState updates one model rather than replacing it.
            placeholderModel.id("placeholder");
            placeholderModel.setTextResId(R.string.placeholder_empty_notification);
            placeholderModel.setLoadState(loadState);
            placeholderModel.setRetryLoadButtonClickListener(new ListControllerClickListener(this, 13));
            add(placeholderModel);
            return;
        }
        for (final SiteNotification notification : notificationList) {
            SiteNotificationItemModel siteNotificationModel = new SiteNotificationItemModel();
            // lastOpenedAt is copied into each item here; after setLastOpenedAt, existing items
            // keep the old value until the controller builds its models again.
            final SiteNotificationItem siteNotificationItem = new SiteNotificationItem(notification, this.lastOpenedAt);
            // Epoxy tells models apart by id, so each notification id should occur only once in
            // the list.
            siteNotificationModel.id(notification.getId());
            NotificationClickListener onModelClickListener = new NotificationClickListener(siteNotificationItem, this, notification, 1);
            siteNotificationModel.clickListener = onModelClickListener;
            siteNotificationModel.viewModel = siteNotificationItem;
            add(siteNotificationModel);
        }
    }

    /**
     * Typed2EpoxyController calls this untyped form with the data given to setData; the casts
     * throw ClassCastException unless that data is a List and a LoadState.
     */
    @Override
    public void buildModels(Object list, Object loadState) {
        buildModels((List<SiteNotification>) list, (LoadState) loadState);
    }

    public final long getLastOpenedAt() {
        return this.lastOpenedAt;
    }

    public final SiteNotificationListener getListener() {
        return this.listener;
    }

    public final void setLastOpenedAt(long lastOpenedAt) {
        this.lastOpenedAt = lastOpenedAt;
    }

    public final void setListener(SiteNotificationListener siteNotificationListener) {
        this.listener = siteNotificationListener;
    }
}
