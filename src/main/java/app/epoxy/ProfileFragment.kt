/*
 * Shows a user's profile screen. It inflates the data-bound layout, routes view model LiveData and
 * events to numbered ProfileTabsCallback cases, and sets up the toolbar and insets according to
 * the fragment_type argument. The viewed user comes from screen_name or, failing that, from a
 * non-negative user_id. onStart refreshes unless the last load failed, and a change of movie owner
 * resets the profile state and reloads it. HiltBaseFragment injects the navigator during attach.
 */
package app.epoxy

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import app.databinding3.ProfileBindingBase
import app.dialog.followmessage.DialogResultListener
import app.profile.group.GroupTabListener
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.MovieOwnerChangedListener
import jp.co.oblato.fenleno.data.entity.ProfileFragmentType
import jp.co.oblato.fenleno.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation.CoreNavigator
import app.tabs.FeedsTabPage
import app.tabs.PlaylistTabPage
import app.tabs.PostTabPage
import app.tabs.ProfileTab
import app.ui.formatCount

class ProfileFragment :
    HiltBaseFragment(),
    MovieOwnerChangedListener,
    DialogResultListener,
    GroupTabListener {

    /**
     * The own profile gets three tabs, including feeds; other users get only the post and playlist
     * tabs.
     */
    fun createTabs(): List<ProfileTab> {
        val createTabs = if (viewModel.isOwnProfile()) {
            listOf(
                PostTabPage(), FeedsTabPage(), PlaylistTabPage()
            )
        } else {
            listOf(
                PostTabPage(),
                PlaylistTabPage()
            )
        }
        return createTabs
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever there is no view;
     * every use goes through a safe call.
     */
    var binding: ProfileBindingBase? = null
    val viewModel: ProfileViewModel by viewModels()

    /**
     * Assigned by HiltBaseFragment.injectIfNeeded during attach; reading it before then throws.
     */
    lateinit var injectedProvider: CoreNavigator
    val coreNavigator: CoreNavigator get() = injectedProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_profile, container, false)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ProfileFragment.viewModel
        }
        return binding?.root
    }

    /**
     * Drops references bound to the view before the superclass tears the view down, so the
     * destroyed view is not retained.
     */
    override fun onDestroyView() {
        binding = null
        bottomMenuItem = null
        topMenuItem = null
        super.onDestroyView()
    }

    /**
     * Held for the current view only; both are cleared in onDestroyView.
     */
    var topMenuItem: MenuItem? = null
    var bottomMenuItem: MenuItem? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentType =
            requireArguments().getSerializable("fragment_type")
        // Underlines only the marked phrase inside the localized string; if the resource lacks the
        // phrase, indexOf returns -1 and no span is set.
        binding?.nameText?.text = requireContext().getText(R.string.action_add_favorite_artist)
            .let { source ->
                SpannableString(source).also {
                    val text = "ここをタップして"
                    val start = source.indexOf(text)
                    if (start != -1)
                        it.setSpan(UnderlineSpan(), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        // Each value goes to ProfileTabsCallback; the case number says what it does with it.
        viewModel.userIdLive.observe(viewLifecycleOwner, ProfileTabsCallback(this, 0)::invoke)
        viewModel.badgeEvent.observe(viewLifecycleOwner, ProfileTabsCallback(this, 1)::invoke)
        viewModel.followersEvent.observe(viewLifecycleOwner, ProfileTabsCallback(this, 2)::invoke)
        viewModel.favoriteArtistsLive.observe(viewLifecycleOwner) {
            ProfileTabsCallback(this, 3).invoke(it.orEmpty())
        }
        viewModel.followsEvent.observe(viewLifecycleOwner, ProfileTabsCallback(this, 4)::invoke)
        viewModel.editEvent.observe(viewLifecycleOwner, ProfileTabsCallback(this, 5)::invoke)
        // Collection stops on STOP and restarts on START: the notification and gift badges.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ProfileLaunchLambda(this@ProfileFragment, null) as suspend CoroutineScope.() -> Unit)
        }
        viewModel.settingsEvent.observe(viewLifecycleOwner, ProfileTabsCallback(this, 6)::invoke)
        viewModel.twitterEvent.observe(viewLifecycleOwner, ProfileTabsCallback(this, 7)::invoke)

        // MAIN runs the stale-profile check in the view model scope; every other type gets a back
        // arrow that pops the navigation stack.
        when (fragmentType) {
            ProfileFragmentType.MAIN -> {
                // The empty handler discards any failure from the stale check so it does not crash
                // the app.
                viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    profileStaleCheckJob(viewModel)
                }
            }

            else -> {
                binding?.toolbar?.setNavigationIcon(R.drawable.ic_back_arrow)
                binding?.toolbar?.setNavigationOnClickListener {
                    Navigation.findNavController(requireView()).popBackStack()
                }
                when (fragmentType) {
                    // Only the MOVIE type pads the root for system insets.
                    ProfileFragmentType.MOVIE -> {
                        binding?.root?.apply {
                            // System insets are added to the initial padding. The insets are
                            // returned unconsumed so children still receive them.
                            val initialTop = paddingTop
                            // Padding is captured once so repeated inset passes do not add up: a
                            // top of 8 with a 24 inset gives 32 on each pass, not 56 on the
                            // second.
                            val initialBottom = paddingBottom
                            setOnApplyWindowInsetsListener { v, insets ->
                                v.updatePadding(
                                    top = initialTop + insets.systemWindowInsetTop,
                                    bottom = initialBottom + insets.systemWindowInsetBottom
                                )
                                insets
                            }
                            // Asks for insets to be dispatched now so the listener runs for the
                            // current window.
                            requestApplyInsets()
                        }
                    }
                }
            }
        }

        binding?.toolbar?.setOnMenuItemClickListener(ToolbarMenuHandler(this))

        // Opens on the tab given by initial_tab_index, or on the first tab when there are no
        // arguments.
        binding?.pager?.let { it.currentItem = arguments?.getInt("initial_tab_index") ?: 0 }
        // A screen name takes precedence; the numeric id is read only when the screen name is
        // absent.
        viewModel.userId = requireArguments().getString("screen_name")
        if (viewModel.userId == null) {
            // -1 marks a missing id; takeIf drops it and any other negative value, leaving
            // userIdLive unset. A user_id of 42 sets the live value to 42.
            requireArguments().getInt("user_id", -1)
                .takeIf { it >= 0 }?.let {
                    viewModel.userIdLive.value = it
                }
        }
    }

    /**
     * Refreshes on every start unless the previous load failed; after a failure, coming back to
     * the screen does not reload it from here.
     */
    override fun onStart() {
        super.onStart()
        viewModel.apply {
            if (loadState.value != LoadState.FAILED)
                refresh(requireActivity())
        }
    }

    companion object {
        const val STABILITY = 0
    }

    /**
     * Ignored while detached or when the id matches the current one. Otherwise it clears artists,
     * the bound and private profiles and the self-link flag, expands the app bar, returns the
     * pager to the first tab, and refreshes for the new id.
     */
    override fun onMovieOwnerChanged(id: Int) {
        if (isAdded) {
            if (viewModel.userIdLive.value == null || viewModel.userIdLive.value != id) {
                viewModel.apply {
                    favoriteArtists = listOf()
                    userIdLive.value = id
                    binding?.appBar?.setExpanded(true)
                    binding?.pager?.currentItem = 0
                    bindProfile(null)
                    privateProfile = null
                    isSelfLinkable.value = false
                    refresh(requireActivity())
                }
            }
        }
    }

    /**
     * Result code 1 closes the host activity; other codes do nothing.
     */
    override fun onPositiveClick(resultCode: Int, args: Bundle?) {
        when (resultCode) {
            1 -> {
                activity?.finish()
            }
        }
    }

    override fun onNegativeClick(resultCode: Int) {
    }

    override fun onDialogDismissed(dialogNotShown: Boolean) {
    }
}
