/*
 * Shows a user's profile in a transparent dialog: onCreateView inflates the binding, routes the
 * view model's events and lists to handlers, then fills the view model from the fragment
 * arguments. A User argument is used as given; otherwise a required UserDetail is converted and
 * its counts are shown at once. In both cases the follow status is fetched only when the shown
 * user is not the current account, and fetchUserInfo runs last.
 */
package app.rennezo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.user.UserInfoDialogBinding
import app.navigation.CoreNavigator
import app.observers.FunctionObserver
import app.ui.formatCount
import app.wrap.SwitchingCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.data.entity.response.UserDetail

@AndroidEntryPoint
class UserInfoDialogFragment : HiltMovieDialogBase(), app.artistlist.ArtistListHandler {

    /**
     * Scoped to this fragment, so the view model outlives configuration changes of the dialog.
     */
    private val viewModel: UserInfoDialogViewModel by viewModels()

    @Inject
    lateinit var coreNavigator: CoreNavigator

    var lastClickTime = 0L

    override fun getTheme(): Int = R.style.ThemeOverlay_Fenleno_Dialog_Transparent_NoDim

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = UserInfoDialogBinding.inflate(inflater, container, false)
        // Horizontal layout, so postList items scroll sideways.
        binding.postList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewModel.followEvent.observe(
            this,
            FunctionObserver<Any?> { RankingNavigationHandler(this, 0).invoke(it) }
        )
        viewModel.unfollowEvent.observe(
            this,
            FunctionObserver<Any?> { RankingNavigationHandler(this, 1).invoke(it) }
        )
        viewModel.messageEvent.observe(
            this,
            FunctionObserver<Any?> { RankingNavigationHandler(this, 2).invoke(it) }
        )
        // The cast expects badges to hold a list, as loadProfile sets it from a sliced artist
        // list.
        viewModel.badges.observe(
            this,
            FunctionObserver<Any?> { ArtistListHandler(binding, this).invoke(it as List<*>) }
        )
        viewModel.isBlocked.observe(
            this,
            FunctionObserver<Any?> { SwitchingCallback(binding, 19).invoke(it) }
        )
        // Values posted to errorEvent must be Throwables for this cast to hold.
        viewModel.errorEvent.observe(
            this,
            FunctionObserver<Any?> { ToastErrorHandler(this, 1).invoke(it as Throwable) }
        )

        // May be absent; the else branch then requires a user_detail argument, and its !! throws
        // if that is missing too.
        val user = requireArguments().getParcelable<User>("user")
        val isBlockButtonVisible = requireArguments().getBoolean("ARG_KEY_BLOCK_BUTTON_VISIBLE")
        val isNavigateToProfileButtonVisible = requireArguments().getBoolean("ARG_KEY_NAVIGATE_TO_PROFILE_BUTTON_VISIBLE")

        binding.backgroundImage.setOnClickListener(
            { dismiss() }
        )

        if (user != null) {
            val model = viewModel
            model.user = user
            model.loading = isBlockButtonVisible
            model.navigateToProfileButtonVisible = isNavigateToProfileButtonVisible
            // Following status is fetched only when the shown user is not the current account.
            model.isSelf = model.accountRepository.isCurrentUser(user.id)
            if (!model.isSelf) {
                model.fetchFollowingStatus()
            }
            model.fetchUserInfo()
        } else {
            // Counts and the avatarUrl flag are filled from the UserDetail before fetchUserInfo,
            // so they show without waiting for the fetch.
            val model = viewModel
            val detail = requireArguments().getParcelable<UserDetail>("user_detail")!!
            model.user = detail.toUser()
            model.loading = isBlockButtonVisible
            model.navigateToProfileButtonVisible = isNavigateToProfileButtonVisible
            model.isSelf = model.accountRepository.isCurrentUser(model.user.id)
            if (!model.isSelf) {
                model.fetchFollowingStatus()
            }
            // Same mapping as loadProfile: totalCount takes followsCount and feeds followerCount,
            // while currentPage takes followersCount and feeds followingCount.
            model.totalCount = detail.followsCount
            model.currentPage = detail.followersCount
            val reportUrl = detail.reportUrl
            model.nextCursor = reportUrl
            model.avatarUrl.value = isBlockButtonVisible || !reportUrl.isNullOrEmpty()
            model.followerCount.value = formatCount(model.totalCount, 10000)
            model.followingCount.value = formatCount(model.currentPage, 10000)
            model.fetchUserInfo()
        }

        // Needed for binding expressions to observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }
}
