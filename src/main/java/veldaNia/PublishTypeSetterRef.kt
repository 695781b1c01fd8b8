/*
 * Callback that records a picked PublishType in the update view model's UI state.
 */
package veldaNia

import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel

internal class PublishTypeSetterRef(
    private val viewModel: UpdateLorneMexViewModel
) : (PublishType) -> Unit {
    override operator fun invoke(v: PublishType) {
        // One write sets the type, closes the dialog, and enables updating only when the pick
        // differs from viewModel.publishType.
        viewModel.state.value = viewModel.uiState().copy(publishType = v, updateButtonEnabled = viewModel.publishType != v, publishTypesDialog = null)
    }

}
