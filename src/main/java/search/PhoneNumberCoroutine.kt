/*
 * Suspends for the account info and returns only its phone; failures from the fetch propagate.
 */
package search

import jp.co.oblato.fenleno.search.LiveAvailabilityViewModel

suspend fun fetchPhoneNumber(viewModel: LiveAvailabilityViewModel) =
        viewModel.accountRepository.getAccountInfo().phone
