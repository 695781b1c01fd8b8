/*
 * Holds the state of a group list screen that shows either recommended groups or search results
 * and pages through either list. Each loader fetches a page from the group API, turns it into
 * ResultGroup items with their request status, and writes a new GroupsUiState copy into the
 * Compose state. It also stores the URL and list kind of the following page in nextPage. After
 * each page, loadState is NotLoading, flagged with whether nextPage is null. reload cancels any
 * running load before launching a new one, so at most one load started through it runs at a time.
 */
package jp.co.oblato.fenleno.search.group

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.followingmovie.ViewModelExceptionHandler
import app.groups.GroupListKind
import app.groups.GroupsLoadContinuation
import app.groups.copy
import app.groups.GroupSearchType
import app.groups.GroupsUiState
import app.groups.NextPage
import app.groups.ResultGroup
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Group
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.formatNumber
import app.repository.AccountRepository
import app.repository.GroupRepository

class GroupsViewModel(
    private val accountRepository: AccountRepository,
    internal val groupRepository: GroupRepository
) : ViewModel() {
    /**
     * The screen starts as the recommended list in Loading with no groups and a zero count, and
     * stays that way until the load started in init writes a result.
     */
    private val _uiState: MutableState<GroupsUiState> = mutableStateOf(
        GroupsUiState(GroupSearchType.RECOMMENDED_GROUPS, PagingLoadState.Loading, emptyList<ResultGroup>(), 0, null, null, null, null)
    )
    /**
     * Exposes the same MutableState object as a public field with no getter, so writes through it
     * change what uiState returns.
     */
    @JvmField
    val mutableUiState = _uiState
    val uiState: GroupsUiState
        get() = _uiState.value

    var query: String = ""
    /**
     * Holds the URL of the next page to fetch and which list it belongs to; null means the current
     * list has no further page.
     */
    var nextPage: NextPage? = null
    private var loadJob: Job? = null
    var pendingIndex: Int? = null

    init {
        reload(false)
    }

    fun reload(shouldRefresh: Boolean) {
        // Cancelling first keeps an older load from writing its result over the newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(ViewModelExceptionHandler(this)) {
            GroupsLoadContinuation(this@GroupsViewModel, shouldRefresh)
        }
    }

    suspend fun runSearch(query: String, force: Boolean) {
        val next = nextPage
        // A stored next page means this call appends the next search page instead of starting a
        // new search; a next page of another list kind makes the call return without changes.
        if (next != null) {
            if (next.type != GroupListKind.SEARCH_RESULT) {
                return
            }
            _uiState.value = uiState.copy(loadState = PagingLoadState.Loading)

            val response: PagingResponse<Group> =
                groupRepository.groupApiClient.getNextGroups(next.url)
            // Newly loaded groups are placed after the ones already shown.
            val currentGroups = uiState.groups
            // distinctBy keeps the first copy, so a group found in both lists keeps its shown
            // position: shown [1, 2, 3] + new [3, 4] gives [1, 2, 3, 4].
            val groups = currentGroups + response.results.toGroupItems()

            // Cleared before reading response.next, so the last page leaves nextPage null and
            // loadState marks the end of the list.
            nextPage = null
            response.next?.let { url -> nextPage = NextPage(url, GroupListKind.SEARCH_RESULT) }
            _uiState.value = uiState.copy(
                loadState = PagingLoadState.NotLoading(nextPage == null),
                groups = groups.distinctBy { it.id }
            )
            return
        }

        // Loading is shown only when nothing is on screen and the query is blank; otherwise the
        // current list stays visible while the search runs.
        if (uiState.groups.isEmpty() && query.isBlank()) {
            _uiState.value = uiState.copy(loadState = PagingLoadState.Loading)
        }
        if (force) {
            // With force set, the search waits 500 ms before sending the request.
            delay(500)
        }
        // Queries longer than 20 characters are answered with an empty result without calling the API.
        val response: PagingResponse<Group> =
            if (query.length > 20) {
                PagingResponse(
                    count = 0,
                    results = listOf(),
                    next = null
                )
            } else {
                groupRepository.groupApiClient.searchGroups(query)
            }
        val groups = response.results.toGroupItems()
        // nextPage is always null here because a non-null value returned above, so a result with
        // no next URL keeps it null.
        response.next?.let { url ->
            nextPage = NextPage(url, GroupListKind.SEARCH_RESULT)
        }
        // Replaces the list instead of appending to it, and stores the total count from the
        // response, for example 0 for an over-long query.
        _uiState.value = uiState.copy(
            listType = GroupSearchType.GROUP_SEARCH_RESULT,
            loadState = PagingLoadState.NotLoading(nextPage == null),
            searchResultCount = response.count,
            groups = groups
        )
    }

    suspend fun loadRecommendedGroups() {
        val response: PagingResponse<Group> = groupRepository.groupApiClient.getRecommendedGroups()

        val groups: List<ResultGroup>
        val nextPageUrl = response.next
        if (nextPageUrl != null) {
            groups = response.results.toGroupItems()
            nextPage = NextPage(nextPageUrl, GroupListKind.RECOMMENDED_GROUPS)
        } else {
            // Once the general recommendations are exhausted, the account's own recommendations follow.
            val responseNext = if (accountRepository.isLoggedIn) {
                accountRepository.accountApiClient.getRecommendedGroups()
            } else {
                PagingResponse(count = 0, results = emptyList(), next = null)
            }

            // Account recommendations come first, so distinctBy keeps a group found in both lists
            // once, at its account position.
            groups = (responseNext.results + response.results).distinctBy { it.id }.toGroupItems()
            nextPage = responseNext.next?.let { nextUrl ->
                NextPage(nextUrl, GroupListKind.ACCOUNT_RECOMMENDED_GROUPS)
            }
        }

        _uiState.value = uiState.copy(
            listType = GroupSearchType.RECOMMENDED_GROUPS,
            loadState = PagingLoadState.NotLoading(nextPage == null),
            groups = groups
        )
    }

    /**
     * Appends a page of the account-recommended list and records any following page with the same
     * kind; groups already shown keep their place when ids repeat.
     */
    suspend fun loadNextGroupPage(next: String) {
        val response: PagingResponse<Group> = groupRepository.groupApiClient.getNextGroups(next)
        val groups = response.results.toGroupItems()
        nextPage = null
        response.next?.let { url ->
            nextPage = NextPage(url, GroupListKind.ACCOUNT_RECOMMENDED_GROUPS)
        }

        _uiState.value = uiState.copy(
            loadState = PagingLoadState.NotLoading(nextPage == null),
            groups = (uiState.groups + groups).distinctBy { it.id }
        )
    }

    /**
     * Switches to account recommendations the same way as loadRecommendedGroups, but appends the
     * result to the groups already shown and removes repeated ids across the whole list.
     */
    suspend fun loadNextRecommendedPage(next: String) {
        val response: PagingResponse<Group> = groupRepository.groupApiClient.getNextGroups(next)
        val groups: List<ResultGroup>
        val nextPageUrl = response.next
        if (nextPageUrl != null) {
            groups = response.results.toGroupItems()
            nextPage = NextPage(nextPageUrl, GroupListKind.RECOMMENDED_GROUPS)
        } else {
            val responseNext = if (accountRepository.isLoggedIn) {
                accountRepository.accountApiClient.getRecommendedGroups()
            } else {
                PagingResponse(count = 0, results = emptyList(), next = null)
            }
            groups = (responseNext.results + response.results).toGroupItems()
            nextPage = responseNext.next?.let { nextUrl ->
                NextPage(nextUrl, GroupListKind.ACCOUNT_RECOMMENDED_GROUPS)
            }
        }

        _uiState.value = uiState.copy(
            loadState = PagingLoadState.NotLoading(nextPage == null),
            groups = (uiState.groups + groups).distinctBy { it.id }
        )
    }

    /**
     * Looks up request statuses for all ids in one repository call, then maps each group in order;
     * an id missing from the returned map gets NO_REQUEST, and both counts pass through
     * formatNumber.
     */
    private suspend fun List<Group>.toGroupItems(): List<ResultGroup> {
        val requestStatuses =
            groupRepository.getRequestStatuses(ArrayList(map { it.id }))
        return map {
            val requestStatus = requestStatuses[it.id] ?: GroupRequestStatus.NO_REQUEST
            ResultGroup(
                id = it.id,
                name = it.name,
                imageUrl = it.smallImageUrl,
                usersCount = formatNumber(it.usersCount),
                userMoviesCount = formatNumber(it.userMoviesCount)
            ).apply {
                setRequestStatus(requestStatus)
            }
        }
    }
}
