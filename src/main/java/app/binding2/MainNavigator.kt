package app.binding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.main.binding.MainTabsBinding
import app.util.AppHelper
import jp.co.oblato.fenleno.data.entity.ProfileFragmentType
import app.hilt.ui.HomeFragment
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MainFragmentType
import jp.co.oblato.fenleno.data.entity.SearchSongsInterface
import jp.co.oblato.fenleno.main.MainViewModel
import kotlinx.coroutines.launch
import search.SearchFragment
import timber.log.Timber

/** The main screen MainActivity puts in R.id.content: the Home, Search and Profile tabs. */
class MainNavigator : Fragment() {
    val viewModel: MainViewModel by activityViewModels()
    var binding: MainTabsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MainTabsBinding>(inflater, R.layout.fragment_main, container, false)
        this.binding = binding
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = TITLES.size

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> HomeFragment()
                1 -> SearchFragment()
                // The account's own page; -1 (no user) for a guest.
                else -> AppHelper.newProfileFragment(ProfileFragmentType.MAIN, viewModel.accountRepository.userId ?: -1, 0)
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.setText(TITLES[position]) }.attach()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The profile tab shows a dot while any of the three unread counts is positive.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { unread ->
            binding?.tabLayout?.getTabAt(2)?.orCreateBadge?.isVisible = unread == true
        }
        if (savedInstanceState == null) {
            arguments?.let { BundleCompat.getParcelable(it, "ARG_KEY_FRAGMENT_TYPE", MainFragmentType::class.java) }?.let(::setFragmentType)
        }
    }

    override fun onResume() {
        super.onResume()
        // The counts are the account's own: a logged-out account has none to ask for (the backend
        // would answer 401, which the app takes for an expired token).
        if (!viewModel.accountRepository.isLoggedIn) return
        lifecycleScope.launch {
            try {
                MainLoadAllAction(viewModel).invoke(this)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Shows the tab of [type]; Search(selectNewSongs = true) also selects the new songs. */
    fun setFragmentType(type: MainFragmentType) {
        val pager = binding?.viewPager ?: return
        val position = when (type) {
            is MainFragmentType.Home -> 0
            is MainFragmentType.Search -> 1
            is MainFragmentType.Profile -> 2
        }
        pager.setCurrentItem(position, false)
        if (type is MainFragmentType.Search && type.selectNewSongs) {
            pager.post { (childFragmentManager.findFragmentByTag("f1") as? SearchSongsInterface)?.selectNewSongs() }
        }
    }

    companion object {
        val TITLES = intArrayOf(R.string.home, R.string.search, R.string.profile)
    }
}
