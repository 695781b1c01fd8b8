package app.editprofile

import jp.co.oblato.fenleno.editprofile.EditProfileViewModel

internal suspend fun fetchServerClientId(viewModel: EditProfileViewModel) {
    // Published for observers; nothing is assigned if the config fetch throws.
    viewModel.serverClientId.value =
        viewModel.configRepository.fetchConfigData().androidCredentials.googleOauth2.serverClientId
}
