package dalnobex

import android.os.Looper
import androidx.core.os.HandlerCompat
import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.event.*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The live screen's view model as the pub/sub connector sees it: each message on the live's topic
 * is a [LiveEvent] in JSON, decoded as the class its event_type names and handed on as the model's
 * live event, each in turn; a match request becomes the live's match (unless one is started), started when it is accepted, until it is rejected,
 * cancelled or ended; a sing's song becomes the live's pending song; the live's end ends its screens, and events with a message enter its log.
 */
class ViewModelHolder(@JvmField val liveViewModel: LiveViewModel) {
    /** The main thread's queue as postValue uses it (asynchronous messages), so each event follows the values posted before it. */
    private val mainThread = HandlerCompat.createAsync(Looper.getMainLooper())

    fun onMessageArrived(topic: String, data: ByteArray) {
        val json = liveViewModel.pubSubManager.json
        val text = data.decodeToString()
        val type = json.parseToJsonElement(text).jsonObject["event_type"]?.jsonPrimitive?.content
        val event = json.decodeFromString(EVENT_TYPES[type] ?: LiveEvent.serializer(), text)
        // A sing that starts on the live's set list names its song (a movie's song first): the viewers' lyrics and the match's guest take it.
        if (event is SingEvent) (event.movie?.song ?: event.song)?.let(liveViewModel.pendingMovie::postValue)
        // The live's end moves its screens on (onVideoToggle: the viewer's to the ended summary).
        if (event is EndedEvent) liveViewModel.onVideoToggle.postValue(Unit)
        // A join and the live's counter carry its viewer count (likeCount, which the live's detail fills and its screens show).
        ((event as? JoinEvent)?.viewerCount ?: (event as? LiveEventCounter)?.viewerCount)?.let(liveViewModel.likeCount::postValue)
        // Joins, comments, cheers, gifts, follows and extensions go to the live's event log.
        when (event) {
            is JoinEvent -> LiveEventContent(LiveEventContent.Type.JOIN, event.message.orEmpty(), event.user)
            is CommentEvent -> LiveEventContent(LiveEventContent.Type.COMMENT, event.message, event.user)
            is CheerEvent -> LiveEventContent(LiveEventContent.Type.CHEER, event.message.orEmpty(), event.user)
            is GiftEvent -> LiveEventContent(LiveEventContent.Type.GIFT, event.message, event.user)
            is FollowEvent -> LiveEventContent(LiveEventContent.Type.FOLLOW, event.message, event.user)
            is ExtendedEvent -> LiveEventContent(LiveEventContent.Type.EXTENDED, event.message)
            else -> null
        }?.let(liveViewModel::showLiveEvent)
        // Each event reaches the screens once and in order, on the main thread after the values that it posted above; its match
        // is kept there too, in turn, so that events arriving together each see the match that the one before it set.
        mainThread.post {
            // A match request carries the whole match: the host's screen asks whether to take it. A started match stays the live's until its end.
            val match = liveViewModel.matchDetail.value as LiveMatchDetail?
            if (event is MatchRequestedEvent && match?.isStarted != true) liveViewModel.matchDetail.value = event.liveMatch
            // The live's match, once accepted, is started for the time that the event carries (the screens lay it out).
            if (event is MatchStartedEvent && match != null && event.liveMatchId == match.id)
                liveViewModel.matchDetail.value = match.copy(status = LiveMatchDetail.Status.STARTED.value, remainingTime = event.live.remainingTime)
            // A match that is rejected, cancelled or ended leaves the live with none (MatchStateHandler ends it on screen), open to
            // requests again (onJoinRequest: the share icons show again); the asker of a rejected request is told (onDisconnected),
            // known by its own match (currentMatchDetail), read before the match's end on screen clears it.
            val asked = event is MatchRejectedEvent && event.liveMatchId == liveViewModel.currentMatchDetail?.id
            val ended = when (event) {
                is MatchRejectedEvent -> event.liveMatchId
                is MatchCanceledEvent -> event.liveMatchId
                is MatchEndedEvent -> event.liveMatchId
                else -> null
            }
            if (ended != null && ended == match?.id) {
                liveViewModel.matchDetail.value = null
                liveViewModel.onJoinRequest.value = Unit
            }
            if (asked) liveViewModel.onDisconnected.value = Unit
            liveViewModel.onLeaveRequest.value = event
        }
    }

    companion object {
        /**
         * event_type of each event class: its name without "Event" in snake case, the rule of
         * the types the app publishes itself (StartPlaybackEvent is "start_playback").
         */
        val EVENT_TYPES: Map<String?, KSerializer<out LiveEvent>> = listOf(
            AudienceLyricsChangeProgressEvent.serializer(), AudienceLyricsChangeTempoEvent.serializer(),
            AudienceLyricsPauseEvent.serializer(), AudienceLyricsStartEvent.serializer(),
            ChangePlaybackPitchEvent.serializer(), ChangePlaybackTempoEvent.serializer(),
            CheerEvent.serializer(), CommentEvent.serializer(), DuetPreparedEvent.serializer(),
            DuetRequestedEvent.serializer(), EndedEvent.serializer(), ExtendedEvent.serializer(),
            FollowEvent.serializer(), GiftEvent.serializer(), JoinEvent.serializer(),
            LiveEventCounter.serializer(), LiveEventNotification.serializer(),
            MatchCanceledEvent.serializer(), MatchEndedEvent.serializer(), MatchRejectedEvent.serializer(),
            MatchRequestedEvent.serializer(), MatchStartedEvent.serializer(), PausePlaybackEvent.serializer(),
            SingEndedEvent.serializer(), SingEvent.serializer(), StartPlaybackEvent.serializer(),
        ).associateBy { serializer ->
            serializer.descriptor.serialName.substringAfterLast('.').removeSuffix("Event")
                .replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
        }
    }
}
