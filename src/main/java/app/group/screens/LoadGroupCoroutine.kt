package app.group.screens

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel

internal suspend fun CreateGroupViewModel.loadGroup() {
    // LOADING is written before the repository call, so every later read of currentState returns
    // the loading state.
    _state.value =
        currentState.copy(
            loadState = LoadState.LOADING
        )
    this.repository.createGroup(
        currentState.imageUri,
        currentState.name,
        currentState.screenName,
        currentState.description,
        currentState.isPublic,
        currentState.isLiveLimited
    )
    // SUCCESS is set only after createGroup returns; if it throws, loadState stays LOADING.
    _state.value =
        currentState.copy(
            loadState = LoadState.SUCCESS
        )
}
