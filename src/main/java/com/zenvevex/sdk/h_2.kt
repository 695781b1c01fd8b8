package com.zenvevex.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import app.audio.AudioRouteState
import app.coroutine.context.AppUtils
import auth.ValidateSmsLambda
import com.zenvevex.service.IZenveVexSdkService
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.play.core.splitinstall.e_2
import com.google.android.play.core.splitinstall.t_2
import com.google.android.play.core.splitinstall.y_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.s_2
import com.google.firebase.messaging.u_2
import java.util.regex.Pattern
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import jp.co.oblato.fenleno.lornemex.LorneMexActivity
import jp.co.oblato.fenleno.elreria.SingActivity
import listener.DownloadedSplitsHandler
import listener.SessionListenerRegistry
import movie.ui.LiveMovieFragment

/**
 * Shared [BroadcastReceiver] whose behaviour is picked by [caseIndex]: rebinding the ZenveVex
 * service, split install session updates, connectivity-triggered Firebase sync, SMS code
 * retrieval and audio route or state updates of several screens.
 */
class h_2 : BroadcastReceiver {
    /**
     * Mutable so case 2 can drop its reference after unregistering.
     */
    var target: Any?
    val caseIndex: Int
    /**
     * Callers choose the behaviour by index; the other constructors fix indexes 1, 2 and 3.
     */
    constructor(target: Any?, caseIndex: Int) {
        this.target = target
        this.caseIndex = caseIndex
    }
    constructor(registry: SessionListenerRegistry) {
        target = registry
        caseIndex = 1
    }
    constructor(task: u_2) {
        target = task
        caseIndex = 2
    }
    /**
     * Only valid for a u_2 target; case 2 unregisters on the first connectivity change for which
     * task.a() returns true.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val connectivityChange = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as u_2).c.b.registerReceiver(this, connectivityChange)
    }
    constructor(lambda: ValidateSmsLambda) {
        target = lambda
        caseIndex = 3
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (caseIndex) {
            0 -> {
                // A null intent is ignored, and nothing is bound unless zenveVex.b.b is true.
                if (intent != null) {
                    val zenveVex = target as j_2
                    if (zenveVex.b.b) {
                    val serviceIntent = Intent(IZenveVexSdkService::class.java.name)
                    // Setting the package limits the action match to services in com.zenvevex;
                    // 0x01 is Context.BIND_AUTO_CREATE.
                    serviceIntent.`package` = "com.zenvevex"
                    val connection = i_2(zenveVex, false)
                    zenveVex.a.bindService(serviceIntent, connection, 0x01)
                }
                }
                return
            }
            1 -> {
                val state = intent!!.getBundleExtra("session_state")
                if (state != null) {
                    val sessionState = e_2.b(state)
                    val registry = target as y_2
                    val parent = registry.a
                    parent.b("ListenerRegistryBroadcastReceiver.onReceive: %s", sessionState)
        
                    val listener = (registry.h as t_2).zza()
                    // Only state 3 with a listener present goes to the listener; every other
                    // update goes straight to registry.b.
                    if (sessionState.b == 3 && listener != null) {
                        val onCanResolve = s_2(registry, sessionState, intent, context, 0)
        
                        (listener as DownloadedSplitsHandler).handle(sessionState.i, onCanResolve)
                    } else {
                        registry.b(sessionState)
                    }
                }
                return
            }
            2 -> {
                // Null once a sync has started; while task.a() is false the receiver stays
                // registered and waits for the next change.
                val task = target as u_2?
                if (task == null || !task.a()) return
        
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                }
                FirebaseMessaging.b(0L, task)
                // One sync per registration: unregister, then release the task.
                task.c.b.unregisterReceiver(this@h_2)
                target = null
                return
            }
            3 -> {
                if (SmsRetriever.SMS_RETRIEVED_ACTION != intent!!.action) return
        
                val bundle = intent.extras ?: return
                val status = bundle[SmsRetriever.EXTRA_STATUS] as Status
        
                // Only a successful retrieval reaches the code search.
                if (status.statusCode != CommonStatusCodes.SUCCESS) return
        
                val sms = bundle[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                // find takes the first four digits in a row, so "code 123456" yields "1234".
                val matcher = Pattern.compile("([0-9]{4})").matcher(sms)
                val code = if (matcher.find()) matcher.group(0) else null
        
                // With no four-digit run the callback is never invoked.
                if (code != null) {
                    (target as (String) -> Unit).invoke(code)
                }
                return
            }
            4 -> {
                // Without a headset the route is DISCONNECTED and the activity is not queried.
                val routeState = if (AppUtils.isHeadsetConnected(intent!!)) {
                    AppUtils.getHeadphoneState((target as BroadcasterFragment).requireActivity())
                } else {
                    AudioRouteState.DISCONNECTED
                }
        
                BroadcasterFragment.onAudioRouteChanged(target as BroadcasterFragment, routeState)
                return
            }
            5 -> {
                (target as LorneMexActivity).onBroadcastReceived()
                return
            }
            6 -> {
                LiveMovieFragment.onBroadcastReceived(target as LiveMovieFragment)
                return
            }
            else -> {
                val state =
                    if (AppUtils.isHeadsetConnected(intent!!)) AppUtils.getHeadphoneState(target as SingActivity) else AudioRouteState.DISCONNECTED
                (target as SingActivity).onAudioRouteChanged(state)
                return
            }
        }
    }
}
