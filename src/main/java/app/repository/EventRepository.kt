/*
 * Wraps EventApiClient for listing, creating and updating events, converting app-side values into
 * request form. Long timestamps go through DateSerializer.formatTimestamp, status lists are
 * comma-joined and text fields are trimmed. An optional image Uri is first uploaded with
 * AWSMobileClient and a PngUploadCallback given "events". The coroutine suspends until that
 * callback resumes it with the string placed in the request.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.download2.PngUploadCallback
import app.token.DateSerializer
import com.amazonaws.mobile.client.AWSMobileClient
import jp.co.oblato.fenleno.data.api.client.EventApiClient
import jp.co.oblato.fenleno.data.entity.response.Event
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import kotlinx.coroutines.suspendCancellableCoroutine

class EventRepository internal constructor(
    private val context: Context,
    internal val eventApiClient: EventApiClient,
) {
    /**
     * Every filter defaults to null, so a call with no arguments forwards only nulls.
     */
    suspend fun getEvents(
        isAvailableUser: Boolean? = null,
        status: List<Int>? = null,
        startsAt: Long? = null,
        groupId: Int? = null,
        availableSongId: Int? = null,
        requiresVideo: Boolean? = null
    ): PagingResponse<Event> {
        // A null status stays null instead of becoming an empty string; [1, 2] is sent as
        // "1,2".
        val statusJoined = if (status == null) null else status.joinToString(",")
        // Only a non-null startsAt is formatted; null is forwarded unchanged.
        val startsAtFormatted = if (startsAt == null) null else DateSerializer.formatTimestamp(startsAt)
        return eventApiClient.getEvents(isAvailableUser, statusJoined, startsAtFormatted, groupId, availableSongId, requiresVideo)
    }

    suspend fun createEvent(
        title: String,
        description: String,
        judgement: String,
        prize: String?,
        imageUri: Uri?,
        groupId: Int,
        isActive: Boolean,
        startsAt: Long,
        endsAt: Long,
        judgeAt: Long,
        requiresVideo: Boolean,
        requiresSongIdList: List<Int>
    ) {
        // The upload finishes before the request is built. If the callback resumes the
        // continuation with an exception, createEvent throws and nothing is sent. A null imageUri
        // skips the upload and sends a null image URL.
        val imageUrl: String? = if (imageUri == null) {
            null
        } else suspendCancellableCoroutine { cont ->
            val amc = AWSMobileClient.getInstance()
            amc.initialize(context, PngUploadCallback(amc, context, "events", imageUri, cont))
        }
        // Title, description and judgement are trimmed, so "  Cup " is sent as "Cup"; prize is
        // trimmed only when present. All three times are required and formatted.
        val createEventRequest = EventApiClient.CreateEventRequest(
            title.trim(),
            description.trim(),
            judgement.trim(),
            prize?.trim(),
            imageUrl,
            groupId,
            isActive,
            DateSerializer.formatTimestamp(startsAt),
            DateSerializer.formatTimestamp(endsAt),
            DateSerializer.formatTimestamp(judgeAt),
            requiresVideo,
            requiresSongIdList

        )
        eventApiClient.createEvent(createEventRequest)
    }

    /**
     * Partial update: every field besides eventId may be null, and each null stays null in
     * UpdateEventRequest instead of getting a default. The client's result is returned as is.
     */
    suspend fun updateEvent(
        eventId: Int,
        title: String?,
        description: String?,
        judgement: String?,
        prize: String?,
        imageUri: Uri?,
        groupId: Int?,
        isActive: Boolean?,
        startsAt: Long?,
        endsAt: Long?,
        judgeAt: Long?,
        requiresVideo: Boolean?,
        requiresSongIdList: List<Int>?
    ): Any? {
        // Same upload step as createEvent; a null imageUri sends a null image URL.
        val imageUrl: String? = if (imageUri == null) {
            null
        } else suspendCancellableCoroutine { cont ->
            val amc = AWSMobileClient.getInstance()
            amc.initialize(context, PngUploadCallback(amc, context, "events", imageUri, cont))
        }
        val updateEventRequest = EventApiClient.UpdateEventRequest(
            title?.trim(),
            description?.trim(),
            judgement?.trim(),
            prize?.trim(),
            imageUrl,
            groupId,
            isActive,
            if (startsAt == null) null else DateSerializer.formatTimestamp(startsAt),
            if (endsAt == null) null else DateSerializer.formatTimestamp(endsAt),
            if (judgeAt == null) null else DateSerializer.formatTimestamp(judgeAt),
            requiresVideo,
            requiresSongIdList

        )
        return eventApiClient.updateEvent(eventId, updateEventRequest)
    }
}
