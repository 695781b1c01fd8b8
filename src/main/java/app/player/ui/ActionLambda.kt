/*
 * Bundles ten small UI actions into one no-argument function object. Each call to invoke casts the
 * three captured values to the types the chosen kind expects and runs that one action. The actions
 * call back, navigate, share, update a view model's state or launch a coroutine, and nothing is
 * stored between calls.
 */
package app.player.ui

import android.view.TextureView
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel
import jp.co.oblato.fenleno.group.detail.GroupTab
import jp.co.oblato.fenleno.group.detail.ScrollToFeedsTabEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.uploadedcontent.ui.UploadedContentsUiState
import profile.uploadedcontent.ui.ContentsKind
import app.lornemex.ui.PostLorneMexUiState
import app.statistics.StatisticsUiState
import app.statistics.ContentsType
import app.eventdetail.SelectEventDetailUiState
import app.eventdetail.copy
import app.movies.PlaylistsType
import app.garrozo.LorneMexViewModel2
import app.ui.ShareIntents
import android.content.Context
import com.google.android.gms.internal.measurement.EventInputRules
import java.security.cert.Certificate
import java.security.cert.X509Certificate

// Shared action body; kind selects which of the captured actions runs.
class ActionLambda(private val owner: Any?, private val value: Any?, private val kind: Int, private val callback: Any?) :
    Lambda<Any?>(0), () -> Any? {
    /**
     * Each kind casts its captured values to fixed types. A mismatch throws ClassCastException.
     * Every kind returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Passes the player's surface, cast to TextureView, and the state's number as a Float;
            // a state holding 2 arrives as 2.0f.
            0 -> (owner as (TextureView, Float) -> kotlin.Unit)(
                ((value as PlayerView).videoSurfaceView as TextureView),
                (callback as MutableState<Number>).value.toFloat()
            )
            1 -> {
                val state = owner as SelectEventDetailUiState
                // Members go to EventInputRules.e with the nav controller and view model; others
                // get a copy of the current ui state with joinGroupDialog set, written back to
                // uiState.
                if (state.isMember) {
                    EventInputRules.e(value as NavController, callback as SelectEventDetailViewModel, state, null)
                } else {
                    val model = callback as SelectEventDetailViewModel
                    model.uiState.value = model.uiState.value.copy(joinGroupDialog = kotlin.Unit)
                }
            }
            // launch returns at once, so ScrollToFeedsTabEffect may still be running in the
            // captured scope after invoke has returned.
            2 -> (owner as CoroutineScope).launch {
                ScrollToFeedsTabEffect(value as PagerState, callback as List<GroupTab>)
            }
            3 -> {
                // Sharing starts from owner's context before popBackStack leaves the screen.
                ShareIntents.shareToFacebook(owner as Context, EventInputRules.f(value as String), null)
                (callback as NavController).popBackStack()
            }
            // Identity check: reselecting the current value does nothing, and only a different one
            // reaches the callback. Kinds 6, 8 and 9 work the same way.
            4 -> if ((owner as AllowLiveMatchType) !== value as AllowLiveMatchType) {
                (callback as (AllowLiveMatchType) -> kotlin.Unit)(
                    value as AllowLiveMatchType
                )
            }
            // Example: position 1500 and id 42 give edit_artwork?position_millis=1500&live_id=42.
            5 -> (owner as NavController).navigate(
                "edit_artwork?position_millis=${(callback as PostLorneMexUiState).artworkPositionMillis}&live_id=${(value as LorneMexViewModel2).lorneMex.id}"
            )
            6 -> if ((owner as UploadedContentsUiState).selectedContentsType !== value as ContentsKind) {
                (callback as (ContentsKind) -> kotlin.Unit)(
                    value as ContentsKind
                )
            }
            // Compares ids and wraps the new id in a PlaylistsType; with a null owner the callback
            // runs whenever the playlist id is non-null.
            7 -> if ((owner as PlaylistsType?)?.id != (value as MoviePlaylist).id) {
                (callback as (PlaylistsType) -> kotlin.Unit)(
                    PlaylistsType(value.id)
                )
            }
            8 -> if ((owner as SongCategory) !== value as SongCategory) {
                (callback as (SongCategory) -> kotlin.Unit)(
                    value as SongCategory
                )
            }
            9 -> if ((owner as StatisticsUiState).selectedContentsType !== value as ContentsType) {
                (callback as (ContentsType) -> kotlin.Unit)(
                    value as ContentsType
                )
            }
        }
        return kotlin.Unit
    }
}
