package app.garnera

import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.event.ranking.SetEventRankingViewModel

internal class ShowSetGarneRaDialogFunction(
    private val viewModel: SetEventRankingViewModel,
) : (User) -> Unit {
    /**
     * A non-null setGarneRaDialog means the dialog is open for that user. Kind 0 of
     * SetEventRankingViewModelAction clears it.
     */
    override fun invoke(user: User) {
        viewModel.mutableUiState.value = viewModel.uiState.copy(
            setGarneRaDialog = user,
        )
    }
}
