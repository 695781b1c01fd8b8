/*
 * Hosts the recommended-users screen as a Compose view inside a Hilt fragment. The view model's
 * loading LiveData supplies the rows, and its users LiveData supplies the paging load state. Taps
 * become view-model calls launched in viewModelScope, so they keep running after recomposition.
 * Navigation requests and errors come in through LiveData observed in onViewCreated, which then
 * starts the first refresh.
 */
package app.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.di2.AppNavigator
import app.theme.FenlenoTheme as ProvideFenlenoTheme
import app.ui.compose.GradientAppBar
import app.ui.showFragmentErrorToast
import app.userlist.DelegatingObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.search.user.recommendeduser.RecommendedUsersViewModel
import kotlinx.coroutines.launch
import app.navigation.CoreNavigator

@AndroidEntryPoint
class RecommendedUsersFragment : BaseHiltFragment() {

  @Inject
  lateinit var coreNavigator: CoreNavigator

  private val viewModel by viewModels<RecommendedUsersViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply {
    // The composition is tied to the view lifecycle, not the fragment's, so it is disposed when
    // the view is destroyed even if the fragment stays on the back stack.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
    setContent {
      ProvideFenlenoTheme {
        Scaffold(
          topBar = {
            GradientAppBar(
              title = stringResource(R.string.recommended_users),
              onNavigationClick = {
                activity?.finish()
              },
            )
          },
        ) { paddingValues ->
          val users = viewModel.loading.observeAsState(listOf())
          // Before the first emission the state is NotLoading with endOfPaginationReached false.
          // So if a query is set, isRefreshing starts out true and the footer shows at once.
          val loadState = (viewModel.users.observeAsState(initial = PagingLoadState.NotLoading(false)))
          RecommendedUserList(
            users = users.value,
            loadState = loadState.value,
            isRefreshing = viewModel.query != null && !loadState.value.endOfPaginationReached,
            onScrollToEnd = {
              val currentLoadState = viewModel.users.value
              if (currentLoadState is PagingLoadState.NotLoading && !currentLoadState.endOfPaginationReached) {
                // A search starts only when the current state is NotLoading and more pages remain.
                // Reaching the end while a load is running, after an error, or after the last page
                // does nothing.
                viewModel.search()
              }
            },
            onItemClick = { user ->
              startActivity((coreNavigator as AppNavigator).profileIntent(user.id))
            },
            onFollowButtonClick = { user ->
              if (user.isFollowEnabled.value) {
                // The isFollowEnabled check ignores taps while a toggle is running, because
                // toggleFollowRecommendedUser clears that flag until its request finishes.
                viewModel.viewModelScope.launch(RecommendedUsersErrorHandler(user, viewModel)) {
                  viewModel.toggleFollowRecommendedUser(user)
                }
              }
            },
            onDeleteButtonClick = { user ->
              if (user.isDeleteEnabled.value) {
                // deleteRecommendedUser clears isDeleteEnabled and never sets it back, so later
                // taps on the same row are ignored.
                viewModel.viewModelScope.launch(RecommendedUsersErrorHandler(viewModel, user)) {
                  viewModel.deleteRecommendedUser(user)
                }
              }
            },
            onRetryButtonClick = {
              if (viewModel.query == null) {
                // With no query, retry reloads through refresh; with a query, it repeats the
                // search.
                viewModel.refresh()
              } else {
                viewModel.search()
              }
            },
            modifier = Modifier.padding(paddingValues)
          )
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.navigation.observe(viewLifecycleOwner, DelegatingObserver { userId: Int ->
      (coreNavigator as AppNavigator).showUserDialog(parentFragmentManager, userId)
    })
    viewModel.messages.observe(viewLifecycleOwner, DelegatingObserver { error: Throwable ->
      showFragmentErrorToast(error)
    })
    // The list is reloaded every time the view is created, including when the fragment returns
    // from the back stack.
    viewModel.refresh()
  }
}
