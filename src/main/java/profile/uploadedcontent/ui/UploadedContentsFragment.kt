/*
 * Hosts the uploaded-contents Compose screen and decides when the view model reloads its list. Two
 * view-model flags, hasLoaded and hasStarted, are read and written by onStart and onResume.
 * Because onStart runs before onResume, the first display loads once from onResume, and later
 * restarts reload from onStart. A RESULT_OK from an activity launched through pickerLauncher also
 * reloads.
 */
package profile.uploadedcontent.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.navigation.CoreNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UploadedContentsFragment : InjectableFragment() {

    @Inject
    lateinit var coreNavigator: CoreNavigator

    /**
     * The flags live on this view model, so they are kept across configuration changes.
     */
    val viewModel: UploadedContentsViewModel by viewModels()

    /**
     * Registering in a property initializer happens during construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.loadUploadedContents()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Tying disposal to the view lifecycle releases the composition when the view is
        // destroyed, even if the fragment itself stays.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { UploadedContentsScreenContent() }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // hasLoaded is set before loading, so a later onResume never starts a second initial load.
        if (!model.hasLoaded) {
            model.hasLoaded = true
            model.loadUploadedContents()
            // Extra work only when the shown contents belong to the signed-in user.
            val userId = model.savedStateHandle.get<Int>("user_id")
            // A missing user_id skips the own-profile check. A null own id never matches.
            if (userId != null) {
                val ownUserId = model.account.userId
                if (ownUserId != null && ownUserId == userId) {
                    // This runs in the view model's scope, so it is not cancelled with the
                    // fragment's view.
                    model.viewModelScope.launch { model.onOwnContentsShown() }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val model = viewModel
        // Reload when the screen is started again after the first load.
        if (model.hasLoaded && model.hasStarted) {
            model.loadUploadedContents()
        }
        model.hasStarted = true
    }
}
