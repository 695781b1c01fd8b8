/*
 * Adds a named-argument copy to the Java StartLiveUiState and read-only aliases for four of its
 * fields. copy takes its two list defaults through the typed aliases below and its one-shot
 * defaults from subscriptionDialog and startLiveParams. It passes every argument to the
 * constructor by position, so its parameter order must match the constructor's field order. Two
 * aliases cast the stored lists unchecked; the other two only rename fields.
 */
package app.live.startlive

import dalnobex.LiveSession
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.LiveCategory
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.data.entity.response.UserDetail

// The start-live screen copies its Java state by field name, and reads the one-shot fields under
// the names below.

fun StartLiveUiState.copy(
    owner: UserDetail? = this.owner,
    thumbnail: String? = this.thumbnail,
    title: String = this.title,
    isTitleValid: Boolean = this.isTitleValid,
    tags: List<*> = this.tags,
    category: LiveCategory = this.category,
    publishType: PublishType? = this.publishType,
    allowLiveMatchType: AllowLiveMatchType = this.allowLiveMatchType,
    availablePublishTypes: List<PublishType> = this.publishTypes,
    availableAllowLiveMatchTypes: List<AllowLiveMatchType> = this.allowLiveMatchTypes,
    isAudioOnly: Boolean = this.isAudioOnly,
    shareButtonEnabled: Boolean = this.shareButtonEnabled,
    startLiveButtonEnabled: Boolean = this.startLiveButtonEnabled,
    subscriptionRequired: Unit? = this.subscriptionDialog,
    startedLive: LiveSession? = this.startLiveParams,
    error: Throwable? = this.error,
) = StartLiveUiState(
    owner, thumbnail, title, isTitleValid, tags, category, publishType, allowLiveMatchType,
    availablePublishTypes, availableAllowLiveMatchTypes, isAudioOnly, shareButtonEnabled,
    startLiveButtonEnabled, subscriptionRequired, startedLive, error,
)

/**
 * The cast is unchecked: an element of another type fails only when it is read as a PublishType,
 * not here.
 */
@Suppress("UNCHECKED_CAST")
val StartLiveUiState.publishTypes: List<PublishType> get() = availablePublishTypes as List<PublishType>

@Suppress("UNCHECKED_CAST")
val StartLiveUiState.allowLiveMatchTypes: List<AllowLiveMatchType> get() = availableAllowLiveMatchTypes as List<AllowLiveMatchType>

/**
 * Unit carries no data; only whether this is null matters to readers.
 */
val StartLiveUiState.subscriptionRequired: Unit? get() = subscriptionDialog

/**
 * Named startedLive in copy, so reading and copying use the same name.
 */
val StartLiveUiState.startedLive: LiveSession? get() = startLiveParams
