/*
 * Saves the trimmed username through the repository, then fires navigateEvent so observers can
 * move on.
 */
package app.username

import jp.co.oblato.fenleno.editprofile.username.EditUsernameViewModel

suspend fun EditUsernameViewModel.saveUsername() {
    val nickname = this.username.value?.trim()
    this.repository.updateAccountInfo(nickname)
    this.navigateEvent.setValue(Unit)
}
