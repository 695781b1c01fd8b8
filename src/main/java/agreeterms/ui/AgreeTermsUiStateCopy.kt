package agreeterms.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Term

/** The data-class copy of the Java state, for the Kotlin callers. */
fun AgreeTermsUiState.copy(
    currentTermIndex: Int = this.currentTermIndex,
    requiredTerms: List<Term> = this.requiredTerms,
    agreeButtonEnabled: Boolean = this.agreeButtonEnabled,
    termsLoadState: PagingLoadState = this.termsLoadState,
    error: Throwable? = this.error,
) = AgreeTermsUiState(currentTermIndex, error, requiredTerms, termsLoadState, agreeButtonEnabled)
