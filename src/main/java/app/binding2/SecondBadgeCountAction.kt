package app.binding2

import jp.co.oblato.fenleno.main.MainViewModel

class SecondBadgeCountAction(private val viewModel: MainViewModel) {
    /** The unread account notifications, one of the three counts that MainLoadAllAction adds. */
    suspend operator fun invoke(): Int {
        return viewModel.accountRepository.getAccountNotificationCount()
    }
}
