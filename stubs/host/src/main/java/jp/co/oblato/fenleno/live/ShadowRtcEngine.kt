package jp.co.oblato.fenleno.live

import android.os.Handler
import android.os.Looper
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.internal.RtcEngineImpl
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for Agora's RTC engine (a device and a server that can't run here): the served SDK's Java
 * layer stays, its native libraries count as loaded, and the engine keeps the channel state itself: a join
 * with a user account enters the channel (a second join while in it is refused, as the engine does), a role
 * change and a leave are reported; each report reaches the app's event handler on the main looper, as the
 * engine's callbacks reach it on a thread of their own. The engine has no native handle, so every other
 * member answers as the SDK does before it is initialised (-7) and no audio or video is sent or received.
 */
@Implements(RtcEngineImpl::class)
class ShadowRtcEngine {
    private var handler: IRtcEngineEventHandler? = null
    private var channel: String? = null
    private var role = 2

    @Implementation
    fun __constructor__(config: RtcEngineConfig) = reinitialize(config)

    @Implementation
    fun reinitialize(config: RtcEngineConfig) {
        handler = config.mEventHandler as IRtcEngineEventHandler
        channel = null
    }

    @Implementation
    fun joinChannelWithUserAccount(token: String?, channelName: String, account: String, options: ChannelMediaOptions?): Int {
        if (channel != null) return -17
        channel = channelName
        val uid = account.hashCode() and 0x7fffffff
        post { it.onJoinChannelSuccess(channelName, uid, 0) }
        return 0
    }

    @Implementation
    fun setClientRole(newRole: Int): Int {
        val old = role
        role = newRole
        if (channel != null && old != newRole) post { it.onClientRoleChanged(old, newRole, ClientRoleOptions()) }
        return 0
    }

    @Implementation
    fun leaveChannel(): Int {
        if (channel == null) return 0
        channel = null
        post { it.onLeaveChannel(IRtcEngineEventHandler.RtcStats()) }
        return 0
    }

    @Implementation
    fun doDestroy() {
        handler = null
        channel = null
    }

    private fun post(report: (IRtcEngineEventHandler) -> Unit) {
        val to = handler ?: return
        Handler(Looper.getMainLooper()).post { report(to) }
    }

    companion object {
        @JvmStatic
        @Implementation
        fun initializeNativeLibs(): Boolean = true
    }
}
