package jp.co.oblato.fenleno.settings.notification

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.NotificationSettingsUiState
import jp.co.oblato.fenleno.data.entity.LoadState
import app.repository.AccountRepository
import app.repository.ContentRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(val notificationRepository: ContentRepository, val accountRepository: AccountRepository) : ViewModel() {
    /**
     * The first state is LOADING with no items, matching the load that init starts right away.
     */
    val _uiState = mutableStateOf(NotificationSettingsUiState(LoadState.LOADING, emptyList(), false, null, null))

    init {
        loadSettingItems()
    }

    val uiState: NotificationSettingsUiState
        get() = _uiState.value

    /**
     * This can be called again, for example to retry. Each call starts a separate load and does
     * not cancel an earlier one. A failure shows the placeholder with its retry and the error once.
     */
    fun loadSettingItems() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _uiState.value = uiState.copy(loadState = LoadState.FAILED, error = throwable)
        }) {
            app.coroutine.loadSettingItems(this@NotificationSettingsViewModel)
        }
    }
}
