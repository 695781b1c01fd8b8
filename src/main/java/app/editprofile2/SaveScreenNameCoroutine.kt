/*
 * Saves the trimmed screen name through the repository, then fires the navigation event; a null
 * name is passed on as null.
 */
package app.editprofile2

import jp.co.oblato.fenleno.data.entity.Event
import jp.co.oblato.fenleno.editprofile.screenname.EditScreenNameViewModel

suspend fun saveScreenName(viewModel: EditScreenNameViewModel) {
    viewModel.repository.updateAccountInfo(
        screenName =
            viewModel.screenName.value
                ?.trim()
                ?.toString(),
    )
    val event: Event<Unit> = viewModel.navigateEvent
    event.setValue(Unit)
}
