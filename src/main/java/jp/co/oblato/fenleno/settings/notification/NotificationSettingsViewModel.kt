package jp.co.oblato.fenleno.settings.notification

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import app.coroutine.LoadSettingItemsSuspend
import coroutine.NotificationSettingsExceptionHandler
import app.coroutine.NotificationSettingsState
import jp.co.oblato.fenleno.data.entity.LoadState
import app.repository.AccountRepository
import app.repository.ContentRepository

class NotificationSettingsViewModel(notificationRepository: ContentRepository, val accountRepository: AccountRepository) : ViewModel() {
    val notificationRepository = notificationRepository
    /**
     * The first state is LOADING with no items, matching the load that init starts right away.
     */
    val uiState = mutableStateOf(NotificationSettingsState(LoadState.LOADING, emptyList(), false, null, null))

    init {
        loadSettings()
    }

    val uiState2: NotificationSettingsState
        get() = uiState.value

    /**
     * This can be called again, for example to retry. Each call starts a separate load and does
     * not cancel an earlier one.
     */
    fun loadSettings() {
        CoroutineLauncher.launch(viewModelScope, NotificationSettingsExceptionHandler(this, 0), null, LoadSettingItemsSuspend(this, null), 2)
    }
}
