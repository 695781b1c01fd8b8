package movie.ui

/** Marks the component that injects the movie pages; ActivityComponentImpl implements it. */
interface CommentsFragmentComponent
