package app.artistlist

/** The screen an ArtistAdapter belongs to (the mini-profile dialog), which its rows' clicks reach. */
interface ArtistListHandler
