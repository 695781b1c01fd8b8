/*
 * Handles values delivered to a ProfileFragment, with caseId deciding what each value means. Case
 * 0 takes a user id and rebuilds the toolbar menu and the tab pager. Case 1 opens a user dialog.
 * Cases 2, 4, 5 and 6 react to Unit by showing an alert, starting a live, showing a not-found
 * dialog or finishing the activity. Case 3 shows or hides the favorite artists area, and any other
 * case toasts a Throwable. Case 0 assigns the menu items that BadgeVisibilityCollector later
 * updates, and stores the tab list for its next call.
 */
package app.epoxy

import androidx.core.view.isVisible
import app.dialog.followmessage.ReviewDialogFragment
import app.di2.AppNavigator
import app.login.LoginIntents.createLiveIntent as liveIntent
import app.tabs.FeedsTabPage
import app.tabs.GroupsTabPage
import app.tabs.PlaylistTabPage
import app.tabs.PostTabPage
import app.ui.showDialogFragment
import app.ui.showErrorToast
import app.favoriteartist.FavoriteArtistViews.addArtists as bindArtists
import app.util.AppHelper
import jp.co.oblato.fenleno.data.entity.response.FavoriteArtist
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LiveOrigin

internal class ProfileTabsCallback(
    private val fragment: ProfileFragment,
    private val caseId: Int,
) : Function1<Any, Unit> {
    /**
     * Kept across calls so the previous mediator can be detached before a new one is attached to
     * the same TabLayout and pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun invoke(p1: Any) {
        when (caseId) {
            0 -> {
                val userId = p1 as Int
                // Clearing first means repeated calls replace the menu instead of stacking its
                // items.
                fragment.binding?.toolbar?.menu?.clear()
                if (fragment.viewModel.isOwnProfile()) {
                    fragment.binding?.toolbar?.setTitle(fragment.getString(R.string.my_profile))
                    fragment.binding?.toolbar?.inflateMenu(R.menu.menu_my_profile)
                    fragment.topMenuItem = fragment.binding?.toolbar?.menu?.findItem(R.id.notification)
                    fragment.bottomMenuItem = fragment.binding?.toolbar?.menu?.findItem(R.id.gift_point_histories)

                    // The freshly inflated items carry the icons from the menu resource, so the
                    // current state values are applied here right away.
                    if (fragment.viewModel.profileDataState.value) {
                        fragment.topMenuItem?.setIcon(R.drawable.ic_menu_notification_unread)
                    } else {
                        fragment.topMenuItem?.setIcon(R.drawable.ic_menu_notification)
                    }

                    if (fragment.viewModel.favoriteArtistsState.value) {
                        fragment.bottomMenuItem?.setIcon(R.drawable.ic_gift_unread_24dp)
                    } else {
                        fragment.bottomMenuItem?.setIcon(R.drawable.ic_gift_24dp)
                    }
                } else {
                    fragment.binding?.toolbar?.setTitle(fragment.getString(R.string.profile))
                    fragment.binding?.toolbar?.inflateMenu(R.menu.menu_profile)
                    // Another user's profile has no notification or gift item. Nulling them makes
                    // the badge collectors' safe calls do nothing.
                    fragment.topMenuItem = null
                    fragment.bottomMenuItem = null
                }
                val tabPages =
                    if (fragment.viewModel.favoriteArtists.isNotEmpty() && fragment.viewModel.favoriteArtists.none { it is GroupsTabPage }) {
                        fragment.createTabs()
                    } else {
                        if (fragment.viewModel.isOwnProfile()) {
                            mutableListOf(PostTabPage(), FeedsTabPage(), GroupsTabPage(), PlaylistTabPage())
                        } else {
                            mutableListOf(PostTabPage(), GroupsTabPage(), PlaylistTabPage())
                        }
                    }
                // Without a binding, no tabs are set up and the list is not stored.
                val binding = fragment.binding ?: return
                val tabLayout = binding.tabLayout
                // Four or more pages scroll from the start edge, while three fill the width in
                // fixed mode. For example, the own profile's default of 4 pages scrolls, and
                // another user's 3 are fixed.
                if (tabPages.size > 3) {
                    tabLayout.setTabGravity(TabLayout.GRAVITY_START)
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
                } else {
                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
                    tabLayout.setTabMode(TabLayout.MODE_FIXED)
                }
                // Storing the list here is what lets the next call reuse it through the check
                // above.
                fragment.viewModel.favoriteArtists = tabPages
                // A limit equal to the page count keeps every page alive instead of recreating
                // pages on swipe.
                binding.pager.setOffscreenPageLimit(tabPages.size)
                binding.pager.setAdapter(
                    ProfilePagerAdapter(
                        fragment,
                        userId,
                        fragment.childFragmentManager,
                        fragment.viewLifecycleOwner.lifecycle,
                    ),
                )
                // Detaching the old mediator first stops two mediators from both driving the same
                // TabLayout.
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(tabLayout, binding.pager, ToolbarMenuHandler(fragment)).also { it.attach() }
                // A link's tab (initial_tab_index) is shown once the pager has its pages, and once only.
                fragment.arguments?.takeIf { it.containsKey("initial_tab_index") }?.run {
                    // Passing false jumps straight to the page without animating through the pages
                    // in between.
                    binding.pager.setCurrentItem(getInt("initial_tab_index"), false)
                    remove("initial_tab_index")
                }
            }

            // p1 is the user id to show. The navigator must be an AppNavigator, or the cast
            // throws.
            1 -> {
                (fragment.coreNavigator as AppNavigator).showUserDialog(fragment.parentFragmentManager, p1 as Int)
            }

            2, 4, 5, 6 -> {
                // The cast only checks that the value is Unit; none of these cases uses any data
                // from it.
                p1 as Unit
                when (caseId) {
                    2 -> {
                        AppHelper.showAlertFragment(fragment.childFragmentManager)
                    }

                    4 -> {
                        // Does nothing when there is no current live or profile, or when the
                        // profile cannot be turned into a user.
                        val broadcastingLive = fragment.viewModel.isFavoritesLoaded.value ?: return
                        val liveId = broadcastingLive.id
                        val profile = fragment.viewModel.profile ?: return
                        val user = profile.toUserDetail()?.toUser() ?: return
                        fragment.startActivity(
                            liveIntent(
                                fragment.coreNavigator,
                                liveId,
                                user,
                                null,
                                LiveOrigin.PROFILE_LIVE,
                                20,
                            ),
                        )
                    }

                    5 -> {
                        fragment.showDialogFragment(message = R.string.error_user_not_found)
                    }

                    else -> {
                        // Case 6 closes the hosting activity. The activity is null once the
                        // fragment is detached, and then nothing happens.
                        fragment.activity?.finish()
                    }
                }
            }

            3 -> {
                val favoriteArtists = p1 as List<FavoriteArtist>
                // The artist list is considered only when userIdMapped is exactly false. True or
                // null hides both containers.
                if (fragment.viewModel.userIdMapped.value == false) {
                    if (favoriteArtists.isNotEmpty()) {
                        // With artists, the menu container is shown, the artists are bound into
                        // bioContainer, and contentLayout is hidden.
                        fragment.binding?.menuContainer?.isVisible = true
                        fragment.binding?.contentLayout?.isVisible = false
                        fragment.binding?.bioContainer?.let { bioContainer ->
                            bindArtists(fragment.requireContext(), bioContainer, favoriteArtists)
                        }
                    } else {
                        // With no artists, contentLayout is shown only on the own profile, and
                        // another user's profile hides both containers.
                        if (fragment.viewModel.isOwnProfile()) {
                            fragment.binding?.menuContainer?.isVisible = false
                            fragment.binding?.contentLayout?.isVisible = true
                        } else {
                            fragment.binding?.menuContainer?.isVisible = false
                            fragment.binding?.contentLayout?.isVisible = false
                        }
                    }
                } else {
                    fragment.binding?.menuContainer?.isVisible = false
                    fragment.binding?.contentLayout?.isVisible = false
                }
            }

            else -> {
                (p1 as Throwable)?.let { fragment.activity?.showErrorToast(it) }
            }
        }
    }
}
