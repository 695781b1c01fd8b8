/*
 * Setter callback whose kind picks the field: 0 sets isPublic, 1 sets addSongToFavorites, 2 sets
 * the title, and any other value appends a tag. Kinds 0 and 2 also call updateVisibility.
 */
package app.lornemex.ui

import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel

class ViewModelSetterRef(private val viewModel: PostLorneMexViewModel, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> {
                // Throws ClassCastException if value is not a Boolean for kinds 0 and 1.
                val flag = value as Boolean
                when (kind) {
                    0 -> {
                        viewModel.mutableUiState.value = viewModel.uiState().copy(isPublic = flag)
                        viewModel.updateVisibility()
                    }
                    else -> viewModel.mutableUiState.value = viewModel.uiState().copy(addSongToFavorites = flag)
                }
            }
            else -> {
                // Kinds other than 0 and 1 need a String here, or this cast throws.
                val text = value as String
                when (kind) {
                    2 -> {
                        viewModel.mutableUiState.value = viewModel.uiState().copy(title = text)
                        viewModel.updateVisibility()
                    }
                    else -> {
                        val tags = viewModel.uiState().tags as List<String>
                        // Appends only while fewer than five tags exist: with four, the new one
                        // makes five; at five, the new one is dropped and tagsCountError is set.
                        // Duplicates are appended as given.
                        viewModel.mutableUiState.value = if (tags.size < 5) {
                            viewModel.uiState().copy(tags = tags + text)
                        } else {
                            viewModel.uiState().copy(tagsCountError = Unit)
                        }
                    }
                }
            }
        }
    }
}
