/*
 * Each companion instance fixes a kind, and invoke(Any?) dispatches on it, casting the argument to
 * the type that kind expects. Some kinds set up a builder in place and return Unit, others compute
 * a value, and many return null, which the member list uses as a lazy-list content type. String
 * and Float kinds go through the typed overloads below, and deep-link kinds set a URI pattern
 * through addDeepLink. Passing the wrong argument type for a kind throws ClassCastException.
 */
package app.managemembers

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType
import app.ui.formatDateTime as formatDate
import com.canhub.cropper.CropImageView
import crop.CropImageInput
import jp.co.oblato.fenleno.data.entity.response.Setlist
import jp.co.oblato.fenleno.data.entity.response.SiteNotification

// Single-argument lambdas shared by several screens, selected by kind
class NavConfigLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0, 1 -> null
            2 -> {
                val arg = p1 as NavArgumentBuilder
                // Makes the navigation argument parse as an Int.
                arg.type = NavType.IntType
                Unit
            }
            3, 4, 5 -> null
            // Converts to Float and truncates back, so 7 becomes 7.0f and then 7.
            6 -> ((p1 as Int) * 1.0f).toInt()
            17, 26, 27, 28 -> null
            8 -> {
                // Sets up a circular, square crop whose output is scaled to fit within 512 by 512
                // pixels.
                val b = (p1 as CropImageInput).options
                b.cropShape = CropImageView.CropShape.OVAL
                b.outputRequestWidth = 512; b.outputRequestHeight = 512; b.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
                b.fixAspectRatio = true; b.aspectRatioX = 1; b.aspectRatioY = 1
                Unit
            }
            7 -> null
            13 -> null
            15 -> null
            11 -> null
            10 -> null
            // A null Setlist gives null instead of throwing.
            9 -> (p1 as Setlist?)?.movieOwner
            14 -> formatDate((p1 as SiteNotification).publishedAt)
            // The String cast selects the String overload, which checks for blank text under kind
            // 12.
            12 -> invoke(p1 as String)
            25 -> invoke(p1 as String)
            24 -> (p1 as Int) < 0
            // The Float cast selects the easing overload, and Number input such as a Double 0.5 is
            // narrowed first.
            18 -> invoke((p1 as Number).toFloat())
            19 -> invoke((p1 as Number).toFloat())
            16 -> addDeepLink(p1 as NavDeepLinkDslBuilder)
            // Kind 23 falls into the else branch of addDeepLink.
            20, 21, 22, 23 -> addDeepLink(p1 as NavDeepLinkDslBuilder)
            else -> invoke(p1 as String)
        }
    }

    operator fun invoke(it: Float): Float? {
        // Kind 18 raises t to the fifth power, so 0.5 gives 0.03125; other kinds return 1 minus (1
        // − t) to the fourth power, so 0.5 gives 0.9375.
        return if (kind == 18) it * it * it * it * it else { val i = 1f - it; 1f - i * i * i * i }
    }

    operator fun invoke(name: String): Boolean? {
         // Kind 12 rejects whitespace-only names, while kind 29 and other kinds accept " " because
         // they check only the length.
         return if (kind == 25) false else if (kind == 12) !name.isBlank() else name.length > 0
    }

    private fun addDeepLink(dsl: NavDeepLinkDslBuilder) {
        when (kind) {
            16 -> dsl.uriPattern = "fenleno://account/playlists?movie_id={movie_id}"
            20 -> dsl.uriPattern = "fenleno://users/{user_id}/playlists/{playlist_id}"
            21 -> dsl.uriPattern = "https://music.example/users/{user_id}/playlists/{playlist_id}"
            22 -> dsl.uriPattern = "fenleno://profile/{screen_name}/playlists/{playlist_id}"
            else -> dsl.uriPattern = "https://music.example/profile/{screen_name}/playlists/{playlist_id}"
        }
    }

    companion object {
        val requestedUserContentType = NavConfigLambda(0)
        val memberContentType = NavConfigLambda(1)
        val intNavArgument = NavConfigLambda(2)
        val returnsNull3 = NavConfigLambda(3)
        val returnsNull4 = NavConfigLambda(4)
        val returnsNull5 = NavConfigLambda(5)
        val scaledOffset = NavConfigLambda(6)
        val returnsNull7 = NavConfigLambda(7)
        val circleCropOptions = NavConfigLambda(8)
        val setlistMovieOwner = NavConfigLambda(9)
        val returnsNull10 = NavConfigLambda(10)
        val returnsNull11 = NavConfigLambda(11)
        val isNotBlank = NavConfigLambda(12)
        val returnsNull13 = NavConfigLambda(13)
        val publishedAtDate = NavConfigLambda(14)
        val returnsNull15 = NavConfigLambda(15)
        val accountPlaylistsDeepLink = NavConfigLambda(16)
        val returnsNull17 = NavConfigLambda(17)
        val easeInQuint = NavConfigLambda(18)
        val easeOutQuart = NavConfigLambda(19)
        val userPlaylistDeepLink = NavConfigLambda(20)
        val userPlaylistWebDeepLink = NavConfigLambda(21)
        val profilePlaylistDeepLink = NavConfigLambda(22)
        val profilePlaylistWebDeepLink = NavConfigLambda(23)
        val isNegative = NavConfigLambda(24)
        val alwaysFalse = NavConfigLambda(25)
        val returnsNull26 = NavConfigLambda(26)
        val returnsNull27 = NavConfigLambda(27)
        val returnsNull28 = NavConfigLambda(28)
        val isNotEmpty = NavConfigLambda(29)

    }
}
