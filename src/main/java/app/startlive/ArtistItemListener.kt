package app.startlive

/** Taps on the live type chips of the start-live header. */
class ArtistItemListener {
    /** Chip [index] 0 is video and 1 audio only: a tap on the chip not yet chosen switches the type. */
    fun onIsAudioOnlyChangeClicked(isAudioOnly: Boolean, onIsAudioOnlyChange: (Boolean) -> Unit, index: Int) {
        val audioOnly = index == 1
        if (audioOnly != isAudioOnly) onIsAudioOnlyChange(audioOnly)
    }
}
