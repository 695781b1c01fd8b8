/*
 * Fetches a page of terms, merges it into the loaded list and points the dialog at the first term
 * of that page.
 */
package agreeterms.ui

import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState

suspend fun LoadTermsCoroutine(
    viewModel: AgreeTermsViewModel,
) {
    // The previous next link is captured before it is overwritten; null here means this is the
    // first load.
    val nextUrl = viewModel.message
    viewModel.uiState.value = viewModel.uiState.value.copy(termsLoadState = PagingLoadState.Loading)
    viewModel.checked.value = false
    val termsResponse = viewModel.repository.apiClient.getTerms()
    viewModel.message = termsResponse.next
    // An empty page ends the flow: the dialog is dismissed and the state is left unchanged.
    if (termsResponse.results.isEmpty()) {
        viewModel.dismissEvent.value = Unit
        return
    }
    // Append the new page to the loaded terms, keeping the first term of each id
    val distinctTerms = (viewModel.uiState.value.requiredTerms + termsResponse.results).distinctBy { it.id }
    // The first result's id is always present in the merged list, so index is never -1. For
    // example, loaded [A, B] plus page [B, C] gives [A, B, C] and index 1.
    distinctTerms.indexOfFirst { it.id == termsResponse.results.first().id }.let { index ->
        viewModel.uiState.value = viewModel.uiState.value.copy(
            currentTermIndex = index,
            requiredTerms = distinctTerms,
            agreeButtonEnabled = true,
            termsLoadState = PagingLoadState.NotLoading(viewModel.message == null),
        )
    }

    // The show event fires only on the first load that produced terms, so later pages do not show
    // the dialog again.
    if (nextUrl == null && viewModel.uiState.value.requiredTerms.isNotEmpty()) {
        viewModel.showEvent.value = Unit
    }
}
