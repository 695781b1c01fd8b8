/*
 * Shows the user list as Compose content backed by view models shared with the parent fragment.
 * UsersViewModel and LegacySearchViewModel are both scoped to requireParentFragment(), so sibling
 * fragments under the same parent get the same instances. After the view is created, view-model
 * messages are shown through ToastErrorHandler. An empty-word search loads the first list when no
 * search word is set yet.
 */
package app.userlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.navigation.CoreNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.user.UsersViewModel

@AndroidEntryPoint
class UsersFragment : BaseHiltFragment() {
    @Inject
    lateinit var navigator: CoreNavigator

    internal val usersViewModel: UsersViewModel by viewModels({ requireParentFragment() })

    internal val legacySearchViewModel: LegacySearchViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view lifecycle is destroyed, so a recreated fragment
        // view starts a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { UsersContent(this@UsersFragment) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        usersViewModel.messages.observe(viewLifecycleOwner, ToastErrorHandler(this))
        // Load the initial list only when no search has been made yet.
        if (usersViewModel.searchWord == null) {
            usersViewModel.searchUsers("", false)
        }
    }
}
