/*
 * Shows one site notification, which is either taken whole from the navigation arguments or
 * fetched by id through SiteNotificationDetailViewModel, and the layout binds to that view model
 * directly. onCreate prepares the shared-element transform, and onCreateView inflates the binding
 * with the view model. onViewCreated wires the toolbar, starts observing the view model's events
 * and then decides where the notification comes from. Errors arriving as events go to
 * ShowToastReference for as long as the view lives.
 */
package jp.co.oblato.fenleno.notification.site

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.databinding.notification.SiteNotificationDetailBinding
import app.live2.ObserverAdapter
import app.notification.HiltDetailBaseFragment
import app.notification.ShowToastReference
import app.notification.SiteNotificationDetailFragmentArgs
import com.google.android.material.transition.MaterialContainerTransform as SharedElementTransition

class SiteNotificationDetailFragment : HiltDetailBaseFragment() {
    private val args: SiteNotificationDetailFragmentArgs by navArgs()

    private var binding: SiteNotificationDetailBinding? = null
    private val viewModel: SiteNotificationDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transition = SharedElementTransition()
        val value = TypedValue()
        // Container colours follow the window background, and the zero scrim is transparent, so
        // the transform blends in without dimming.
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
        binding = SiteNotificationDetailBinding.inflate(inflater, container, false).also {
            it.setViewModel(viewModel)
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onDestroyView() {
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

        // Each event value is cast to Throwable, so any other value emitted here would throw a
        // ClassCastException.
        viewModel.event.observe(
            viewLifecycleOwner,
            ObserverAdapter({ ShowToastReference(this)(it as Throwable) }, 0)
        )

        // Use the passed notification directly, otherwise load it by id
        if (args.siteNotification != null) {
            viewModel.mutableDetail.value = args.siteNotification
        } else {
            // The id is stored first because loadDetail is called right after it with no argument.
            viewModel.notificationId = args.siteNotificationId
            viewModel.loadDetail()
        }
    }
}
