/*
 * Fetches the unread site notification count through the account repository held by the view
 * model.
 */
package app.binding2

import jp.co.oblato.fenleno.main.MainViewModel

class InitialLoadAction(private val viewModel: MainViewModel) {
    suspend operator fun invoke(): Int {
        return viewModel.accountRepository.getUnreadSiteNotificationCount()
    }
}
