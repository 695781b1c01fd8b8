package jp.co.oblato.fenleno.editprofile.screenname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.repository.AccountRepository
import jp.co.oblato.fenleno.data.entity.Event

/**
 * Edits the account's screen name (the ID in the profile URL). Save is offered once the input is
 * valid and differs from the screen name the screen was opened with.
 */
class EditScreenNameViewModel(@JvmField val repository: AccountRepository) : ViewModel() {
    var originalScreenName: String? = null

    @JvmField
    val screenName = MutableLiveData<String>()

    @JvmField
    val isValid: LiveData<Boolean> = screenName.map { !it.isNullOrBlank() }

    /** Follows the input; cleared while a save runs. */
    @JvmField
    val isChanged = MediatorLiveData(false).apply { addSource(screenName) { updateChangedState() } }

    /** Fires once the save succeeded. */
    @JvmField
    val navigateEvent = Event<Unit>()

    /** Fires with the failure of a save. */
    @JvmField
    val saveEvent = Event<Throwable>()

    fun updateChangedState() {
        val value = screenName.value?.trim()
        isChanged.value = !value.isNullOrEmpty() && value != originalScreenName
    }
}
