/*
 * Handles fragment results posted back to the edit-profile screen, with type choosing which
 * boolean key is checked. Type 0 refreshes the profile when RESULT_KEY_SUCCESS is true; any other
 * type reloads favourite artists in viewModelScope when KEY_IS_UPDATE_ARTIST_STATE is true.
 */
package app.editprofile

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.editprofile.EditProfileFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class EditProfileResultListener(
    private val fragment: EditProfileFragment,
    private val type: Int,
) : Lambda<Unit>(2), (String, Bundle) -> Unit {

    fun onFragmentResult(result: Bundle, requestKey: String) {
        when (type) {
            // A missing key reads as false, so nothing is refreshed.
            0 -> if (result.getBoolean("RESULT_KEY_SUCCESS")) {
                fragment.viewModel.refreshProfile()
            }

            else -> if (result.getBoolean("KEY_IS_UPDATE_ARTIST_STATE")) {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(EditProfileExceptionHandler(viewModel, 0)) {
                    loadFavoriteArtists(viewModel)
                }
            }
        }
    }

    /**
     * Only swaps the argument order into onFragmentResult.
     */
    override fun invoke(requestKey: String, result: Bundle) {
        onFragmentResult(result, requestKey)
    }
}
