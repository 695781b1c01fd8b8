package search.ui

/** The tag search page as the listener of its TagListController. */
class SearchTagListenerImpl(@JvmField val fragment: TagSearchFragment) : TagListListener
