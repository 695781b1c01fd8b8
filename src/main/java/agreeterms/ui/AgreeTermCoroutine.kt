/*
 * Agrees to the term being shown, then moves to the next loaded term, loads another page of terms,
 * or dismisses the dialog.
 */
package agreeterms.ui

import jp.co.oblato.fenleno.auth.login.agreeterms.AgreeTermsViewModel
import jp.co.oblato.fenleno.data.entity.response.Term

suspend fun AgreeTermCoroutine(model: AgreeTermsViewModel, term: Term) {
    // The button is disabled before the request so that repeated taps cannot send a second
    // agreement while the first is pending.
    model.uiState.value = model.uiState.value.copy(agreeButtonEnabled = false)
    model.repository.apiClient.agreeTerm(term.id)
    // With three loaded terms, index 2 is the last one (2 < 2 is false), so control falls through
    // to the paging check.
    if (model.uiState.value.currentTermIndex < model.uiState.value.requiredTerms.size - 1) {
        model.uiState.value = model.uiState.value.copy(
            currentTermIndex = model.uiState.value.currentTermIndex + 1,
            agreeButtonEnabled = true
        )
    } else if (model.message != null) {
        model.fetchTerms()
    } else {
        model.dismissEvent.value = Unit
    }
}
