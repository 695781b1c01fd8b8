package jp.co.oblato.fenleno

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import jp.co.oblato.fenleno.waitFor
import jp.co.oblato.fenleno.waitForBroker
import jp.co.oblato.fenleno.home.live.LivesActivity
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.event.CheerEvent
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A9, the real-time pub/sub channel, against the backend stand-in and its AWS services (stubserver.Aws: the IoT broker). */
class PubSubJobsTest : HostJob() {
    /**
     * A9: the live model subscribes to its live's topic, which connects the channel to the broker with the device
     * certificate from the storage; an event that the model publishes there comes back to it through the broker.
     */
    @Test
    fun liveEventGoesThroughTheChannel() {
        // The SDK's transfer service, which the app starts before each transfer: Robolectric only records the start.
        Robolectric.buildService(TransferService::class.java).create()
        ShadowChoreographer.setPaused(true)
        val live = ViewModelProvider(Robolectric.buildActivity(LivesActivity::class.java).setup().get())[LiveViewModel::class.java]
        // The app connects the channel as it starts; the live model subscribes on that connection.
        waitForBroker()
        live.subscribeToTopic("lives/1")
        shadowOf(Looper.getMainLooper()).idle()
        live.publishEvent("lives/1", CheerEvent(cheerCount = 3).apply { eventType = "cheer" })
        waitFor("the cheer back in the live model") { (live.onLeaveRequest.value as? CheerEvent)?.cheerCount == 3 }
    }
}
