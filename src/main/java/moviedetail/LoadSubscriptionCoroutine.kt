/*
 * A callable wrapper that suspends to fetch the account's private profile from the view model's
 * account repository and returns it unchanged.
 */
package moviedetail

import jp.co.oblato.fenleno.data.entity.response.PrivateProfile
import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel

internal class LoadSubscriptionCoroutine(
    private val viewModel: MovieDetailViewModel,
) {
    suspend operator fun invoke(): PrivateProfile {
        return viewModel.accountRepository.getAccountInfo()
    }
}
