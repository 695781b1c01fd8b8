/*
 * Sets purchasing to true exactly when the fetched account is not a VIP user.
 */
package evrara

import jp.co.oblato.fenleno.evrara.EvraRaViewModel

class VipStatusCheck(private val viewModel: EvraRaViewModel) {
    suspend fun check() {
        val currentUser = viewModel.accountRepository.getAccountInfo()
        viewModel.purchasing.value = !currentUser.isVipUser
    }
}
