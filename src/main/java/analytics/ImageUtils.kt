package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's FirebaseAnalytics instance, set by App when the login state changes. */
object ImageUtils {
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
}
