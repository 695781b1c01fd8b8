package movie.ui

/**
 * The host of the movie pages (MovieActivity); the pages keep it to reach their activity.
 */
interface ActivityHost
