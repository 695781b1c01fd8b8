/*
 * Publishes LOADING, fetches the config and sets the reasons list to its delete reasons followed
 * by one blank reason. It then publishes SUCCESS. If the fetch throws, the state stays LOADING.
 */
package app.auth2

import jp.co.oblato.fenleno.auth.deleteaccount.DeleteAccountViewModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.ConfigData
import jp.co.oblato.fenleno.data.entity.response.DeleteReason

/**
 * Loads the delete reasons from the config and appends an empty
 * free-text reason.
 */
suspend fun LoadDeleteReasonsCoroutine(viewModel: DeleteAccountViewModel) {
    viewModel.loadState.postValue(LoadState.LOADING)
    // The blank reason has a null id and empty text, and it always ends up last in the list.
    val reason = DeleteReason(null, "")
    val deleteReasons = viewModel.reasons
    val extraReasons = listOf(reason)
    val config: ConfigData = viewModel.sessionStore.fetchConfigData()
    deleteReasons.setValue(config.deleteReasons + extraReasons)
    viewModel.loadState.postValue(LoadState.SUCCESS)
}
