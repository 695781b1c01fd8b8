/*
 * Hosts a search screen with three tabbed result pages in a ViewPager, a search input and a
 * history list, all bound to one shared view model. Keyword changes from the view model reach
 * updateSearchQuery, which reloads the page held in childFragment only when its trimmed query
 * changed. Song, sing and movie events go to a listener taken from the grandparent fragment and
 * then close the enclosing dialog. Artist events instead replace the content container with an
 * artist page on the back stack. The binding, childFragment and history listener are cleared in
 * onDestroyView, so view-dependent calls return early once the view is gone.
 */
package app.search.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.artist2.ArtistSongsFragment
import app.artist2.FragmentIndexHolder
import app.core.SearchTabActions
import app.databinding.SearchResultsFragmentBinding
import app.navigation.CoreNavigator
import app.search.song.SongsFragment
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LiveSingListener
import jp.co.oblato.fenleno.data.entity.SearchCategory
import jp.co.oblato.fenleno.search.LegacySearchViewModel
import search.SearchEditorActionListener
import search.artist.ui.LegacyArtistsFragment

class SearchBottomSheetFragment : BaseFragment() {

  /**
   * Scoped to this fragment rather than its view, so the binding, the history list controller and
   * every observer share one instance across view recreation.
   */
  val viewModel by viewModels<LegacySearchViewModel>()

  @Inject
  lateinit var coreNavigator: CoreNavigator

  /**
   * Set in onAttach only when the grandparent implements LiveSingListener, and cleared in
   * onDetach; while it is null, selection events still dismiss but notify no one.
   */
  private var listener: LiveSingListener? = null

  private var binding: SearchResultsFragmentBinding? = null
  /**
   * Exposed as a plain Java field so other code can assign the page that updateSearchQuery
   * targets.
   */
  @JvmField var childFragment: Fragment? = null

  /**
   * Does nothing unless the direct parent is a DialogFragment.
   */
  fun dismiss() {
    (parentFragment as? DialogFragment)?.dismiss()
  }

  fun updateSearchQuery(query: String) {
    val newlyVisibleFragment = childFragment
    // Skips queries that arrive before a page is assigned or after it is detached, so no load runs
    // for an unattached page.
    if (newlyVisibleFragment == null || !newlyVisibleFragment.isAdded) {
      return
    }
    val currentQuery = query.trim()
    // Search mode needs both an active view model and non-blank text; for example, a query of "  "
    // trims to empty and loads in non-search mode.
    val isSearchMode = viewModel.active && currentQuery.isNotEmpty()
    if (newlyVisibleFragment is SongsFragment) {
      // Reloads only when the trimmed query differs from the last one this page handled, so "abc"
      // followed by "abc " causes a single load.
      if (newlyVisibleFragment.songsViewModel.lastQuery != currentQuery) {
        newlyVisibleFragment.songsViewModel.lastQuery = currentQuery
        newlyVisibleFragment.songsViewModel.loadSongs(isSearchMode)
      }
    } else if (newlyVisibleFragment is LegacyArtistsFragment) {
      if (newlyVisibleFragment.artistsViewModel.lastQuery != currentQuery) {
        newlyVisibleFragment.artistsViewModel.lastQuery = currentQuery
        newlyVisibleFragment.artistsViewModel.loadArtists(isSearchMode)
      }
    }
  }

  fun hideKeyboard() {
    // Returns early once onDestroyView has cleared the binding.
    val searchView = binding?.searchInput ?: return
    searchView.clearFocus()

    val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(searchView.windowToken, 0)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // The direct parent is the fragment that dismiss() closes; the listener is looked up on that
    // fragment's parent.
    val parent = parentFragment?.parentFragment
    listener = if (parent is LiveSingListener) parent else null
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The view lifecycle owner ties the layout's LiveData bindings to the view rather than to the
    // fragment.
    binding = DataBindingUtil.inflate<SearchResultsFragmentBinding>(inflater, R.layout.fragment_search_songs, container, false)
        .also { binding ->
          binding.lifecycleOwner = viewLifecycleOwner
          binding.setFragment(this)
          binding.setViewModel(viewModel)
        }
    return binding?.root
  }

  override fun onDestroyView() {
    // Detach the controller's listener before the view goes away.
    viewModel.historyController.setListener(null)
    // Dropping the adapters keeps the pager and list from holding on to the destroyed view's
    // contents.
    binding?.viewPager?.apply {
      adapter = null
    }
    binding?.resultList?.apply {
      adapter = null
    }
    binding = null
    childFragment = null
    super.onDestroyView()
  }

  override fun onDetach() {
    listener = null

    super.onDetach()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    val newBinding = binding ?: return

    // tabItems and tabActions are listed in the same order and passed together to the pager
    // adapter; the tab labels read tabItems by page position.
    val tabItems = listOf(
      SearchCategory.SONG,
      SearchCategory.ARTIST,
      SearchCategory.LIVE_WITH_MOVIE
    )
    val tabActions = listOf(
      SearchTabActions.SONG,
      SearchTabActions.ARTIST,
      SearchTabActions.LIVE_WITH_MOVIE
    )
    val viewPager = newBinding.viewPager

    // Set up the ViewPager with the sections adapter.
    val adapter = SearchPagerAdapter(tabItems, tabActions, childFragmentManager, viewLifecycleOwner.lifecycle)
    viewPager.adapter = adapter
    // Keep every page loaded.
    viewPager.offscreenPageLimit = tabItems.size

    // React to page changes.
    viewPager.registerOnPageChangeCallback(
      SearchPageChangeListener(
        this@SearchBottomSheetFragment,
        newBinding
      )
    )

    // Handle the title of each ViewPager page.
    TabLayoutMediator(newBinding.tabs, viewPager) { tab, position ->
      tab.setText(tabItems[position].labelResId)
    }.attach()

    newBinding.searchInput.apply {
      setOnEditorActionListener(SearchEditorActionListener(this@SearchBottomSheetFragment, 2))
      setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          // Only gaining focus sets editing; losing focus leaves isEditing unchanged.
          viewModel.isEditing.value = true
        }
      }
    }

    newBinding.resultList.apply {
      // 読み込み時のリストアニメーション無効化
      itemAnimator = null
      layoutManager = LinearLayoutManager(requireContext())
      setController(viewModel.historyController)
      // This listener is removed again in onDestroyView before the binding is released.
      viewModel.historyController.setListener(
        FragmentIndexHolder(this@SearchBottomSheetFragment, 2)
      )
    }

    // Each keyword change first updates the tracked page, then asks the view model to refresh.
    viewModel.keyword.observe(viewLifecycleOwner) { query ->
      updateSearchQuery(query)
      viewModel.refreshSearch()
    }
    viewModel.navigateToSongsEvent.observe(viewLifecycleOwner) { event ->
      listener?.onSongSelected(event.song.id)
      // モーダルを閉じる
      dismiss()
    }
    viewModel.navigateToArtistEvent.observe(viewLifecycleOwner) { event ->
      hideKeyboard()

      // Fails fast if the navigator has not been injected.
      coreNavigator
      // Passes the artist under ARG_KEY_ARTIST and adds the replacement to the back stack, so the
      // back action reverses it.
      val transaction = parentFragmentManager.beginTransaction()
      val fragment = ArtistSongsFragment()
      val arguments = Bundle()
      arguments.putParcelable("ARG_KEY_ARTIST", event.artist)
      fragment.arguments = arguments
      transaction.replace(R.id.content, fragment, ArtistSongsFragment::class.java.canonicalName)
      transaction.addToBackStack(null)
      transaction.commit()
    }
    viewModel.showErrorEvent.observe(viewLifecycleOwner) {
      hideKeyboard()
    }
    // Like song navigation, the song id is reported to the listener if one exists, and the dialog
    // closes either way.
    viewModel.singSongEvent.observe(viewLifecycleOwner) { song ->
      listener?.onSongSelected(song.id)
      // モーダルを閉じる
      dismiss()
    }
    viewModel.selectedMovie.observe(viewLifecycleOwner) { movie ->
      listener?.onMovieSelected(movie.id)
      // モーダルを閉じる
      dismiss()
    }
  }
}
