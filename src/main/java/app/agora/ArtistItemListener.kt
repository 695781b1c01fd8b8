package app.agora

/** The screen that an AgoraPlayer reports its channel events to (the live screen). */
interface ArtistItemListener
