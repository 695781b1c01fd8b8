package app.epoxy

import jp.co.oblato.fenleno.profile.ProfileViewModel
import kotlinx.coroutines.flow.mapNotNull

internal suspend fun ProfileStateCollector(viewModel: ProfileViewModel) {
    viewModel.eventBus.stateFlow
                    .mapNotNull { it.peekContent()  }
                    .collect { event ->
                        viewModel.onEvent(event)
                    }
}
