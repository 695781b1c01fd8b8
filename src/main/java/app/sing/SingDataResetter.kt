/*
 * Clears the first-sing flag once and signals when that happens. Later runs see false and do
 * nothing.
 */
package app.sing

import androidx.datastore.preferences.core.edit
import app.preferences.PreferencesRepository.Companion.firstSingKey
import jp.co.oblato.fenleno.sing.SingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SingDataResetter(private val viewModel: SingViewModel) {
    suspend operator fun invoke() {
        // A missing key counts as true, so a fresh install is treated as a first sing.
        val isFirstSing = viewModel.dataStore.dataStore.data.map { it[firstSingKey] ?: true }.first()
        if (!isFirstSing) return
        viewModel.dataStore.dataStore.edit {
            it[firstSingKey] = false
        }
        viewModel.dataResetDone.value = Unit
    }
}
