package jp.co.oblato.fenleno.editprofile.selfintroduction

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.AccountRepository
import jp.co.oblato.fenleno.data.entity.Event

/**
 * Edits the account's self-introduction, at most [MAX_LENGTH] characters (the layout's counter
 * shows the same limit). An empty text is allowed and clears it.
 */
class EditSelfIntroductionViewModel(@JvmField val repository: AccountRepository) : ViewModel() {
    var originalSelfIntroduction: String? = null

    @JvmField
    val selfIntroduction = MutableLiveData<String>()

    /** Follows the input; the binding clears it while a save runs. */
    @JvmField
    val isChanged = MediatorLiveData(false).apply { addSource(selfIntroduction) { updateChangedState() } }

    /** Fires once the save succeeded. */
    @JvmField
    val navigateEvent = Event<Unit>()

    /** Fires with the failure of a save. */
    @JvmField
    val saveEvent = Event<Throwable>()

    fun updateChangedState() {
        val value = selfIntroduction.value ?: return
        isChanged.value = value.length <= MAX_LENGTH && value != (originalSelfIntroduction ?: "")
    }

    companion object {
        const val MAX_LENGTH = 140
    }
}
