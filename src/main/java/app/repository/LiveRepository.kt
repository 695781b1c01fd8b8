/*
 * Fetches, filters and updates live broadcasts for the signed-in account through live, account and
 * user API clients. Each listing page passes through excludeBlockedLives, which flags the viewer's
 * own lives and drops lives whose owners the block lookup returns. When the shared Account is not
 * logged in, the resume and availability queries return empty results without a network call. Gift
 * posting checks the stored coin balance first and then saves the balance the server reports.
 * Thumbnail updates wait for an upload to finish before sending the resulting key to the API.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.download2.PngUploadCallback
import app.event.CachedSong
import app.preferences.PreferencesRepository
import com.amazonaws.mobile.client.AWSMobileClient
import java.net.HttpURLConnection
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.api.client.UserApiClient
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.ErrorResponse
import jp.co.oblato.fenleno.data.entity.LiveSegment
import jp.co.oblato.fenleno.data.entity.ResumeLiveParams
import jp.co.oblato.fenleno.data.entity.response.Live
import jp.co.oblato.fenleno.data.entity.response.LiveAvailability
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import jp.co.oblato.fenleno.data.entity.response.LivePhoto
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import jp.co.oblato.fenleno.data.entity.response.PostGiftResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

class LiveRepository(
    private val account: Account,
    private val dataStore: PreferencesRepository,
    val liveApiClient: LiveApiClient,
    private val accountApiClient: AccountApiClient,
    val userApiClient: UserApiClient
) {

    /**
     * The returned page keeps count and next from the input, so count can be larger than the
     * filtered results. For example, with owners [me, 5, 7] and 7 blocked, the lookup receives
     * "5,7" and the results keep the lives of me and 5.
     */
    suspend fun excludeBlockedLives(lives: PagingResponse<Live>): PagingResponse<Live> {
        if (lives.results.isEmpty()) return lives
        // Marks the viewer's own lives and collects the owners of all others
        val notMeIds =
            lives.results.filter { it.owner.isMe = (it.owner.id == account.userId); !it.owner.isMe }
                .map { it.owner.id }
        // When every live is the viewer's own, the block lookup is skipped; isMe has already been
        // set as a side effect of the filter above.
        if (notMeIds.isEmpty()) return lives
        val res = accountApiClient.lookupBlockUserIds(notMeIds.joinToString(","))
        return PagingResponse(
            count = lives.count,
            next = lives.next,
            results = lives.results.filter { !res.results.contains(it.owner.id) }
        )
    }

    suspend fun fetchLives(seg: LiveSegment?): PagingResponse<Live> {
        val lives = liveApiClient.getLives(seg?.value)
        return excludeBlockedLives(lives)
    }

    suspend fun fetchNextLives(url: String): PagingResponse<Live> {
        val lives = liveApiClient.getNextLives(url)
        return excludeBlockedLives(lives)
    }

    suspend fun fetchResumeLiveParams(): ResumeLiveParams? {
        // Returns null unless the user is logged in, a broadcasting live exists and that live is
        // paused; credentials are fetched only in that case.
        if (!account.isLoggedIn) return null
        val live = liveApiClient.getBroadcastingLive().body() ?: return null
        if (!live.isPaused) return null

        val creds = liveApiClient.getLiveCredentials(live.id)

        return ResumeLiveParams(live, creds)
    }

    suspend fun fetchSetlists(liveId: Int) = liveApiClient.getSetlists(liveId).results

    suspend fun joinLive(
        liveId: Int
    ) = run {
        val r = liveApiClient.joinLive(liveId)
        // Sets isMe on the joined live's owner when its id matches the account, then returns the
        // whole response.
        r.body()?.owner?.isMe = (r.body()?.owner?.id == account.userId)
        r
    }

    suspend fun postGift(liveId: Int, gift: CachedSong): PostGiftResponse? {
        // A missing balance counts as 0, so with no stored balance any gift whose startOffset is
        // above 0 throws a 402 ErrorResponse before any request is sent.
        val coinAmount = dataStore.dataStore.data.first()[PreferencesRepository.coinAmountKey] ?: 0
        if (coinAmount < gift.startOffset) {
            throw ErrorResponse(HttpURLConnection.HTTP_PAYMENT_REQUIRED, "")
        }
        val r = liveApiClient.postGift(liveId, LiveApiClient.PostGiftRequest(gift.id))
        // After a successful post, the stored balance is replaced by the value the server returns.
        dataStore.setCoinAmount(r.coinAmount)
        return r
    }

    suspend fun createMatch(
        liveId: Int,
        matchType: Int,
        withOther: Boolean
    ) = liveApiClient.createMatch(
        liveId,
        LiveApiClient.CreateMatchRequest(withOther, matchType.toUInt())
    ).apply {
        // The status is set here on the returned detail and replaces whatever the response held.
        status = LiveMatchDetail.Status.REQUESTED.value
    }

    public suspend fun fetchLiveThumbnail(): LivePhoto {
        return liveApiClient.getLiveThumbnail().body() ?: LivePhoto()
    }

    public suspend fun fetchLiveAvailability(): LiveAvailability {
        return if (!account.isLoggedIn) {
            LiveAvailability(listOf(), listOf())
        } else liveApiClient.getLiveAvailability()
    }

    public suspend fun finishLive(liveId: Int) {
        liveApiClient.updateLive(liveId, LiveApiClient.UpdateLiveRequest("finish"))
    }

    public suspend fun updateLiveThumbnail(context: Context, source: Uri, liveId: Int) {
        // Uploads the image and resumes with the uploaded key
        val key = suspendCancellableCoroutine<String> { cont ->
            with(AWSMobileClient.getInstance()) {
                this.initialize(context, PngUploadCallback(this, context, "lives", source, cont))
            }
        }
        // This runs only after the upload resumes the coroutine with a key; if the coroutine is
        // cancelled, this request is never sent.
        liveApiClient.updateLiveThumbnail(LiveApiClient.UpdateLiveThumbnailRequest(key, liveId))
    }
}
