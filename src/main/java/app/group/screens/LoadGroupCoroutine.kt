/*
 * Marks creation as LOADING, sends the current image, name, description, screen name and two flags
 * to the repository, then marks it as SUCCESS.
 */
package app.group.screens

import app.group.copy
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.creategroup.CreateGroupViewModel

internal suspend fun CreateGroupViewModel.loadGroup() {
    state.value =
        currentState().copy(
            createState = LoadState.LOADING
        )
    // isPublic is sent as isSearchable and isLiveLimited as isShickered; if createGroup throws,
    // the state stays LOADING.
    this.repository.createGroup(
        imageUri = currentState().imageUri,
        name = currentState().name,
        description = currentState().description,
        tagName = currentState().screenName,
        isSearchable = currentState().isPublic,
        isShickered = currentState().isLiveLimited
    )
    state.value =
        currentState().copy(
            createState = LoadState.SUCCESS
        )
}
