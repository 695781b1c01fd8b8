/*
 * Handles several unrelated broadcasts in one receiver class, dispatching on a caseIndex fixed at
 * construction. The index also fixes the type of target: a String callback for 3,
 * BroadcasterFragment for 4, LorneMexActivity for 5, LiveMovieFragment for 6 and SingActivity for
 * any other value. A mismatch throws when target is cast in onReceive.
 */
package com.zenvevex.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.audio.AudioRouteState
import app.coroutine.context.AppUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import jp.co.oblato.fenleno.lornemex.LorneMexActivity
import jp.co.oblato.fenleno.elreria.SingActivity
import movie.ui.LiveMovieFragment

/**
 * Shared [BroadcastReceiver] whose behaviour is picked by [caseIndex]: SMS code retrieval and
 * audio route or state updates of several screens.
 */
class SharedBroadcastReceiver : BroadcastReceiver {
    var target: Any?
    val caseIndex: Int
    /**
     * Callers choose the behaviour by index; the other constructor fixes index 3.
     */
    constructor(target: Any?, caseIndex: Int) {
        this.target = target
        this.caseIndex = caseIndex
    }
    constructor(onCode: (String) -> Unit) {
        target = onCode
        caseIndex = 3
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (caseIndex) {
            3 -> {
                // Throws on a null intent, and ignores any action other than SMS retrieval.
                if (SmsRetriever.SMS_RETRIEVED_ACTION != intent!!.action) return
        
                val bundle = intent.extras ?: return
                val status = bundle[SmsRetriever.EXTRA_STATUS] as Status
        
                // Any non-success status stops here without calling back.
                if (status.statusCode != CommonStatusCodes.SUCCESS) return
        
                val sms = bundle[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                // Takes the first run of four digits, so "code 123456" yields "1234". A message
                // with no such run leaves the callback uncalled.
                val matcher = Pattern.compile("([0-9]{4})").matcher(sms)
                val code = if (matcher.find()) matcher.group(0) else null
        
                if (code != null) {
                    (target as (String) -> Unit).invoke(code)
                }
                return
            }
            4 -> {
                // With a headset connected, the state is read through the fragment's activity, and
                // otherwise it is DISCONNECTED. Either way it is applied to the fragment.
                val routeState = if (AppUtils.isHeadsetConnected(intent!!)) {
                    AppUtils.getHeadphoneState((target as BroadcasterFragment).requireActivity())
                } else {
                    AudioRouteState.DISCONNECTED
                }
        
                BroadcasterFragment.applyHeadphoneState(target as BroadcasterFragment, routeState)
                return
            }
            5 -> {
                (target as LorneMexActivity).z()
                return
            }
            6 -> {
                (target as LiveMovieFragment).togglePlayback()
                return
            }
            else -> {
                // Same headset check as index 4, but the SingActivity is both the context and the
                // recipient.
                val state =
                    if (AppUtils.isHeadsetConnected(intent!!)) AppUtils.getHeadphoneState(target as SingActivity) else AudioRouteState.DISCONNECTED
                (target as SingActivity).onAudioRouteChanged(state)
                return
            }
        }
    }
}
