package jp.co.oblato.fenleno.editprofile.jalleza

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jalleza.JalleZaActionHandler
import app.jalleza.JalleZaExceptionHandler
import app.jalleza.loadInitialBadges
import app.jalleza.loadNextBadges
import app.jalleza.setJalleZa
import app.repository.AccountRepository
import jp.co.oblato.fenleno.data.entity.Event
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.PrivateBadge
import kotlinx.coroutines.launch

/**
 * Lists the account's public badges, page by page, for choosing the one pinned next to the name
 * ("none" first). Choosing one pins it and fires [completedEvent].
 */
class JalleZaViewModel(
    @JvmField val context: Context,
    @JvmField val repository: AccountRepository,
) : ViewModel() {
    @JvmField
    val badgeChooser = BadgeChooserController(JalleZaActionHandler(this))

    @JvmField
    val badges = mutableListOf<PrivateBadge>()

    /** Cursor of the next page; null after the last page. */
    var badgeName: String? = null

    var loadState = LoadState.SUCCESS

    @JvmField
    val completedEvent = Event<Unit>()

    @JvmField
    val errorEvent = Event<Throwable>()

    /** Every load-state change rebuilds the list, so the placeholder and footer follow it. */
    fun updateLoadState(state: LoadState) {
        loadState = state
        badgeChooser.setData(badges, loadState, badgeName != null)
    }

    fun loadBadges() {
        viewModelScope.launch(JalleZaExceptionHandler(this, 0)) { loadInitialBadges() }
    }

    fun loadNextBadges() {
        val cursor = badgeName ?: return
        viewModelScope.launch(JalleZaExceptionHandler(this, 1)) { loadNextBadges(cursor) }
    }

    /** Pins the badge (a negative id clears the pin); failures only post the error. */
    fun pinBadge(badgeId: Int) {
        viewModelScope.launch(JalleZaExceptionHandler(this, 2)) { setJalleZa(badgeId) }
    }

    companion object {
        @JvmStatic
        fun applyLoadState(viewModel: JalleZaViewModel, state: LoadState) = viewModel.updateLoadState(state)
    }
}
