/*
 * Epoxy controller that builds the account notification list from three inputs: the notifications,
 * the load state and whether more pages exist. An empty list produces a lone placeholder with a
 * retry listener. Otherwise there is one item model per notification, plus a paging footer when
 * more pages exist. The static click handlers take the controller and go through its listener,
 * cast to NotificationItemBinder, to reach the host fragment's view model or navigation.
 * lastOpenedAt is copied into each item's state as the models are built.
 */
package jp.co.oblato.fenleno.notification.account;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import com.airbnb.epoxy.Typed3EpoxyController;

import agreeterms.ui.AppUtils;

import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;
import app.notification.model.AccountNotificationClickListener;
import app.notification.model.AccountNotificationFragment;
import app.notification.model.AccountNotificationItemState;
import app.notification.model.ControllerCompanion;
import app.notification.model.NotificationClickListener;
import app.notification.model.NotificationItemBinder;
import app.notification.model.NotificationListener;
import app.notification2.AccountNotificationItemModel;
import app.notification2.ActionAccountNotification;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.ui.AndroidExtensionsKt;
import app.ui.UrlOpener;

import java.util.List;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.AccountNotification;
import jp.co.oblato.fenleno.notification.NotificationFragment;

public final class AccountNotificationListController extends Typed3EpoxyController {
    /**
     * Fixed ids keep the footer and placeholder stable across Epoxy diffs, apart from the ids of
     * the notification rows.
     */
    public static final String ID_FOOTER = "footer";
    public static final String ID_PLACEHOLDER = "placeholder";
    public static final ControllerCompanion Companion = new ControllerCompanion();
    /**
     * Read only inside buildModels, so a change takes effect on the next model build, such as
     * after setData.
     */
    private long lastOpenedAt;
    /**
     * When null, clicks still mark a row read but trigger no loading or navigation.
     */
    private NotificationListener listener;

    public final NotificationListener getListener() {
        return this.listener;
    }

    public final void setListener(NotificationListener notificationListener) {
        this.listener = notificationListener;
    }

    public final long getLastOpenedAt() {
        return this.lastOpenedAt;
    }

    public final void setLastOpenedAt(long j) {
        this.lastOpenedAt = j;
    }

    public void buildModels(List<AccountNotification> notificationList, LoadState loadState, boolean hasMore) {
        // The placeholder gets the load state along with the empty-list text, so the same model
        // serves every state of an empty list.
        if (AppUtils.isListEmpty(notificationList, "notificationList", loadState, "loadState")) {
            PlaceholderModel placeholderModel = new PlaceholderModel();
            placeholderModel.id(ID_PLACEHOLDER);
            placeholderModel.setTextResId(R.string.placeholder_empty_notification);
            placeholderModel.setLoadState(loadState);
            placeholderModel.setRetryLoadButtonClickListener(new AccountNotificationClickListener(this, 0));
            add(placeholderModel);
        } else {
            for (AccountNotification notification : notificationList) {
                // Each row's state is built from the notification and lastOpenedAt as they are at
                // build time.
                AccountNotificationItemState itemState = new AccountNotificationItemState(notification, this.lastOpenedAt);
                AccountNotificationItemModel itemModel = new AccountNotificationItemModel();
                // The notification's own id lets Epoxy match the same row across rebuilds.
                itemModel.id(notification.getId());
                NotificationClickListener clickListener = new NotificationClickListener(itemState, this, notification, 0);
                itemModel.clickListener = clickListener;
                itemModel.viewModel = itemState;
                add(itemModel);
            }
            // The footer appears only when more pages exist; the view model passes this as
            // nextCursor != null.
            if (hasMore) {
                FooterPagingListModel footerModel = new FooterPagingListModel();
                footerModel.id(ID_FOOTER);
                footerModel.setLoadState(loadState);
                footerModel.setRetryLoadMoreButtonClickListener(new AccountNotificationClickListener(this, 1));
                add(footerModel);
            }
        }
    }

    @Override
    public void buildModels(Object notificationList, Object loadState, Object hasMore) {
        // Bridges the untyped Typed3EpoxyController callback; a null hasMore would throw on
        // unboxing.
        buildModels((List) notificationList, (LoadState) loadState, ((Boolean) hasMore).booleanValue());
    }

    public static void onLoadMoreClick(AccountNotificationListController controller, View view) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        NotificationListener listener = controller.listener;
        if (listener != null) {
            // The listener must be a NotificationItemBinder; any other implementation makes this
            // cast throw ClassCastException.
            NotificationItemBinder itemBinder = (NotificationItemBinder) listener;
            int initialPage = AccountNotificationFragment.INITIAL_PAGE;
            // Asks the host fragment's view model for the next page, which it fetches only if it
            // still holds a cursor.
            itemBinder.target.getViewModel().loadMore();
        }
    }

    public static void onPlaceholderClick(AccountNotificationListController controller, View view) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        NotificationListener listener = controller.listener;
        if (listener != null) {
            NotificationItemBinder itemBinder = (NotificationItemBinder) listener;
            int initialPage = AccountNotificationFragment.INITIAL_PAGE;
            // Asks the host fragment's view model to reload, which it does only when its state is
            // not SUCCESS.
            itemBinder.target.getViewModel().refresh();
        }
    }

    public static void onNotificationClick(AccountNotificationItemState viewModel, AccountNotificationListController controller, AccountNotification notification, View view) {
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(notification, "$notification");
        // The row is marked read and its binding notified before the listener check, so it updates
        // even when no listener is set.
        viewModel.unread = false;
        viewModel.notifyPropertyChanged(79);
        NotificationListener listener = controller.listener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            NotificationItemBinder itemBinder = (NotificationItemBinder) listener;
            String body = notification.getBody();
            Fragment hostFragment = itemBinder.target;
            // A notification with a body opens its detail screen in the app. One with only a URL
            // opens that URL. One with neither is only marked read.
            if (body != null) {
                NotificationFragment fragment = null;
                Fragment parentFragment = hostFragment.getParentFragment();
                // Navigation happens only when the host's parent is a NotificationFragment;
                // otherwise the click does nothing more.
                if (parentFragment instanceof NotificationFragment) {
                    fragment = (NotificationFragment) parentFragment;
                }
                if (fragment != null) {
                    // The clicked view is shared under the name "item_view" with the detail
                    // screen.
                    FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair(view, "item_view"));
                    ActionAccountNotification navDirections = new ActionAccountNotification(notification);
                    AndroidExtensionsKt.navigateToDirectionsWithExtras(FragmentKt.findNavController(fragment), navDirections, extras);
                }
            } else if (notification.getUrl() != null) {
                FragmentActivity activity = hostFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                String url = notification.getUrl();
                // Safe after the null check above, as getUrl is read again here.
                Intrinsics.checkNotNull(url);
                UrlOpener.openUrl(activity, url, null);
            }
        }
    }
}
