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

import app.settings.v_2;

import jp.co.oblato.fenleno.R;
import jp.co.oblato.fenleno.data.entity.LoadState;
import jp.co.oblato.fenleno.data.entity.response.FollowUser;

import profile.followuser.coroutine.FollowUiState;
import profile.followuser.coroutine.FollowUserClickListener;
import profile.followuser.coroutine.FollowUserListActions;
import profile.followuser.coroutine.FollowUserListCompanion;
import profile.followuser.coroutine.FollowUserRetryListener;
import profile.followuser.coroutine.GroupStateLambda;

/**
 * Two-input controller with no has-next flag. isMe picks the row layout, which differs for one's
 * own follow list.
 */
@StabilityInferred(parameters = 0)
public final class FollowUserListController extends Typed2EpoxyController {
    public static final int $stable = 8;
    public static final String ID_FOOTER = "footer";
    public static final String ID_PLACEHOLDER = "placeholder";
    public static final FollowUserListCompanion Companion = new FollowUserListCompanion();
    private final FollowUserListActions listener;
    private boolean isMe;

    public FollowUserListController(FollowUserListActions listener) {
        v_2.o(listener, "listener");
        this.listener = listener;
    }

    private static final void handleAvatarClick(FollowUserListController followUserListController, final FollowUser followUser, final View view) {
        v_2.o(followUserListController, "this$0");
        v_2.o(followUser, "$user");
        ((GroupStateLambda) ((FollowUserListActions) followUserListController.listener)).viewModel.userClickEvent.setValue(followUser);
    }

    private static final void handleFooterRetry(FollowUserListController followUserListController, View view) {
        FollowUsersViewModel followUsersViewModel;
        v_2.o(followUserListController, "this$0");
        followUsersViewModel = ((GroupStateLambda) ((FollowUserListActions) followUserListController.listener)).viewModel;
        followUsersViewModel.loadMore();
    }

    private static final void handleMenuClick(FollowUserListController followUserListController, final FollowUser followUser, final View view) {
        v_2.o(followUserListController, "this$0");
        v_2.o(followUser, "$user");
        ((GroupStateLambda) ((FollowUserListActions) followUserListController.listener)).toggleFollow(followUser);
    }

    private static final void handleItemClick(FollowUserListController followUserListController, FollowUser followUser, View view) {
        FollowUsersViewModel followUsersViewModel;
        v_2.o(followUserListController, "this$0");
        v_2.o(followUser, "$user");
        followUsersViewModel = ((GroupStateLambda) ((FollowUserListActions) followUserListController.listener)).viewModel;
        followUsersViewModel.userClickEvent.setValue(followUser);
    }

    private static final void handleNotifyClick(final FollowUserListController followUserListController, final FollowUser followUser, final View view) {
        v_2.o(followUserListController, "this$0");
        v_2.o(followUser, "$user");
        ((GroupStateLambda) ((FollowUserListActions) followUserListController.listener)).viewModel.notifyEvent.setValue(followUser);
    }

    private static final void handleOptionClick(final FollowUserListController followUserListController, final FollowUser followUser, final View view) {
        v_2.o(followUserListController, "this$0");
        v_2.o(followUser, "$user");
        ((GroupStateLambda) ((FollowUserListActions) followUserListController.listener)).toggleFollow(followUser);
    }

    private static final void handlePlaceholderRetry(FollowUserListController followUserListController, View view) {
        FollowUsersViewModel followUsersViewModel;
        v_2.o(followUserListController, "this$0");
        followUsersViewModel = ((GroupStateLambda) ((FollowUserListActions) followUserListController.listener)).viewModel;
        // Placeholder retry calls loadMore rather than a refresh, so it loads nothing while the
        // view model's page is still negative.
        followUsersViewModel.loadMore();
    }

    public void buildModels(List<FollowUser> users, LoadState loadState) {
        FollowUserListController followUserListController = this;
        // An empty result adds only the placeholder and returns early, so no rows or footer are
        // built.
        if (AppUtils.isListEmpty(users, "users", loadState, "loadState")) {
            PlaceholderModel placeholderModel = new PlaceholderModel();
            placeholderModel.id("placeholder");
            placeholderModel.setTextResId(R.string.placeholder_empty_users);
            placeholderModel.setLoadState(loadState);
            placeholderModel.setRetryLoadButtonClickListener(new FollowUserRetryListener(followUserListController, 0));
            followUserListController.add(placeholderModel);
            return;
        }
        // isMe is read only at build time. setMe does not request a build, so a change shows from
        // the next setData.
        if (this.isMe) {
            for (final FollowUser followUser : users) {
                ItemMyFollowUserModel item = new ItemMyFollowUserModel();
                item.id(followUser.getId());
                FollowUiState uiState = new FollowUiState(followUser);
                item.viewModel = uiState;
                // Own-list rows use listener modes 0 (user), 1 (notification) and 2 (follow).
                // Other rows use 3 and 4. The int alone selects the action.
                FollowUserClickListener userClickListener = new FollowUserClickListener(followUserListController, followUser, 0);
                item.userClickListener = userClickListener;
                FollowUserClickListener notificationButtonClickListener = new FollowUserClickListener(followUserListController, followUser, 1);
                item.notificationButtonClickListener = notificationButtonClickListener;
                FollowUserClickListener followButtonClickListener = new FollowUserClickListener(followUserListController, followUser, 2);
                item.followButtonClickListener = followButtonClickListener;
                followUserListController.add(item);
            }
        } else {
            for (final FollowUser followUser2 : users) {
                FollowUserModel item2 = new FollowUserModel();
                item2.id(followUser2.getId());
                FollowUiState uiState2 = new FollowUiState(followUser2);
                item2.viewModel = uiState2;
                FollowUserClickListener userClickListener2 = new FollowUserClickListener(followUserListController, followUser2, 3);
                item2.userClickListener = userClickListener2;
                FollowUserClickListener followButtonClickListener2 = new FollowUserClickListener(followUserListController, followUser2, 4);
                item2.followButtonClickListener = followButtonClickListener2;
                followUserListController.add(item2);
            }
        }
        // The footer is shown for any state other than SUCCESS, so a loaded list never keeps a
        // trailing footer, even if more pages exist.
        if (loadState != LoadState.SUCCESS) {
            FooterPagingListModel footerModel = new FooterPagingListModel();
            footerModel.id("footer");
            footerModel.setLoadState(loadState);
            footerModel.setRetryLoadMoreButtonClickListener(new FollowUserRetryListener(followUserListController, 1));
            followUserListController.add(footerModel);
        }
    }

    // Forwards the untyped controller data to the typed overload.
    @Override
    public void buildModels(Object users, Object loadState) {
        // Casts the raw controller data; a wrong element type surfaces only when the rows are
        // read.
        buildModels((List) users, (LoadState) loadState);
    }

    public final boolean isMe() {
        return this.isMe;
    }

    public final void setMe(boolean isMe) {
        this.isMe = isMe;
    }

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
}
