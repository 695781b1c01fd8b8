package app.menu

/** The named-argument copy of MoviePlaybackState (a Java class), for its Kotlin callers. */
fun MoviePlaybackState.copy(
    isVipAccount: Boolean = this.isVipAccount,
    addToPlaylistEvent: Unit? = this.addToPlaylistEvent,
    error: Throwable? = this.error,
) = MoviePlaybackState(movie, isVipAccount, addToPlaylistEvent, error)
