package app.player.ui

/** The named copy Kotlin callers use on the Java state: a new artwork, every other field kept. */
fun EditArtworkUiState.copy(updatedArtwork: Artwork?): EditArtworkUiState =
    EditArtworkUiState.copy(this, null, false, false, updatedArtwork, null, 23)
