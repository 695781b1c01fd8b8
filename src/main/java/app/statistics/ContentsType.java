/*
 * Content kinds the statistics state can select; StatisticsUiState defaults to MOVIE.
 */
package app.statistics;

public enum ContentsType {
  MOVIE,
  LIVE_ARCHIVE
}
