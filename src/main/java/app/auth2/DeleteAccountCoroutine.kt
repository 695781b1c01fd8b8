package app.auth2

import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountViewModel
import kotlin.jvm.internal.Ref

/**
 * Deletes the account with the chosen reason (which logs out) and
 * signals completion.
 */
suspend fun DeleteAccountCoroutine(
    viewModel: DeleteAccountViewModel,
    reasonId: Int,
    reasonText: Ref.ObjectRef<String>,
) {
    // Disabled first so a second tap cannot start another request while this one runs.
    viewModel.confirmEnabled.setValue(false)
    viewModel.accountRepository.deleteAccount(reasonId, reasonText.element ?: "")
    // Reached only if deleteAccount returns normally; it has already logged the session out.
    viewModel.deletedEvent.setValue(Unit)
}
