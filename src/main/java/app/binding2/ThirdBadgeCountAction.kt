package app.binding2

import jp.co.oblato.fenleno.main.MainViewModel

class ThirdBadgeCountAction(private val viewModel: MainViewModel) {
    /** The unread gift-point histories, one of the three counts that MainLoadAllAction adds. */
    suspend operator fun invoke(): Int {
        return viewModel.accountRepository.getUnreadBrireToHistoryCount()
    }
}
