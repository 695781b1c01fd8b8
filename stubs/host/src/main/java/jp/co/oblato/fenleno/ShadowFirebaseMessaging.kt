package jp.co.oblato.fenleno

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for Google Play services' instance-ID service behind Firebase Cloud Messaging, which the host
 * lacks (there, a token request fails with MISSING_INSTANCEID_SERVICE): as on a device with Play services, the
 * app's FirebaseMessaging hands out a registration token of its own for this install. No push message is ever
 * delivered through it.
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    private val token = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + UUID.randomUUID().toString().replace("-", "")

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)
}
