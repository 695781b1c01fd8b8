/*
 * Extension properties and functions that give other names to existing members of song, gift,
 * visual-effects, preferences and live view-model types. Each forwards to one member or call and
 * keeps no state of its own.
 */
package dalnobex

import app.event.CachedSong
import jp.co.oblato.fenleno.core.ui.common.gift.GiftEffectsView
import jp.co.oblato.fenleno.data.entity.BGMSongUiModel
import androidx.lifecycle.MutableLiveData
import app.preferences.PreferencesRepository
import app.sing.BeautyLevel
import app.sing.MakeupFilter
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.sing.dialog.VisualEffectsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// The live screen's callbacks (LiveActivityCallback) use these names for the members beside them.

val app.repository.SongRepository.songApiClient get() = apiClient

/**
 * The getter and the setter both go to isLoading, so a write through this name changes the model
 * itself.
 */
var BGMSongUiModel.loading: Boolean
    get() = isLoading
    set(value) { isLoading = value }

var BGMSongUiModel.playing: Boolean
    get() = isPlaying
    set(value) { isPlaying = value }

fun GiftEffectsView.showGift(gift: CachedSong, isLocalUser: Boolean) = playGift(gift, isLocalUser)

/**
 * Because of erasure this cast is unchecked and cannot fail here; callers get the same LiveData,
 * typed as BeautyLevel.
 */
@Suppress("UNCHECKED_CAST")
val VisualEffectsViewModel.beautyEffect get() = selectedBeautyEffect as MutableLiveData<BeautyLevel>

@Suppress("UNCHECKED_CAST")
val VisualEffectsViewModel.filterEffect get() = selectedFilterEffect as MutableLiveData<MakeupFilter>

/** The stored video quality (PreferencesRepository.videoQualityKey). */
@Suppress("UNCHECKED_CAST")
fun PreferencesRepository.qualityFlow() = createPreferenceFlow() as Flow<Int>

/** Follows or unfollows [user] for the live's viewer. */
suspend fun CoroutineScope.toggleFollowUser(model: LiveViewModel, user: UserDetail) = UserFollowToggle(model, user).invoke(this)
