package app.groups

import jp.co.oblato.fenleno.search.group.GroupsViewModel

// region LoadContinuation

// With a blank query the next page of the current listing (or the recommended groups) is loaded,
// otherwise the search is run for the query.
suspend fun GroupsLoadContinuation(viewModel: GroupsViewModel, refresh: Boolean) {
    // An empty or whitespace-only query pages through listings instead of searching.
    if (viewModel.query.isBlank()) {
        viewModel.nextPage.let {
            if (it != null) {
                when (it.type) {
                    GroupListKind.RECOMMENDED_GROUPS -> viewModel.loadNextRecommendedPage(it.url)
                    GroupListKind.ACCOUNT_RECOMMENDED_GROUPS -> viewModel.loadNextGroupPage(it.url)
                    GroupListKind.SEARCH_RESULT -> viewModel.runSearch(query = viewModel.query, force = refresh)
                }
            } else {
                // With no next-page link held, loading starts again from the recommended groups.
                viewModel.loadRecommendedGroups()
            }
        }
    } else {
        // refresh is passed on as force.
        viewModel.runSearch(query = viewModel.query, force = refresh)
    }
}

// endregion
