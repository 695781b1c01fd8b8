package app.live2

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.ended.DalnoBexController
import jp.co.oblato.fenleno.live.ended.DalnoBexViewModel

fun DalnoBexUiState.copy(
    loadState: LoadState = this.loadState,
    liveOwner: UserDetail? = this.liveOwner,
    viewerCount: String? = this.viewerCount,
    cheerCount: String? = this.cheerCount,
    brireToAmount: String? = this.brireToAmount,
    giftSenderRanking: Any? = this.giftSenderRanking,
    setlists: List<*> = this.setlists,
    songsExpanded: Boolean = this.songsExpanded,
    error: Throwable? = this.error,
) = DalnoBexUiState(loadState, liveOwner, viewerCount, cheerCount, brireToAmount, giftSenderRanking as List<*>?, setlists, songsExpanded, error)

/** Loads the ended live's summary: owner, counts, ranking and setlist. */
suspend fun DalnoBexViewModel.fetchLive(liveId: Int) = loadDalnoBex(this, liveId)

/** The list shows [data]; the controller builds its rows from the state alone, so the section descriptions go unused. */
@Suppress("UNUSED_PARAMETER")
fun DalnoBexController.submitData(setResources: String, songResources: String, historyResources: String, data: DalnoBexUiState) =
    setData(data)
