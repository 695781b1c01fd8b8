/*
 * Turns create-event UI callbacks that take an untyped value into edits of CreateEventViewModel's
 * state, choosing the edit by the variant given at construction. Each edit reads currentState,
 * builds a copy with one field changed and writes it to uiState, so a later call sees the earlier
 * change.
 */
package app.event.create

import app.editevent.copy
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel

class CreateEventFunction(
    private val viewModel: CreateEventViewModel,
    private val variant: Int,
) : (Any?) -> Unit {
    /**
     * The getter builds a fresh lambda on each access. Variant 0 sets the event's requiresVideo
     * flag, and any other variant sets agreeTerms on the screen state itself.
     */
    val update: (Boolean) -> Unit
        get() =
            { value ->
                if (variant == 0) {
                    viewModel.uiState.value =
                        viewModel.currentState.copy(
                            event = viewModel.currentState.event.copy(requiresVideo = value),
                        )
                } else {
                    viewModel.uiState.value = viewModel.currentState.copy(agreeTerms = value)
                }
            }

    fun deleteSong(song: SongUiModel) {
        // Removal goes by equality, so a song that is not in the list leaves the songs unchanged,
        // though uiState is still reassigned.
        if (viewModel.currentState.event.songs.isNotEmpty()) {
            viewModel.uiState.value =
                viewModel.currentState.copy(
                    event =
                        viewModel.currentState.event.copy(
                            songs = viewModel.currentState.event.songs - song,
                        ),
                )
        }
    }

    /**
     * Variant 1 casts the value to SongUiModel and removes it. Every other variant casts to
     * Boolean, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            1 -> deleteSong(value as SongUiModel)
            else -> update(value as Boolean)
        }
    }
}
