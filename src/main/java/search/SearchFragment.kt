/*
 * Hosts a two-page song and artist search that also manages starting a live session. It shares one
 * LegacySearchViewModel with its pages and tracks the pending live in a LiveAvailabilityViewModel.
 * A dialog result with id 0x1 acts on the live held in the loading value, either launching it or
 * resetting it, and id 0x2 opens the SMS connect screen. The search input, the history list and
 * the view model events are wired in onViewCreated and torn down in onDestroyView. propagateQuery
 * and selectNewSongs act only on the page held in currentFragment.
 */
package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import search.artist.ui.LegacyArtistsFragment
import movie.ui.ErrorHandler
import app.di2.AppNavigator
import app.dialog.followmessage.DialogResultListener
import app.event2.EventEmitter
import app.artist2.FragmentIndexHolder
import app.databinding.LiveSearchFragmentBinding
import androidx.databinding.DataBindingUtil
import app.live2.ObserverAdapter
import app.navigation.CoreNavigator
import app.search.song.SongsFragment
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import jp.co.oblato.fenleno.auth.connect.SmsConnectActivity
import jp.co.oblato.fenleno.data.entity.SearchCategory
import jp.co.oblato.fenleno.data.entity.SearchSongsInterface
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import jp.co.oblato.fenleno.search.LiveAvailabilityViewModel
import kotlinx.coroutines.launch

class SearchFragment : HiltLiveSearchFragment(), DialogResultListener, SearchSongsInterface {

    /**
     * Scoped to this screen: its pages reach it as their parent's, so they share the search state.
     */
    val searchViewModel: LegacySearchViewModel by viewModels()
    /**
     * Scoped to this fragment like searchViewModel; its loading value holds the live that a dialog
     * decision applies to.
     */
    val liveAvailabilityViewModel: LiveAvailabilityViewModel by viewModels()
    @JvmField var binding: LiveSearchFragmentBinding? = null
    @JvmField var currentFragment: Fragment? = null

    /**
     * The order sets the tab order, with SONG first and ARTIST second.
     */
    private fun getTabsData(): List<SearchCategory> {
        return listOf(SearchCategory.SONG, SearchCategory.ARTIST)
    }

    @Inject lateinit var coreNavigator: CoreNavigator

    @Inject lateinit var dependency: EventEmitter

    override fun onNegativeClick(dialogId: Int) {
        if (dialogId == 0x1) {
            // Does nothing when no live is pending.
            liveAvailabilityViewModel.loading.value?.let {
                val model = liveAvailabilityViewModel
                val id = it.live.id
                // Launched in the view model's scope, so the reset is not cancelled when this view
                // goes away; failures are passed to the ErrorHandler.
                model.viewModelScope.launch(ErrorHandler(7)) { resetLiveState(model, id) }
            }
        }
    }

    override fun onPositiveClick(dialogId: Int, extra: Bundle?) {
        when (dialogId) {
            0x1 -> {
                liveAvailabilityViewModel.loading.value?.let {
                    startActivity((coreNavigator as AppNavigator).liveIntent(it))
                    // Cleared once the intent has started, so a later dialog result does not act
                    // on the same live again.
                    liveAvailabilityViewModel.loading.value = null
                }
            }
            0x2 -> {
                val navigator = coreNavigator as AppNavigator
                // The intent is built with the navigator's context rather than this fragment's.
                startActivity(SmsConnectActivity.createIntent(navigator.context))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setFragment(this)
        binding?.setViewModel(searchViewModel)
        // Also passes the availability model to the layout, so layout bindings can read its state.
        binding?.setVariable(42, liveAvailabilityViewModel)
        return binding?.root
    }

    override fun onDestroyView() {
        // The history listener, which refers to this fragment, and both adapters are cleared
        // before the binding is dropped, because the view model outlives the view.
        searchViewModel.historyController.listener = null
        binding?.viewPager?.adapter = null
        binding?.resultList?.adapter = null
        binding = null
        currentFragment = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Availability is refreshed on every resume, including the return from a started live or
        // from the SMS connect screen.
        liveAvailabilityViewModel.refreshAvailability()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits until the view is about to draw its first frame.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
        val binding = binding ?: return
        val tabs = getTabsData()
        val layout = binding.viewPager
        SongArtistPagerAdapter(tabs, this, childFragmentManager, viewLifecycleOwner.lifecycle).also { pagerAdapter ->
            layout.adapter = pagerAdapter
            // A limit of 2, the page count, keeps both pages created once they are built.
            layout.offscreenPageLimit = tabs.size
        }
        layout.registerOnPageChangeCallback(SongArtistPageChangeCallback(this, binding))
        // The tab labels index the same list that is passed to the adapter.
        TabLayoutMediator(binding.tabs, layout) { tab, position -> tab.setText(tabs[position].labelResId) }.attach()
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 1))
        binding.searchInput.setOnFocusChangeListener { _, hasFocus -> searchViewModel.isEditing.value = hasFocus }
        binding.resultList.let { epoxyList ->
            epoxyList.itemAnimator = null
            epoxyList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            epoxyList.setController(searchViewModel.historyController)
            searchViewModel.historyController.listener = FragmentIndexHolder(this, 1)
        }
        searchViewModel.keyword.observe(viewLifecycleOwner, ObserverAdapter(LiveSearchEventHandler(this, 2), 25))
        searchViewModel.navigateToSongsEvent.observe(viewLifecycleOwner, ObserverAdapter(LiveSearchEventHandler(this, 3), 25))
        searchViewModel.singSongEvent.observe(viewLifecycleOwner, ObserverAdapter(LiveSearchEventHandler(this, 4), 25))
        searchViewModel.navigateToArtistEvent.observe(viewLifecycleOwner, ObserverAdapter(LiveSearchEventHandler(this, 5), 25))
        searchViewModel.toastEvent.observe(viewLifecycleOwner, ObserverAdapter(LiveSearchEventHandler(this, 0), 25))
        // The loading value is observed too, so setting or clearing the pending live reaches the
        // handler while the view exists.
        liveAvailabilityViewModel.loading.observe(viewLifecycleOwner, ObserverAdapter(LiveSearchEventHandler(this, 1), 25))
    }

    // Hands the trimmed query to the page that is currently shown, reloading it only when the query changed.
    fun propagateQuery(autoClear: String) {
        val fragment = currentFragment
        // The call is ignored when no page is current or the page is detached.
        if (fragment != null && fragment.isAdded) {
            val trimmed = autoClear.trim().toString()
            when (fragment) {
                is SongsFragment -> {
                    if (fragment.songsViewModel.lastQuery != trimmed) {
                        fragment.songsViewModel.lastQuery = trimmed
                        // A query such as "  " trims to blank, so the load flag is false even when
                        // the search is active; an unchanged query skips the reload.
                        fragment.songsViewModel.loadSongs(searchViewModel.active && trimmed.isNotEmpty())
                    }
                }
                is LegacyArtistsFragment -> {
                    if (fragment.artistsViewModel.lastQuery != trimmed) {
                        fragment.artistsViewModel.lastQuery = trimmed
                        fragment.artistsViewModel.loadArtists(searchViewModel.active && trimmed.isNotEmpty())
                    }
                }
            }
        }
    }

    override fun onDialogDismissed(dismissed: Boolean) {
    }

    override fun selectNewSongs() {
        val currentFragment = currentFragment
        // Acts only when the current page is the attached songs page; otherwise the call is
        // ignored.
        if (currentFragment != null && currentFragment.isAdded && currentFragment is SongsFragment) {
            currentFragment.songsViewModel.selectCategory(SongCategory.NEW)
        }
    }
}
