/*
 * Dialog that lists gift-sender ranking users in a RecyclerView driven by the view model's
 * controller. Its data comes from one of two sources. A movie id argument makes the view model
 * load the ranking from the network. Otherwise a fixed user list passed through newInstance is
 * marked as already loaded. RankingScrollListener asks the view model for more pages as the list
 * nears its end. onDestroyView detaches the controller listener and the adapter before dropping
 * the binding.
 */
package app.rennezo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.user.UserListFragmentBinding
import app.observers.FunctionObserver
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.movie.dialog.GiftSenderRankingViewModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.RankingUser
import touch.SpaceTouchListener

class GiftSenderRankingDialog : HiltRankingDialogBase() {

    /**
     * Nullable because it exists only between onCreateView and onDestroyView, so every use goes
     * through safe calls.
     */
    var binding: UserListFragmentBinding? = null
    val viewModel: GiftSenderRankingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = UserListFragmentBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        // Drops the listener set in onViewCreated, which was built around this dialog, because the
        // view model can outlive this view.
        viewModel.controller.setListener(null)
        binding?.userList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.userList?.let { userList ->
            userList.itemAnimator = null
            userList.setController(viewModel.controller)
            userList.addOnScrollListener(RankingScrollListener(this))
        }

        binding?.spaceView?.setOnTouchListener(SpaceTouchListener(this, 1))

        viewModel.controller.setListener(ValueHolder(this))

        // Load errors reported by loadEvent are shown as toasts through ToastErrorHandler variant
        // 0.
        viewModel.loadEvent.observe(this, FunctionObserver(ToastErrorHandler(this, 0)))

        // Either load the ranking of a movie or show the users passed in the arguments
        val movieId = requireArguments().getInt("ARG_KEY_MOVIE_ID", -1)
        // Any id of 0 or more selects network loading, and fetchFirstRankingPage passes it to
        // getGiftSenderRanking through currentPage. Without the id argument the default -1 falls
        // to the else branch, which is the case newInstance produces.
        if (movieId >= 0) {
            viewModel.currentPage = movieId
            viewModel.refresh()
        } else {
            // The !! throws if neither argument was supplied.
            val users = requireArguments().getParcelableArrayList<RankingUser>("ARG_KEY_RANKING_USERS")!!
            viewModel.users = ArrayList(users)
            // No fetch happens here; SUCCESS only marks the copied list as loaded.
            viewModel.updateLoadState(LoadState.SUCCESS)
        }
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_Fenleno_Dialog_Transparent

    companion object {
        /** The dialog over a fixed list of [users] instead of a movie's ranking. */
        @JvmStatic
        fun newInstance(users: List<RankingUser>) = GiftSenderRankingDialog().apply {
            arguments = Bundle().apply { putParcelableArrayList("ARG_KEY_RANKING_USERS", ArrayList(users)) }
        }
    }
}
