/*
 * Fills a list for a finished live. The view's controller receives each uiState from
 * DalnoBexViewModel together with accessibility strings. On a first creation the fragment copies
 * owner, counts and ranking from the activity-scoped LiveViewModel into that state, then loads
 * either the live or its set list for the id held in isLoadingMatch. scrollToTop returns the list
 * to its first row and posts ShareLiveResultTask, but only when no ComposeFragment child exists
 * and every value it needs is present.
 */
package jp.co.oblato.fenleno.live.ended

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding4.DalnoBexBinding
import app.live2.HiltInjectedFragment
import app.navigation.CoreNavigator
import app.live2.DalnoBexErrorHandler
import app.live2.DalnoBexListener
import app.live2.copy
import app.live2.fetchLive
import app.live2.submitData
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.launch
import app.menu.ComposeFragment
import app.ui.formatNumber

class DalnoBexFragment : HiltInjectedFragment(), DalnoBexListener {

    lateinit var coreNavigator: CoreNavigator
    /**
     * Nullable because onDestroyView clears it; code that runs without a view reaches it through
     * ?.
     */
    var binding: DalnoBexBinding? = null
    /**
     * activityViewModels shares this LiveViewModel with the hosting activity.
     */
    val liveViewModel: LiveViewModel by activityViewModels()
    val dalnoBexViewModel: DalnoBexViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_ended_live, container, false
        )
        binding?.apply {
            setLifecycleOwner(viewLifecycleOwner)
            setDalnoBexFragment(this@DalnoBexFragment)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the list stops holding it.
        binding?.endedList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hasLiveTitle = liveViewModel.liveTitle != null
        // userRole!! throws if the activity's view model has no role yet.
        val controller = DalnoBexController(hasLiveTitle, liveViewModel.userRole!!, this)

        binding?.endedList?.apply {
            // With no item animator, resubmitted data replaces rows without change animations.
            itemAnimator = null
            setController(controller)
        }

        dalnoBexViewModel.uiState.observe(viewLifecycleOwner) { state ->
            controller.submitData(
                setResources = getString(R.string.accessibility_is_live_ended_set_list_desc),
                songResources = getString(R.string.accessibility_is_live_ended_song_desc),
                historyResources = getString(R.string.accessibility_is_live_ended_history_desc),
                data = state
            )
        }

        // After recreation the fragment-scoped view model already holds this state, so it is
        // neither copied nor loaded again.
        if (savedInstanceState == null) {
            val current = dalnoBexViewModel.uiState.value
            // A null current state stays null. Counts missing from LiveViewModel stay null, and
            // the others are formatted with formatNumber.
            dalnoBexViewModel.uiState.value = current?.copy(
                liveOwner = liveViewModel.userDetail.value,
                viewerCount = liveViewModel.likeCount.value?.let { formatNumber(it) },
                cheerCount = liveViewModel.commentCount.value?.let { formatNumber(it) },
                brireToAmount = liveViewModel.shareCount.value?.let { formatNumber(it) },
                giftSenderRanking = liveViewModel.selectedTab.value
            )
            val liveId = liveViewModel.isLoadingMatch.value
            if (liveId != null) {
                // With a title the whole live is fetched, with failures going to the handler with
                // code 1; without one only the set list loads.
                if (hasLiveTitle) {
                    val model = dalnoBexViewModel
                    model.viewModelScope.launch(DalnoBexErrorHandler(model, 1)) {
                        model.fetchLive(liveId)
                    }
                }else{
                    dalnoBexViewModel.loadSetlist(liveId)
                }

            }
        }
    }

    fun scrollToTop() {
        val composeFragment = childFragmentManager.findFragmentByTag(
            ComposeFragment::class.java.name
        )
        // Returns if a ComposeFragment child is present, and the following lines return if any
        // needed value is null.
        if (composeFragment != null) return
        val binding = binding ?: return
        val pageUiState = dalnoBexViewModel.uiState.value ?: return
        val liveOwner = pageUiState.liveOwner ?: return

        val liveTitle = liveViewModel.liveTitle ?: return
        val userRole = liveViewModel.userRole ?: return

        // The view model is marked refreshed before the list moves back to row 0.
        dalnoBexViewModel.markRefreshed()
        binding.endedList.apply {
            scrollToPosition(0)
            // Runs once the list has been scrolled back to the top.
            post(
                app.live2.ShareLiveResultTask(
                    binding,
                    this@DalnoBexFragment,
                    userRole,
                    liveOwner,
                    liveTitle
                )
            )
        }
    }
}
