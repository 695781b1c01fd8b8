/*
 * Saves the current self-introduction text through the repository, then emits navigateEvent; if
 * the update throws, no event is sent.
 */
package app.editprofile.selfintroduction

import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionViewModel

internal suspend fun EditSelfIntroductionViewModel.saveSelfIntroduction() {
    this.repository.updateAccountInfo(
        introduction = selfIntroduction.value
    )
    this.navigateEvent.value = Unit
}
