/*
 * Zero-argument function object whose behaviour is picked by an integer kind. Kinds 0 and 1 return
 * a fragment's parent as a ViewModelStoreOwner, and other kinds run a side effect on the target.
 * invoke routes to parentStoreOwner or performAction, and each cast assumes that the target's type
 * matches its kind.
 */
package app.search.song

import androidx.lifecycle.ViewModelStoreOwner
import app.user.RecommendedUsersFragment
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel
import jp.co.oblato.fenleno.settings.videoquality.VideoQualitySettingsViewModel
import search.ui.TagSearchFragment
import videoquality.VideoQualityUiState

class ActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) :
    kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

    fun parentStoreOwner(): ViewModelStoreOwner = when (kind) {
        // SongsFragment passes kind 0 so that its search view model is scoped to the parent
        // fragment.
        0 -> (target as SongsFragment).requireParentFragment()
        else -> (target as TagSearchFragment).requireParentFragment()
    }

    fun performAction() {
        when (kind) {
            2 -> (target as RecommendedUsersFragment).parentFragmentManager.popBackStack()
            3 -> (target as BlockUsersViewModel).loadBlockedUsers()
            else -> {
                val model = target as VideoQualitySettingsViewModel
                // Copies the current state with the dialog field set, so observers of state
                // receive a new value.
                model.state.value = (model.state.value as VideoQualityUiState).copy(dialog = Unit)
            }
        }
    }

    /**
     * Kinds 2 to 4 always return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0, 1 -> parentStoreOwner()
        else -> {
            performAction()
            Unit
        }
    }
}
