package app.observers

import jp.co.oblato.fenleno.auth.signup.username.RegisterUsernameViewModel

/**
 * Registers [username] as the account's name, then adds the favourite artists picked earlier.
 */
suspend fun submitUsername(viewModel: RegisterUsernameViewModel, username: String) {
    viewModel.submitEnabled.value = false
    val repository = viewModel.repository
    val name = username
    repository.updateAccountInfo(name)
    // usernameError holds the ids of the artists picked before the form; a non-empty list is
    // added to the favourites first. Every exit path still fires registerEvent.
    val errorsList = viewModel.usernameError.value as List<*>?
    if (errorsList != null && !errorsList.isEmpty()) {
        @Suppress("UNCHECKED_CAST")
        viewModel.sessionStore.addFavoriteArtists(errorsList as List<Int>)
    }
    viewModel.registerEvent.value = Unit
}
