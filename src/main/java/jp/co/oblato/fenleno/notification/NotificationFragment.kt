package jp.co.oblato.fenleno.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.Hold
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import app.databinding.notification.MainTabsBinding
import app.notification2.HiltNotificationFragment
import app.notification2.NotificationFragmentArgs
import app.notification2.NotificationPagerAdapter
import app.notification2.TabItem
import app.notification2.NotificationUiState
import app.notification.model.AccountNotificationFragment as AccountNotificationsFragment
import app.notification.SiteNotificationListFragment as SiteNotificationsFragment
import kotlinx.coroutines.flow.map

class NotificationFragment : HiltNotificationFragment() {
    var binding: MainTabsBinding? = null
    private val viewModel: NotificationViewModel by viewModels()
    private val navArgs: NotificationFragmentArgs by navArgs()

    companion object {
        const val defaultTab = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = Hold()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment doesn't hold the view after it is destroyed; every later access
        // uses ?. and becomes a no-op.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition waits until the first pre-draw, so it starts only after the view is
        // laid out.
        postponeEnterTransition()
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        val navController = findNavController()
        // With no top-level destinations, Up is always shown; when the controller cannot navigate
        // up, the activity finishes instead.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                requireActivity().finish()
                true
            }
            .build()

        binding?.toolbar?.setupWithNavController(navController, appBarConfiguration)

        val tabs = listOf(
            TabItem(R.string.account_notifications) { AccountNotificationsFragment() },
            TabItem(R.string.site_notifications) { SiteNotificationsFragment() },
        )

        binding?.let {
            it.viewPager.adapter = NotificationPagerAdapter(
                tabs,
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
            )
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.setText(tabs[position].titleRes)
            }.attach()
            // Custom views go on only after attach, because the mediator creates the tabs then.
            // Indices 0 and 1 follow the order of the tabs list.
            it.tabLayout.getTabAt(0)?.setCustomView(R.layout.badged_tab)
            it.tabLayout.getTabAt(1)?.setCustomView(R.layout.badged_tab)
            // No smooth scroll, so the requested tab shows directly, without animating past the
            // others.
            it.viewPager.setCurrentItem(navArgs.tabIndex, /*smoothScroll*/ false)
        }
        lifecycleScope.launch {
            // collect suspends, so this one gets its own child coroutine; otherwise systemToggle
            // would never be collected.
            launch {
                viewModel.uiState.map { (it as NotificationUiState).unreadAccountNotificationBadgeVisible }.collect { showBadge ->
                    binding?.tabLayout?.getTabAt(0)?.customView?.findViewById<View>(R.id.bdl)?.isVisible = showBadge
                }
            }
            viewModel.uiState.map { (it as NotificationUiState).unreadSiteNotificationBadgeVisible }.collect { showBadge ->
                binding?.tabLayout?.getTabAt(1)?.customView?.findViewById<View>(R.id.bdl)?.isVisible = showBadge
            }
        }
    }
}
