package search;

/** The listener a SearchHistoryListController hands header and row taps to (a FragmentIndexHolder). */
public interface SearchHistoryClickListener {
}
