package search.ui

/** What TagListController hands its tag, retry and load-more clicks to (SearchTagListenerImpl). */
interface TagListListener
