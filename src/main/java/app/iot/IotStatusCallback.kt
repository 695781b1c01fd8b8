/*
 * Turns MQTT client status changes into load states on the IotConnector and resumes its suspended
 * connect call when a connection succeeds. The resumed flag comes from the connector, so repeated
 * Connected events leave the continuation alone.
 */
package app.iot

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import jp.co.oblato.fenleno.data.entity.LoadState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import ui.AppLog

class IotStatusCallback(
    private val client: IotConnector,
    private val resumed: Ref.BooleanRef,
    private val continuation: Continuation<Unit>
) : AWSIotMqttClientStatusCallback {
    override fun onStatusChanged(
        status: AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus?,
        throwable: Throwable?
    ) {
        // A null status is ignored, and each non-null one is logged first.
        status?.let { itStatus ->
            AppLog.report(itStatus.toString())
            when (itStatus) {
                // Both connecting phases show LOADING, so a reconnect after a lost connection
                // moves the state from FAILED back to LOADING.
                AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting,
                AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Reconnecting -> {
                    client.setLoadState(LoadState.LOADING)
                }

                AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected -> {
                    client.setLoadState(LoadState.SUCCESS)
                    // The continuation is resumed only on the first successful connection.
                    if (!resumed.element) {
                        resumed.element = true
                        continuation.resume(Unit)
                    }
                }

                // FAILED goes through setLoadState, and when the throwable has a localized
                // message, the throwable is also posted to onMessageSent and FAILED is posted
                // again.
                AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost -> {
                    val state = LoadState.FAILED
                    client.setLoadState(state)
                    throwable?.let {
                        val msg = throwable.localizedMessage
                        if (msg != null) {
                            client.viewModelHolder?.liveViewModel?.apply {
                                onMessageSent.postValue(throwable)
                                loadState.postValue(state)
                            }
                        }
                    }
                }
            }
        }
    }
}
