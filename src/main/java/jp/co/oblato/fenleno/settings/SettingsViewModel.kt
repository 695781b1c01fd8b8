/*
 * Holds the settings screen state together with the repositories it uses; the logged-in flag in
 * the initial state is read once at construction and does not follow later login changes on its
 * own.
 */
package jp.co.oblato.fenleno.settings

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.settings.SettingsUiState
import app.repository.AccountRepository
import app.repository.MovieRepository

class SettingsViewModel(val accountRepository: AccountRepository, val settingsRepository: MovieRepository, val context: Context) : ViewModel() {
    @JvmField
    val uiState = mutableStateOf(SettingsUiState(accountRepository.isLoggedIn, null, null, null))

    /** True while a contact or logout request runs. */
    @JvmField
    var isLoading: Boolean = false

}
