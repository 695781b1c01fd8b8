package app.pelrera

/** The owner of the selected-artists row (the favourite artists editor), which handles its taps. */
interface ArtistItemListener
