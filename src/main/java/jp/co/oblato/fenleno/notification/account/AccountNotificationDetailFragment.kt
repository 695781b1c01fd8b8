/*
 * Shows a single account notification that arrives as a navigation argument and is bound straight
 * into the layout, with no view model. onCreate sets up the shared-element container transform
 * before any view exists. onCreateView inflates the binding and hands it the notification.
 * onViewCreated then wires the toolbar to the navigation controller. The binding is held only
 * between onCreateView and onDestroyView.
 */
package jp.co.oblato.fenleno.notification.account

import app.notification.model.AccountNotificationDetailFragmentArgs
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.databinding.notification.AccountNotificationBinding
import com.google.android.material.transition.MaterialContainerTransform as SharedElementTransition

class AccountNotificationDetailFragment : Fragment() {

    private val args: AccountNotificationDetailFragmentArgs by navArgs()

    private var binding: AccountNotificationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transition = SharedElementTransition()
        val value = TypedValue()
        // The theme's window background becomes every container colour, so the morphing shape
        // matches the screen behind it. A scrim colour of zero is fully transparent, so nothing is
        // dimmed during the transform.
        requireContext().theme.resolveAttribute(android.R.attr.windowBackground, value, true)
        transition.scrimColor = 0
        transition.setAllContainerColors(value.data)
        sharedElementEnterTransition = transition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AccountNotificationBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setNotification(args.accountNotification)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared because the fragment outlives its view, so it must not keep the destroyed views
        // referenced.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()
        binding?.toolbar?.setupWithNavController(navController, appBarConfiguration)
    }
}
