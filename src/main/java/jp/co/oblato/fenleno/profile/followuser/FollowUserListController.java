/*
 * Turns the follow list's users and load state into Epoxy rows, choosing the row type from the
 * isMe flag. An empty list becomes one placeholder row. Otherwise, when isMe is set, each user
 * gets an ItemMyFollowUserModel with user, notification and follow buttons; when it is not, each
 * user gets a FollowUserModel with user and follow buttons. A paging footer is added whenever the
 * load state is anything other than SUCCESS. Clicks go back to FollowUsersViewModel: user taps
 * publish userClickEvent, the notification button publishes notifyEvent, follow buttons go through
 * toggleFollow, and both retry buttons call loadMore. setMe only stores the flag, so rows reflect
 * it at the next build.
 */
package jp.co.oblato.fenleno.profile.followuser;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import agreeterms.ui.AppUtils;

import app.epoxy.FollowUserModel;
import app.epoxy.ItemMyFollowUserModel;
import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.FollowUser;

import profile.followuser.coroutine.FollowUiState;
import profile.followuser.coroutine.ToggleFollowCoroutine;

import androidx.lifecycle.ViewModelKt;
import app.coroutine.CoroutineLauncher;
import evrara.ViewModelErrorHandler;

@StabilityInferred(parameters = 0)
public final class FollowUserListController extends Typed2EpoxyController {
    public static final int $stable = 8;
    public static final String ID_FOOTER = "footer";
    public static final String ID_PLACEHOLDER = "placeholder";
    private final FollowUsersViewModel listener;
    /**
     * Defaults to false, so rows are FollowUserModel until setMe(true) is called.
     */
    private boolean isMe;

    public FollowUserListController(FollowUsersViewModel listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Used by the FollowUserModel rows. Like handleItemClick, it publishes the tapped user on
     * userClickEvent.
     */
    private static final void handleAvatarClick(FollowUserListController followUserListController, final FollowUser followUser, final View view) {
        Intrinsics.checkNotNullParameter(followUserListController, "this$0");
        Intrinsics.checkNotNullParameter(followUser, "$user");
        followUserListController.listener.userClickEvent.setValue(followUser);
    }

    /**
     * loadMore returns while the view model's page is negative. Otherwise it loads using the
     * current nextCursor, which may be null.
     */
    private static final void handleFooterRetry(FollowUserListController followUserListController, View view) {
        FollowUsersViewModel followUsersViewModel;
        Intrinsics.checkNotNullParameter(followUserListController, "this$0");
        followUsersViewModel = followUserListController.listener;
        followUsersViewModel.loadMore();
    }

    /**
     * The follow button on ItemMyFollowUserModel rows. It shares toggleFollow with
     * handleOptionClick, so both row types toggle follow state the same way.
     */
    private static final void handleMenuClick(FollowUserListController followUserListController, final FollowUser followUser, final View view) {
        Intrinsics.checkNotNullParameter(followUserListController, "this$0");
        Intrinsics.checkNotNullParameter(followUser, "$user");
        toggleFollow(followUserListController.listener, followUser);
    }

    private static final void handleItemClick(FollowUserListController followUserListController, FollowUser followUser, View view) {
        FollowUsersViewModel followUsersViewModel;
        Intrinsics.checkNotNullParameter(followUserListController, "this$0");
        Intrinsics.checkNotNullParameter(followUser, "$user");
        followUsersViewModel = followUserListController.listener;
        followUsersViewModel.userClickEvent.setValue(followUser);
    }

    /**
     * Publishes the user on notifyEvent. Only the ItemMyFollowUserModel rows wire this up.
     */
    private static final void handleNotifyClick(final FollowUserListController followUserListController, final FollowUser followUser, final View view) {
        Intrinsics.checkNotNullParameter(followUserListController, "this$0");
        Intrinsics.checkNotNullParameter(followUser, "$user");
        followUserListController.listener.notifyEvent.setValue(followUser);
    }

    /**
     * The follow button on FollowUserModel rows.
     */
    private static final void handleOptionClick(final FollowUserListController followUserListController, final FollowUser followUser, final View view) {
        Intrinsics.checkNotNullParameter(followUserListController, "this$0");
        Intrinsics.checkNotNullParameter(followUser, "$user");
        toggleFollow(followUserListController.listener, followUser);
    }

    /**
     * Unlike the follower list, the placeholder retry here calls loadMore, not a refresh. After
     * setFilter has cleared the cursor, that loads from a null cursor.
     */
    private static final void handlePlaceholderRetry(FollowUserListController followUserListController, View view) {
        FollowUsersViewModel followUsersViewModel;
        Intrinsics.checkNotNullParameter(followUserListController, "this$0");
        followUsersViewModel = followUserListController.listener;
        followUsersViewModel.loadMore();
    }

    /**
     * Runs on each setData from FollowUsersViewModel.submitData, reading isMe at build time to
     * pick the row type for the whole list.
     */
    public void buildModels(List<FollowUser> users, LoadState loadState) {
        FollowUserListController followUserListController = this;
        if (AppUtils.isListEmpty(users, "users", loadState, "loadState")) {
            PlaceholderModel placeholderModel = new PlaceholderModel();
            placeholderModel.id("placeholder");
            placeholderModel.setTextResId(R.string.placeholder_empty_users);
            placeholderModel.setLoadState(loadState);
            placeholderModel.setRetryLoadButtonClickListener(view -> handlePlaceholderRetry(followUserListController, view));
            followUserListController.add(placeholderModel);
            return;
        }
        // A single flag chooses one model type for every row, so the two kinds are never mixed
        // within one build.
        if (this.isMe) {
            for (final FollowUser followUser : users) {
                ItemMyFollowUserModel item = new ItemMyFollowUserModel();
                // Row ids are user ids, so Epoxy can diff rows per user across rebuilds.
                item.id(followUser.getId());
                FollowUiState uiState = new FollowUiState(followUser);
                item.viewModel = uiState;
                View.OnClickListener userClickListener = view -> handleItemClick(followUserListController, followUser, view);
                item.userClickListener = userClickListener;
                View.OnClickListener notificationButtonClickListener = view -> handleNotifyClick(followUserListController, followUser, view);
                item.notificationButtonClickListener = notificationButtonClickListener;
                View.OnClickListener followButtonClickListener = view -> handleMenuClick(followUserListController, followUser, view);
                item.followButtonClickListener = followButtonClickListener;
                followUserListController.add(item);
            }
        } else {
            for (final FollowUser followUser2 : users) {
                FollowUserModel item2 = new FollowUserModel();
                item2.id(followUser2.getId());
                FollowUiState uiState2 = new FollowUiState(followUser2);
                item2.viewModel = uiState2;
                View.OnClickListener userClickListener2 = view -> handleAvatarClick(followUserListController, followUser2, view);
                item2.userClickListener = userClickListener2;
                View.OnClickListener followButtonClickListener2 = view -> handleOptionClick(followUserListController, followUser2, view);
                item2.followButtonClickListener = followButtonClickListener2;
                followUserListController.add(item2);
            }
        }
        // There is no has-next input. The footer follows the load state alone, so a successful
        // load shows no footer, while loading or error states do.
        if (loadState != LoadState.SUCCESS) {
            FooterPagingListModel footerModel = new FooterPagingListModel();
            footerModel.id("footer");
            footerModel.setLoadState(loadState);
            footerModel.setRetryLoadMoreButtonClickListener(view -> handleFooterRetry(followUserListController, view));
            followUserListController.add(footerModel);
        }
    }

    // Forwards the untyped controller data to the typed overload.
    @Override
    public void buildModels(Object users, Object loadState) {
        // Unchecked casts; the data must be a List of FollowUser and a LoadState, as submitData
        // supplies.
        buildModels((List) users, (LoadState) loadState);
    }

    public final boolean isMe() {
        return this.isMe;
    }

    /**
     * Only stores the value; the rows change at the next setData or model build.
     */
    public final void setMe(boolean isMe) {
        this.isMe = isMe;
    }

    /**
     * The public static methods below only forward to the private handlers of the same names.
     */
    public static void onFooterRetry(FollowUserListController followUserListController, View view) {
        handleFooterRetry(followUserListController, view);
    }

    public static void onPlaceholderRetry(FollowUserListController followUserListController, View view) {
        handlePlaceholderRetry(followUserListController, view);
    }

    public static void onNotifyClick(FollowUserListController followUserListController, FollowUser followUser, View view) {
        handleNotifyClick(followUserListController, followUser, view);
    }

    public static void onAvatarClick(FollowUserListController followUserListController, FollowUser followUser, View view) {
        handleAvatarClick(followUserListController, followUser, view);
    }

    public static void onItemClick(FollowUserListController followUserListController, FollowUser followUser, View view) {
        handleItemClick(followUserListController, followUser, view);
    }

    public static void onMenuClick(FollowUserListController followUserListController, FollowUser followUser, View view) {
        handleMenuClick(followUserListController, followUser, view);
    }

    public static void onOptionClick(FollowUserListController followUserListController, FollowUser followUser, View view) {
        handleOptionClick(followUserListController, followUser, view);
    }

    /** Follows or unfollows the row's user; failures go to ViewModelErrorHandler with the user. */
    private static void toggleFollow(FollowUsersViewModel viewModel, FollowUser followUser) {
        // Taps while this user's follow state is loading are dropped, so only one toggle runs per
        // user at a time.
        if (followUser.isLoading()) {
            return;
        }
        // Runs in the view model's scope, so the toggle is cancelled when the view model is
        // cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new ViewModelErrorHandler(followUser, viewModel), null, new ToggleFollowCoroutine(viewModel, followUser), 2);
    }
}
