package app.search.song

/** What SongListController hands its song, sing and retry clicks to (ScreenListenerAdapter). */
interface ScreenListener
