package app.live2

/** The host of the ended-live list (DalnoBexFragment); its controller casts it to the fragment. */
interface DalnoBexListener
