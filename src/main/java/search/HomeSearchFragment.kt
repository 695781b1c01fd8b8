/*
 * Hosts a four-page search screen for songs, tags, users and groups, where each page is built from
 * a factory and labelled from a category list in the same order. One LegacySearchViewModel, scoped
 * to this fragment, holds the search state. The input field and the history list write into it,
 * and its LiveData events come back through handler objects bound to this fragment. propagateQuery
 * sends the trimmed query to whichever page currentFragment holds. View-bound references are set
 * in onViewCreated and cleared in onDestroyView, because the view model outlives the view.
 */
package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import app.groups.SearchGroupsFragment
import app.artist2.FragmentIndexHolder
import app.databinding.SearchFragmentBinding
import androidx.databinding.DataBindingUtil
import app.live2.ObserverAdapter
import app.navigation.CoreNavigator
import app.preferences.PreferencesRepository
import app.search.song.SongsFragment
import com.google.android.material.transition.Hold as ExitTransition
import app.ui.hideKeyboard
import app.userlist.UsersFragment
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import jp.co.oblato.fenleno.data.entity.SearchCategory
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import kotlinx.coroutines.launch
import search.ui.TagSearchFragment

class HomeSearchFragment : HiltSearchFragment() {

    /**
     * Scoped to this screen: its pages reach it as their parent's, so they share the search state.
     */
    val searchViewModel: LegacySearchViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView, so any reader outside that window must
     * handle null.
     */
    @JvmField var binding: SearchFragmentBinding? = null
    /**
     * The page that propagateQuery sends queries to; it is cleared with the view so that no
     * detached page is kept.
     */
    @JvmField var currentFragment: Fragment? = null

    /**
     * Recomputed on every read; its order sets the tab order and must match pageFactories in
     * onViewCreated.
     */
    private val searchCategories: List<SearchCategory>
        get() = listOf(SearchCategory.SONG, SearchCategory.TAG, SearchCategory.USER, SearchCategory.GROUP)

    @Inject lateinit var coreNavigator: CoreNavigator
    @Inject lateinit var dependency: PreferencesRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hold keeps this screen in place, unchanged, while the next screen's transition plays
        // over it.
        exitTransition = ExitTransition()
        // Shared elements entering this screen move and resize over 250 ms, slowing toward the
        // end.
        sharedElementEnterTransition = ChangeBounds().apply {
            interpolator = DecelerateInterpolator()
            duration = 250L
            addListener(SearchTransitionListener(this@HomeSearchFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_search, container, false)
        // Lets LiveData expressions in the layout update only while this view exists.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setFragment(this)
        binding?.setViewModel(searchViewModel)
        return binding?.root
    }

    override fun onDestroyView() {
        // The view model outlives the view, so the history listener, which refers to this
        // fragment, is dropped first; the adapters are then detached before the binding is
        // released.
        searchViewModel.historyController.listener = null
        binding?.viewPager?.adapter = null
        binding?.resultList?.adapter = null
        binding = null
        currentFragment = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val lifecycle = viewLifecycleOwner
        // Runs in the view's lifecycle scope, so the check is cancelled if the view is destroyed
        // before it finishes.
        lifecycle.lifecycleScope.launch { checkResumeLive() }
    }

    override fun onStop() {
        // Hides the keyboard as the screen leaves view.
        activity?.hideKeyboard()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits for the first pre-draw, when the tabs and pages have been
        // laid out, so shared elements animate to their final bounds.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
        // If the view has no binding, no pages or listeners are set up.
        val binding = binding ?: return
        val categories = searchCategories
        // Index i builds the page for categories[i]: SONG to SongsFragment, TAG to
        // TagSearchFragment, USER to UsersFragment and GROUP to SearchGroupsFragment.
        val pageFactories = listOf<() -> Fragment>(
            { SongsFragment() },
            { TagSearchFragment() },
            { UsersFragment() },
            { SearchGroupsFragment() }
        )
        val layout = binding.viewPager
        FragmentFactoryPagerAdapter(categories, pageFactories, childFragmentManager, viewLifecycleOwner.lifecycle).also { viewPagerAdapter ->
            layout.adapter = viewPagerAdapter
            // With the limit equal to the page count of 4, every page stays created once built, so
            // switching tabs keeps each page's loaded results.
            layout.offscreenPageLimit = pageFactories.size
        }
        layout.registerOnPageChangeCallback(SearchPageChangeCallback(this, binding))
        // The position indexes the same category list the adapter uses, which keeps each tab label
        // aligned with its page.
        TabLayoutMediator(binding.tabs, layout) { tab, position -> tab.setText(categories[position].labelResId) }.attach()
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        // Focus on the input is what sets isEditing in this fragment.
        binding.searchInput.setOnFocusChangeListener { _, hasFocus -> searchViewModel.isEditing.value = hasFocus }
        // Editing makes the search active: the history shows while the query is blank, and is kept when editing ends.
        searchViewModel.isEditing.observe(viewLifecycleOwner) { searchViewModel.setActive(it) }
        binding.resultList.let { epoxyList ->
            epoxyList.itemAnimator = null
            epoxyList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            epoxyList.setController(searchViewModel.historyController)
            // Set after the controller is attached, and cleared in onDestroyView.
            searchViewModel.historyController.listener = FragmentIndexHolder(this, 0)
        }
        // Every event is observed on the view's lifecycle, so observation stops with the view and
        // starts again when the view is recreated; each observer wraps a handler bound to this
        // fragment.
        searchViewModel.keyword.observe(viewLifecycleOwner, ObserverAdapter(SearchResultsEventHandler(this, 3), 24))
        searchViewModel.navigateToSongsEvent.observe(viewLifecycleOwner, ObserverAdapter(SearchResultsEventHandler(this, 4), 24))
        searchViewModel.singSongEvent.observe(viewLifecycleOwner, ObserverAdapter(SearchResultsEventHandler(this, 5), 24))
        searchViewModel.tagClickEvent.observe(viewLifecycleOwner, ObserverAdapter(SearchResultsEventHandler(this, 6), 24))
        searchViewModel.showSuggestionsEvent.observe(viewLifecycleOwner, ObserverAdapter(SearchResultsEventHandler(this, 0), 24))
        searchViewModel.hideKeyboardEvent.observe(viewLifecycleOwner, ObserverAdapter(SearchResultsEventHandler(this, 1), 24))
        searchViewModel.toastEvent.observe(viewLifecycleOwner, ObserverAdapter(SearchResultsEventHandler(this, 2), 24))
    }

    // Hands the trimmed query to the page that is currently shown, reloading it only when the query changed.
    fun propagateQuery(autoClear: String) {
        // Nothing happens when no page is current or the page is not attached; page types not
        // listed below are also ignored.
        val fragment = currentFragment
        if (fragment != null && fragment.isAdded) {
            // For example, "  rock " becomes "rock"; if the current page already holds "rock", no
            // reload is made.
            val trimmed = autoClear.trim().toString()
            when (fragment) {
                is SongsFragment -> {
                    if (fragment.songsViewModel.lastQuery != trimmed) {
                        fragment.songsViewModel.lastQuery = trimmed
                        // The flag is false for a blank query or an inactive search, so an input
                        // of only spaces passes false.
                        fragment.songsViewModel.loadSongs(searchViewModel.active && trimmed.isNotEmpty())
                    }
                }
                is TagSearchFragment -> {
                    if (fragment.tagsViewModel.currentQuery != trimmed) {
                        fragment.tagsViewModel.currentQuery = trimmed
                        fragment.tagsViewModel.fetchTags(searchViewModel.active && trimmed.isNotEmpty())
                    }
                }
                is UsersFragment -> {
                    val active = searchViewModel.active
                    if (trimmed != fragment.usersViewModel.searchWord) {
                        // Unlike the other pages, the query is passed into the call instead of
                        // being stored here first.
                        fragment.usersViewModel.searchUsers(trimmed, active)
                    }
                }
                is SearchGroupsFragment -> {
                    val active = searchViewModel.active
                    val groupsViewModel = fragment.groupsViewModel
                    if (groupsViewModel.query != trimmed) {
                        groupsViewModel.query = trimmed
                        // Clearing the page cursor makes the reload start again from the first
                        // page of groups.
                        groupsViewModel.nextPage = null
                        groupsViewModel.reload(active)
                    }
                }
            }
        }
    }
}
