package jp.co.oblato.fenleno.editprofile.username

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.core.ViewModelExceptionHandler
import app.repository.AccountRepository
import app.username.saveUsername
import jp.co.oblato.fenleno.data.entity.Event
import kotlinx.coroutines.launch

/**
 * Edits the account's username. Save is offered once the input is valid and differs from the
 * username the screen was opened with.
 */
class EditUsernameViewModel(@JvmField val repository: AccountRepository) : ViewModel() {
    var originalUsername: String? = null

    @JvmField
    val username = MutableLiveData<String>()

    @JvmField
    val isValid: LiveData<Boolean> = username.map { !it.isNullOrBlank() }

    /** Follows the input; the binding clears it while a save runs. */
    @JvmField
    val isChanged = MediatorLiveData(false).apply { addSource(username) { updateChangedState() } }

    /** Fires once the save succeeded. */
    @JvmField
    val navigateEvent = Event<Unit>()

    /** Fires with the failure of a save. */
    @JvmField
    val saveEvent = Event<Throwable>()

    fun updateChangedState() {
        val value = username.value?.trim()
        isChanged.value = !value.isNullOrEmpty() && value != originalUsername
    }

    fun save() {
        isChanged.value = false
        viewModelScope.launch(ViewModelExceptionHandler(this)) { saveUsername() }
    }
}
