package app.search.ui

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound reference to onClearSearchHistoriesButtonClick on the given view model, used as a
 * no-argument callback.
 */
class ClearHistoryRef(
    host: SearchViewModel
) : FunctionReferenceImpl(
    0,
    host,
    SearchViewModel::class.java,
    "onClearSearchHistoriesButtonClick",
    "onClearSearchHistoriesButtonClick()V",
    0
), Function0<Unit> {

    /**
     * Clearing runs in viewModelScope, so it is cancelled if the view model is cleared.
     */
    override fun invoke() {
        val viewModel = this.receiver as SearchViewModel
        viewModel.viewModelScope.launch(block = ClearSearchHistoriesLambda(viewModel, null))
    }
}
