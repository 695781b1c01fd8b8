package jp.co.oblato.fenleno.profile.group;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.airbnb.epoxy.Typed3EpoxyController;

import java.util.Iterator;
import java.util.List;

import app.coroutine.CoroutineLauncher;

import app.epoxy.ItemCreateGroupButtonModel;
import app.epoxy.models.FooterPagingListModel;
import app.epoxy.models.PlaceholderModel;

import app.ui.UrlOpener;

import app.profile.group.CreateGroupAuthCheck;
import app.profile.group.UserGroupsErrorHandler;
import app.profile.group.SendGroupJoinRequest;
import app.profile.group.UserGroupActionClickListener;
import app.profile.group.UserGroupItem;
import app.profile.group.UserGroupItemClickListener;
import app.profile.group.UserGroupItemModel;
import app.profile.group.UserGroupListBinder;
import app.profile.group.UserGroupsFragment;
import app.profile.group.UserGroupsUiState;

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus;
import jp.co.oblato.fenleno.data.entity.LoadState;

@StabilityInferred(parameters = 0)
public final class UserGroupListController extends Typed3EpoxyController {
    private static final String ID_PLACEHOLDER = "placeholder";
    private static final String ID_FOOTER = "footer";
    private static final String ID_CREATE_GROUP_BUTTON = "create_group_button";
    /**
     * Set through setMe; it decides whether the create-group button leads the list and only takes
     * effect on the next build.
     */
    private boolean isMe;
    private UserGroupListBinder listener;

    @Override
    public void buildModels(Object o, Object o1, Object o2) {
        buildModels((List) o, (LoadState) o1, ((Boolean) o2).booleanValue());
    }

    public void buildModels(List list, LoadState loadState, boolean z) {
        // The create-group button is added before the empty check, so it also appears above the
        // placeholder.
        if (this.isMe) {
            ItemCreateGroupButtonModel itemCreateGroupButtonModel_ = new ItemCreateGroupButtonModel();
            itemCreateGroupButtonModel_.id(ID_CREATE_GROUP_BUTTON);
            UserGroupActionClickListener userGroupActionClickListener = new UserGroupActionClickListener(this, 0);
            itemCreateGroupButtonModel_.clickListener = userGroupActionClickListener;
            add(itemCreateGroupButtonModel_);
        }
        // Emptiness here is plain list.isEmpty(), and the footer is only considered when there is
        // at least one item.
        if (list.isEmpty()) {
            PlaceholderModel placeholderModel_ = new PlaceholderModel();
            placeholderModel_.id(ID_PLACEHOLDER);
            placeholderModel_.setLoadState(loadState);
            placeholderModel_.setRetryLoadButtonClickListener(new UserGroupActionClickListener(this, 1));
            add(placeholderModel_);
        } else {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                UserGroupItem userGroupItem = (UserGroupItem) it.next();
                UserGroupItemModel userGroupItemModel_ = new UserGroupItemModel();
                // Rows are keyed by group id; the request status and buttonEnabled are copied onto
                // the model as fields of their own next to the item.
                userGroupItemModel_.id(userGroupItem.id);
                userGroupItemModel_.item = userGroupItem;
                GroupRequestStatus requestStatus = userGroupItem.requestStatus;
                userGroupItemModel_.requestStatus = requestStatus;
                boolean buttonEnabled = userGroupItem.buttonEnabled;
                userGroupItemModel_.buttonEnabled = buttonEnabled;
                // The two listeners differ only in their last argument; the same item backs both
                // the row click and the action button.
                UserGroupItemClickListener userGroupItemClickListener = new UserGroupItemClickListener(this, userGroupItem, 0);
                userGroupItemModel_.itemClickListener = userGroupItemClickListener;
                UserGroupItemClickListener userGroupItemClickListener2 = new UserGroupItemClickListener(this, userGroupItem, 1);
                userGroupItemModel_.actionButtonClickListener = userGroupItemClickListener2;
                add(userGroupItemModel_);
            }
            if (z) {
                FooterPagingListModel footerPagingListModel_ = new FooterPagingListModel();
                footerPagingListModel_.id(ID_FOOTER);
                footerPagingListModel_.setLoadState(loadState);
                footerPagingListModel_.setRetryLoadMoreButtonClickListener(new UserGroupActionClickListener(this, 2));
                add(footerPagingListModel_);
            }
        }
    }

    private final void loadGroupsBody() {
        UserGroupListBinder userGroupListListener = this.listener;
        if (userGroupListListener != null) {
            int stable = UserGroupsFragment.$stable;
            userGroupListListener.owner.getViewModel().loadGroups();
        }
    }

    private final void createGroupBody() {
        UserGroupListBinder userGroupListListener = this.listener;
        if (userGroupListListener != null) {
            int stable = UserGroupsFragment.$stable;
            UserGroupsFragment userGroupsFragment = userGroupListListener.owner;
            UserGroupsViewModel viewModel = userGroupsFragment.getViewModel();
            Context requireContext = userGroupsFragment.requireContext();
            if (viewModel.account.isLoggedIn()) {
                viewModel.shouldRefresh = true;
                UrlOpener.openUrl(requireContext, "fenleno://groups", null);
            } else {
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CreateGroupAuthCheck(viewModel), 3);
            }
        }
    }

    private final void loadNextPageBody() {
        UserGroupListBinder userGroupListListener = this.listener;
        if (userGroupListListener != null) {
            int stable = UserGroupsFragment.$stable;
            userGroupListListener.owner.getViewModel().loadNextPage();
        }
    }

    private final void groupClickBody(UserGroupItem userGroupItem) {
        UserGroupListBinder userGroupListListener = this.listener;
        if (userGroupListListener != null) {
            int stable = UserGroupsFragment.$stable;
            UserGroupsFragment userGroupsFragment = userGroupListListener.owner;
            userGroupsFragment.getViewModel().shouldRefresh = true;
            Context requireContext = userGroupsFragment.requireContext();
            UrlOpener.openUrl(requireContext, "fenleno://groups/" + userGroupItem.id, null);
        }
    }

    private final void groupActionBody(UserGroupItem userGroupItem) {
        UserGroupListBinder userGroupListListener = this.listener;
        if (userGroupListListener != null) {
            int stable = UserGroupsFragment.$stable;
            UserGroupsViewModel viewModel = userGroupListListener.owner.getViewModel();
            // The branch depends on the declaration order of the GroupRequestStatus constants, and
            // a null requestStatus throws here.
            int ordinal = userGroupItem.requestStatus.ordinal();
            // Ordinal 0 sends a join request; 1 and 2 store the item in the ui state.
            switch (ordinal) {
                case 0:
                    // Errors from the join request are passed to UserGroupsErrorHandler along
                    // with the item.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), new UserGroupsErrorHandler(userGroupItem, viewModel, 1), null,
                            new SendGroupJoinRequest(userGroupItem, viewModel), 2);
                    break;
                default: {
                    MutableLiveData uiState = viewModel.uiState;
                    switch (ordinal) {
                        // The item goes into the fifth copy$default argument; when uiState holds
                        // no value it is set to null rather than to a new state.
                        case 1: {
                            UserGroupsUiState value = (UserGroupsUiState) uiState.getValue();
                            uiState.setValue(value != null
                                    ? UserGroupsUiState.copy$default(value, null, null, false, null, userGroupItem, null, null, null, 239)
                                    : null);
                            break;
                        }
                        // Here the item goes into the sixth argument instead; only that position
                        // and the mask differ from the case above.
                        case 2: {
                            UserGroupsUiState value = (UserGroupsUiState) uiState.getValue();
                            uiState.setValue(value != null
                                    ? UserGroupsUiState.copy$default(value, null, null, false, null, null, userGroupItem, null, null, 223)
                                    : null);
                            break;
                        }
                        // An ordinal above 2 leaves uiState unchanged.
                        default:
                            break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * The static forwarders take the controller explicitly and ignore the View argument.
     */
    public static void onActionButtonClick(UserGroupListController controller, UserGroupItem userGroupItem, View view) {
        controller.groupActionBody(userGroupItem);
    }

    public static void onLoadMoreClick(UserGroupListController controller, View view) {
        controller.loadNextPageBody();
    }

    public static void onGroupClick(UserGroupListController controller, UserGroupItem userGroupItem, View view) {
        controller.groupClickBody(userGroupItem);
    }

    public static void onCreateGroupClick(UserGroupListController controller, View view) {
        controller.createGroupBody();
    }

    public static void onRetryClick(UserGroupListController controller, View view) {
        controller.loadGroupsBody();
    }

    public final UserGroupListBinder getListener() {
        return this.listener;
    }

    public final boolean isMe() {
        return this.isMe;
    }

    public final void setListener(UserGroupListBinder userGroupListListener) {
        this.listener = userGroupListListener;
    }

    /**
     * Takes effect at the next buildModels call.
     */
    public final void setMe(boolean z) {
        this.isMe = z;
    }
}
