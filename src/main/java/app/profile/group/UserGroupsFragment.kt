/*
 * Shows a user's groups in an Epoxy list backed by a view model shared with the parent fragment.
 * onViewCreated sets up the list, paging scroll listener, scroll-to-top observer and row binder.
 * It also observes uiState and resets and reloads only when the shown user or ownership changed.
 * onStart reloads when the view model asks for it. Positive dialog clicks with request code 1 or 2
 * launch a status refresh or a join-request cancel for the row in the bundle.
 */
package app.profile.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.launch
import app.dialog.followmessage.DialogResultListener
import app.live.broadcaster.SwitchLambda
import app.ui.binding2.ViewExtensions
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.group.UserGroupListController
import jp.co.oblato.fenleno.profile.group.UserGroupsViewModel

/************************************************ ユーザーの登録グループ ************************************************/
class UserGroupsFragment() : BaseHiltFragment(), DialogResultListener {

    /**
     * アカウント
     */
    lateinit var account: Account

    /**
     * ViewModel
     */
    val viewModel by viewModels<UserGroupsViewModel>({
        // The owner is the parent fragment, so state survives this page's view;
        // requireParentFragment throws if there is no parent.
        requireParentFragment()
    })

    /**
     * コントローラ
     */
    val controller = UserGroupListController()

    @JvmField var recyclerView: EpoxyRecyclerView? = null

    private var scrollToTopObserver: ScrollToTopObserver? = null

    var parentListener: GroupTabListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener parent fragment wins over a listener host context.
        if (parentFragment is GroupTabListener) {
            parentListener = parentFragment as GroupTabListener
        } else if (context is GroupTabListener) {
            parentListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        recyclerView = View.inflate(requireActivity(), R.layout.common_list, null) as EpoxyRecyclerView
        return recyclerView
    }

    override fun onDestroyView() {
        // The controller is a fragment field that outlives the view, so its adapter and observer
        // are detached here; otherwise the destroyed view would leak.
        recyclerView?.adapter = null
        recyclerView = null
        scrollToTopObserver?.let { controller.adapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        viewModel.apply {
            // A failed load is not retried automatically on restart.
            if (shouldRefresh && uiState.value?.loadState != LoadState.FAILED) {
                loadGroups()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RecycleView の初期化
        recyclerView?.apply {
            itemAnimator = null
            val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!
            ViewExtensions.addDivider(this, drawable)
            this.setController(controller)
            this.addOnScrollListener(UserGroupsScrollListener(this@UserGroupsFragment))
        }
        scrollToTopObserver = ScrollToTopObserver(this).also {
            controller.adapter.registerAdapterDataObserver(it)
        }
        controller.setListener(UserGroupListBinder(this))

        // ViewModel の初期化
        // A state can come as the profile's pager starts this page, inside the pager's layout and
        // fragment transaction, where the groups tab's removal can't notify the pager: the latest
        // state is handled just after.
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Posting defers handling past the layout pass, and reading uiState again handles only
            // the latest value.
            view.post { viewModel.uiState.value?.let { SwitchLambda(this, 15).invoke(it) } }
        }

        val userId = requireArguments().getInt("user_id")
        // A negative user_id means the user's own profile. Otherwise it is the user's own only if
        // it equals account.userId: 7 against 7 gives true, and 7 against null gives false.
        val isMe = if (userId >= 0) {
            account.userId?.takeIf { it == userId }?.let {
                true
            } ?: false
        } else {
            true
        }
        // nextPage holds the user id of the list already loaded. For example, a previous 7 and a
        // current 9 cause a reset and reload, while an equal id with an equal isMe keeps the
        // existing rows.
        val pageChanged = viewModel.nextPage == null || viewModel.nextPage != userId || controller.isMe() != isMe
        if (pageChanged) {
            controller.setMe(isMe)
            viewModel.nextPage = userId
            // A fresh state clears the previous user's rows before loading.
            viewModel.uiState.value = UserGroupsUiState()
            viewModel.loadGroups()
        }

    }

    override fun onPositiveClick(requestCode: Int, data: Bundle?) {
        when (requestCode) {
            1 -> {
                // Missing data or a missing state returns quietly, but a position beyond
                // userGroupItems throws IndexOutOfBoundsException.
                val position = data?.getInt("item_position") ?: return
                val item = viewModel.uiState.value?.userGroupItems?.get(position) ?: return
                viewModel.apply {
                    this.viewModelScope.launch(UserGroupsErrorHandler(item, this, 2)) {
                        GroupRequestStatusRefresher(item, this@apply).invoke()
                    }
                }
            }
            2 -> {
                val position = data?.getInt("item_position") ?: return
                val item = viewModel.uiState.value?.userGroupItems?.get(position) ?: return
                viewModel.apply {
                    // The status becomes NO_REQUEST only after the cancel call returns; if it
                    // throws, the handler built with 0 receives the error and the button stays
                    // disabled.
                    this.viewModelScope.launch(UserGroupsErrorHandler(item, this, 0)) {
                        item.buttonEnabled = false
                        uiState.value = uiState.value
                        groupRepository.groupApiClient.cancelJoinRequest(item.id)
                        item.requestStatus = GroupRequestStatus.NO_REQUEST
                        item.buttonEnabled = true
                        uiState.value = uiState.value
                    }
                }
            }
        }
    }

    override fun onNegativeClick(requestCode: Int) {
    }

    override fun onDialogDismissed(hasTransitionAnimation: Boolean) {
    }
}
