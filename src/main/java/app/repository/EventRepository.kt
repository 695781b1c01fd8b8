package app.repository

import android.content.Context
import android.net.Uri
import app.download2.PngUploadCallback
import app.token.DateSerializer
import com.amazonaws.mobile.client.AWSMobileClient
import jp.co.oblato.fenleno.data.api.client.EventApiClient
import kotlinx.coroutines.suspendCancellableCoroutine

class EventRepository(
    private val context: Context,
    val eventApiClient: EventApiClient,
) {
    suspend fun getEvents(
        joined: Boolean? = null,
        userIds: List<String>? = null,
        since: Long? = null,
        limit: Int? = null,
        offset: Int? = null,
        isLive: Boolean? = null
    ): GetEventsResponse {
        // A null userIds stays null instead of becoming an empty string; ["a", "b"] is sent as
        // "a,b".
        val userIdsJoined = if (userIds == null) null else userIds.joinToString(",")
        val sinceFormatted = if (since == null) null else DateSerializer.formatTimestamp(since)
        return eventApiClient.getEvents(joined, userIdsJoined, sinceFormatted, limit, offset, isLive)
    }

    suspend fun createEvent(
        title: String,
        description: String,
        location: String,
        note: String?,
        imgUri: Uri?,
        capacity: Int,
        isOpen: Boolean,
        startAt: Long,
        endAt: Long,
        deadlineAt: Long,
        isPrivate: Boolean,
        tags: ArrayList<String>
    ) {
        // Without an image nothing is uploaded and the request carries a null image URL.
        val imageUrl: String? = if (imgUri == null) {
            null
        } else suspendCancellableCoroutine { cont ->
            val amc = AWSMobileClient.getInstance()
            // The upload callback gets cont, so this waits until the callback resumes it, and
            // whatever it resumes with becomes imageUrl. The create request is not built until
            // then, and cancelling the caller cancels this wait.
            amc.initialize(context, PngUploadCallback(amc, context, "events", imgUri, cont))
        }
        val createEventRequest = EventApiClient.CreateEventRequest(
            title.trim(),
            description.trim(),
            location.trim(),
            note?.trim(),
            imageUrl,
            capacity,
            isOpen,
            DateSerializer.formatTimestamp(startAt),
            DateSerializer.formatTimestamp(endAt),
            DateSerializer.formatTimestamp(deadlineAt),
            isPrivate,
            tags

        )
        eventApiClient.createEvent(createEventRequest)
    }

    suspend fun updateEvent(
        eventId: Int,
        title: String?,
        description: String?,
        location: String?,
        note: String?,
        imgUri: Uri?,
        capacity: Int?,
        isOpen: Boolean?,
        startAt: Long?,
        endAt: Long?,
        deadlineAt: Long?,
        isPrivate: Boolean?,
        tags: ArrayList<String>?
    ): Any? {
        val imageUrl: String? = if (imgUri == null) {
            null
        } else suspendCancellableCoroutine { cont ->
            val amc = AWSMobileClient.getInstance()
            // The update request is built only after this upload resumes; a null imgUri skips the
            // upload.
            amc.initialize(context, PngUploadCallback(amc, context, "events", imgUri, cont))
        }
        val updateEventRequest = EventApiClient.UpdateEventRequest(
            title?.trim(),
            description?.trim(),
            location?.trim(),
            note,
            imageUrl,
            capacity,
            isOpen,
            if (startAt == null) null else DateSerializer.formatTimestamp(startAt),
            if (endAt == null) null else DateSerializer.formatTimestamp(endAt),
            if (deadlineAt == null) null else DateSerializer.formatTimestamp(deadlineAt),
            isPrivate,
            tags

        )
        return eventApiClient.updateEvent(eventId, updateEventRequest)
    }
}
