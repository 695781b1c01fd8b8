package jp.co.oblato.fenleno.home.live.segment

import app.home.followingmovie.ViewModelExceptionHandler
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import live.ui.LiveUiModel
import app.live.LiveSegmentsUiState
import app.live.loadMoreSegments
import app.live.NextPage
import app.live.Section
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.LiveSegment
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.repository.LiveRepository
import app.repository.FollowRepository
import app.live.copy

class LiveSegmentsViewModel(
    private val repository: LiveRepository,
    account: Account,
    private val followRepository: FollowRepository,
) : ViewModel() {
    @JvmField
    val state = mutableStateOf(LiveSegmentsUiState(null, emptyList<Section>(), PagingLoadState.Loading, false))
    var nextPage: NextPage? = null
    private var loadJob: Job? = null

    // Section title of the contest segment, empty for other segments
    private var title: String = ""

    val uiState: LiveSegmentsUiState
        get() = state.value

    fun refresh() = loadLives()

    fun loadLives() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(ViewModelExceptionHandler(this@LiveSegmentsViewModel)) {
            loadMoreSegments()
        }
    }

    /**
     * Loads the segment at index. If that segment has no next page, it recurses into the following
     * segments until one has more or the enum runs out. Each new section goes after those
     * passed in, so the result is in segment order. For example, if segment 0 is exhausted and
     * segment 1 has more, the result is [segment 0, segment 1].
     */
    suspend fun loadSegments(offset: Int, sections: List<Section>): List<Section> {
        repository.run {
            val segments = LiveSegment.values()
            val segment = segments[offset]
            val lives = fetchLives(segment)
            // The section name is fetched only for a contest segment that has results; every other
            // case resets it to empty. loadSegmentPage reuses this field, so later pages carry the
            // title set when their segment was loaded here.
            if (segment == LiveSegment.CONTEST && lives.results.isNotEmpty()) {
                title = liveApiClient.getLiveSectionName().title
            } else {
                title = ""
            }
            val next = lives.next
            val section = mutableListOf(
                Section(
                    segment,
                    lives.results.map { LiveUiModel(it) },
                    title,
                )
            )
            section.addAll(0, sections)
            // nextPage stays on the last segment fetched. It becomes null only once the final
            // segment has no further page.
            return if (next != null) {
                nextPage = NextPage(next, segment)
                section
            } else {
                // check next segment
                if (offset + 1 < segments.size) {
                    loadSegments(offset + 1, section)
                } else {
                    nextPage = null
                    section
                }
            }
        }
    }

    suspend fun loadSegmentPage(nextPage: NextPage): List<Section> {
        repository.run {
            val segments = LiveSegment.values()
            val segment = nextPage.segment
            val lives = fetchNextLives(nextPage.url)
            val next = lives.next
            val section = listOf(
                Section(
                    segment,
                    lives.results.map { LiveUiModel(it) },
                    title,
                )
            )
            return if (next != null) {
                this@LiveSegmentsViewModel.nextPage = NextPage(next, segment)
                section
            } else {
                // check next segment
                val index = segments.indexOf(segment) + 1
                if (index < segments.size) {
                    loadSegments(index, section)
                } else {
                    this@LiveSegmentsViewModel.nextPage = null
                    section
                }
            }
        }
    }

    /**
     * Follows the owner of [live], or unfollows one already followed, and marks the owner so the
     * grid shows the new relation.
     */
    fun changeUserRelation(live: LiveUiModel) {
        val owner = live.owner
        viewModelScope.launch(ViewModelExceptionHandler(this@LiveSegmentsViewModel)) {
            if (owner.isFollowing) {
                followRepository.unfollowUser(owner.id)
            } else {
                followRepository.followUser(owner.id, null)
            }
            owner.isFollowing = !owner.isFollowing
            state.value = uiState.copy(sections = uiState.sections.toList())
        }
    }
}
