package app.editprofile.selfintroduction

import jp.co.oblato.fenleno.editprofile.selfintroduction.EditSelfIntroductionViewModel

internal suspend fun EditSelfIntroductionViewModel.saveSelfIntroduction() {
    this.repository.updateAccountInfo(
        selfIntroduction = state.value
    )
    // Navigation is signalled only after the update returns without throwing.
    this._navigation.value = Unit
}
