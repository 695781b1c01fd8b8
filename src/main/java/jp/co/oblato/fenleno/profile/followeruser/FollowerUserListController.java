/*
 * Turns three pieces of data (the follower users, the load state and a has-next flag) into the
 * follower list's Epoxy rows, and sends every click back to FollowerUsersViewModel. When
 * AppUtils.isListEmpty reports true for the users and load state, the list is a single placeholder
 * row with a retry button. Otherwise it holds one row per user, followed by a paging footer only
 * when more pages exist. Each click listener captures the controller, and for a row also the user,
 * then calls a static handler that acts on the view model: refresh, load more, publish a user
 * click, or start a follow toggle.
 */
package jp.co.oblato.fenleno.profile.followeruser;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModelKt;

import agreeterms.ui.AppUtils;

import app.epoxy.ItemFollowerUserModel;
import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;

import evrara.ViewModelErrorHandler;

import com.airbnb.epoxy.Typed3EpoxyController;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.FollowerUser;

import app.coroutine.CoroutineLauncher;

import ui.profile.followeruser.FollowerUsersFollowToggle;
import ui.profile.followeruser.GiftCardState;

@StabilityInferred(parameters = 0)
public final class FollowerUserListController extends Typed3EpoxyController {
    public static final int $stable = 8;
    /**
     * These match the literal ids used in buildModels. Epoxy diffs rows by id, so they must not
     * clash with a user id.
     */
    public static final String ID_FOOTER = "footer";
    public static final String ID_PLACEHOLDER = "placeholder";
    /** The view model every click goes back to. */
    private final FollowerUsersViewModel listener;

    public FollowerUserListController(FollowerUsersViewModel listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Placeholder retry goes to refresh, which does nothing until setOrdering has given the view
     * model a page of zero or more.
     */
    private static final void handleRefreshClick(FollowerUserListController followerUserListController, View view) {
        FollowerUsersViewModel followerUsersViewModel;
        Intrinsics.checkNotNullParameter(followerUserListController, "this$0");
        followerUsersViewModel = followerUserListController.listener;
        followerUsersViewModel.refresh();
    }

    /**
     * Publishes the tapped user on the view model's userClickEvent; observers of that event decide
     * what happens next.
     */
    private static final void handleUserClick(final FollowerUserListController followerUserListController, final FollowerUser followerUser, final View view) {
        Intrinsics.checkNotNullParameter(followerUserListController, "this$0");
        Intrinsics.checkNotNullParameter(followerUser, "$user");
        followerUserListController.listener.userClickEvent.setValue(followerUser);
    }

    private static final void handleFollowClick(FollowerUserListController followerUserListController, FollowerUser followerUser, View view) {
        FollowerUsersViewModel followerUsersViewModel;
        Intrinsics.checkNotNullParameter(followerUserListController, "this$0");
        Intrinsics.checkNotNullParameter(followerUser, "$user");
        followerUsersViewModel = followerUserListController.listener;
        // Ignore clicks while this user's follow state is still being updated.
        if (!followerUser.isLoading()) {
            // The toggle runs in the view model's scope, so it ends when the view model is
            // cleared. Failures go to a ViewModelErrorHandler built with this user.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(followerUsersViewModel), new ViewModelErrorHandler(followerUser, followerUsersViewModel), null, new FollowerUsersFollowToggle(followerUsersViewModel, followerUser), 2);
        }
    }

    /**
     * Footer retry goes to loadMore, which only starts a load while the view model holds a next
     * cursor.
     */
    private static final void handleLoadMoreClick(FollowerUserListController followerUserListController, View view) {
        FollowerUsersViewModel followerUsersViewModel;
        Intrinsics.checkNotNullParameter(followerUserListController, "this$0");
        followerUsersViewModel = followerUserListController.listener;
        followerUsersViewModel.loadMore();
    }

    /**
     * Runs on each setData from FollowerUsersViewModel.submitData. The rows always come out in the
     * same order: the placeholder alone, or the user rows plus an optional footer.
     */
    public void buildModels(List<FollowerUser> users, LoadState loadState, boolean hasNext) {
        FollowerUserListController followerUserListController = this;
        if (AppUtils.isListEmpty(users, "users", loadState, "loadState")) {
            PlaceholderModel placeholderModel = new PlaceholderModel();
            placeholderModel.id("placeholder");
            placeholderModel.setTextResId(R.string.placeholder_empty_users);
            placeholderModel.setLoadState(loadState);
            placeholderModel.setRetryLoadButtonClickListener(view -> handleRefreshClick(followerUserListController, view));
            followerUserListController.add(placeholderModel);
            // Returning here keeps the footer out, so an empty list never shows both a placeholder
            // and a paging row.
            return;
        }
        for (final FollowerUser followerUser : users) {
            ItemFollowerUserModel itemModel = new ItemFollowerUserModel();
            // Row ids come from user ids, so Epoxy can match a user's row across rebuilds and
            // update only what changed.
            itemModel.id(followerUser.getId());
            GiftCardState giftCardState = new GiftCardState(followerUser);
            itemModel.viewModel = giftCardState;
            // Each lambda captures this pass's final followerUser, so every row's listeners act on
            // their own user, not on the last one in the loop.
            View.OnClickListener userClickListener = view -> handleUserClick(followerUserListController, followerUser, view);
            itemModel.userClickListener = userClickListener;
            View.OnClickListener followButtonClickListener = view -> handleFollowClick(followerUserListController, followerUser, view);
            itemModel.followButtonClickListener = followButtonClickListener;
            followerUserListController.add(itemModel);
        }
        // hasNext is nextCursor != null from submitData. For example, after the last page the
        // cursor is null and no footer is built, even when loadState is an error.
        if (hasNext) {
            FooterPagingListModel footerModel = new FooterPagingListModel();
            footerModel.id("footer");
            footerModel.setLoadState(loadState);
            footerModel.setRetryLoadMoreButtonClickListener(view -> handleLoadMoreClick(followerUserListController, view));
            followerUserListController.add(footerModel);
        }
    }

    // Forwards the untyped controller data to the typed overload.
    @Override
    public void buildModels(Object users, Object loadState, Object hasNext) {
        // Unboxing a null hasNext would throw. submitData always passes a real boolean, which is
        // autoboxed.
        buildModels((List) users, (LoadState) loadState, ((Boolean) hasNext).booleanValue());
    }

    /**
     * The public static methods below only forward to the private handlers, so code outside this
     * class can invoke the same click logic.
     */
    public static void onFollowClick(FollowerUserListController followerUserListController, FollowerUser followerUser, View view) {
        handleFollowClick(followerUserListController, followerUser, view);
    }

    public static void onUserClick(FollowerUserListController followerUserListController, FollowerUser followerUser, View view) {
        handleUserClick(followerUserListController, followerUser, view);
    }

    public static void onRefreshClick(FollowerUserListController followerUserListController, View view) {
        handleRefreshClick(followerUserListController, view);
    }

    public static void onLoadMoreClick(FollowerUserListController followerUserListController, View view) {
        handleLoadMoreClick(followerUserListController, view);
    }
}
