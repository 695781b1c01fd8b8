package profile.uploadedcontent.ui

import app.event.CachedMovie
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The first state: the movie tab, both lists empty and loading. */
fun UploadedContentsUiState() = UploadedContentsUiState(
    ContentsKind.MOVIE, false, PagingLoadState.Loading, emptyList(), 0, emptyList(),
    PagingLoadState.Loading, emptyList(), 0, null, null, null, null,
)

/** The named-argument copy of [UploadedContentsUiState], for its Kotlin callers. */
fun UploadedContentsUiState.copy(
    selectedContentsType: ContentsKind = this.selectedContentsType,
    isMe: Boolean = this.isMe,
    moviesLoadState: PagingLoadState = this.moviesLoadState,
    movies: List<MovieUiModel> = this.movies,
    moviesCount: Int = this.moviesCount,
    localMovies: List<CachedMovie> = this.localMovies,
    liveArchivesLoadState: PagingLoadState = this.liveArchivesLoadState,
    liveArchives: List<LorneMexUiModel> = this.liveArchives,
    liveArchivesCount: Int = this.liveArchivesCount,
    deleteMovieDialog: MovieUiModel? = this.deleteMovieDialog,
    deleteLocalMovieDialog: CachedMovie? = this.deleteLocalMovieDialog,
    uploadMovieEvent: CachedMovie? = this.uploadMovieEvent,
    error: Throwable? = this.error,
) = UploadedContentsUiState(
    selectedContentsType, isMe, moviesLoadState, movies, moviesCount, localMovies, liveArchivesLoadState,
    liveArchives, liveArchivesCount, deleteMovieDialog, deleteLocalMovieDialog, uploadMovieEvent, error,
)
