package app.image

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.recyclerview.widget.RecyclerView
import app.ui.isValidLength
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import jp.co.oblato.fenleno.data.entity.response.DeleteReason
import jp.co.oblato.fenleno.data.entity.response.Movie
import kotlinx.serialization.json.JsonBuilder
import java.util.regex.Pattern

/** The navigation arguments, deep links and small blocks that screens hand to the libraries. */
object NavConfigLambda {
    /** Nav argument for Long type */
    @JvmField
    val positionMillisArgument: NavArgumentBuilder.() -> Unit = {
        type = NavType.LongType
    }

    /** Nav argument for nullable String type */
    @JvmField
    val pathArgument: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        nullable = true
    }

    /** Nav argument for nullable String type (alternate) */
    @JvmField
    val movieIdArgument: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        nullable = true
    }

    /** Nav argument for nullable String type (alternate 2) */
    @JvmField
    val liveIdArgument: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        nullable = true
    }

    /** Nav argument for nullable String type (alternate 3) */
    @JvmField
    val tagsArgument: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        nullable = true
    }

    /** UTF-8 decoder lambda for byte array to string */
    @JvmField
    val UTF8_DECODER: (ByteArray) -> String = {
        String(it, Charsets.UTF_8)
    }

    /** UTF-8 decoder lambda for byte array to string (alternate) */
    @JvmField
    val UTF8_DECODER_ALT: (ByteArray) -> String = {
        String(it, Charsets.UTF_8)
    }

    /** Identity lambda for Adapter cast */
    @JvmField
    val IDENTITY_CAST: (Any?) -> RecyclerView.Adapter<*>? = {
        it as RecyclerView.Adapter<*>?
    }

    /** No-op crop options block. */
    @JvmField
    val EMPTY_CROP_OPTIONS: CropImageContractOptions.() -> Unit = {}

    /** Crop options: oval shape, resized inside 512x512, square aspect ratio. */
    @JvmField
    val CROP_IMAGE_OPTIONS: CropImageContractOptions.() -> Unit = {
        cropImageOptions.cropShape = CropImageView.CropShape.OVAL
        cropImageOptions.outputRequestWidth = 512
        cropImageOptions.outputRequestHeight = 512
        cropImageOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
        cropImageOptions.aspectRatioX = 1
        cropImageOptions.aspectRatioY = 1
        cropImageOptions.fixAspectRatio = true
    }

    /** Lambda extracting delete reason labels into a list. */
    @JvmField
    val DELETE_REASON_LABELS: List<DeleteReason>.() -> List<String> = {
        map { it.label }
    }

    /** Pop-up-to option that also removes the target destination */
    @JvmField
    val POP_UP_TO_BUILDER: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }

    /** Pop-up-to option that also removes the target destination (alternate) */
    @JvmField
    val POP_UP_TO_INCLUSIVE_ALT: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }

    /** Deep link of the create-event screen */
    @JvmField
    val CREATE_EVENT_DEEP_LINK: NavDeepLinkDslBuilder.() -> Unit = {
        uriPattern = "fenleno://events"
    }

    /** Deep link for a single event */
    @JvmField
    val EVENT_DEEP_LINK: NavDeepLinkDslBuilder.() -> Unit = {
        uriPattern = "fenleno://events/{event_id}"
    }

    /** Deep link for the movies of an event */
    @JvmField
    val MOVIES_DEEP_LINK: NavDeepLinkDslBuilder.() -> Unit = {
        uriPattern = "fenleno://events/{event_id}/movies"
    }

    /** Nav argument for non-null String type */
    @JvmField
    val POST_COMMENT_GROUP_ID_ARG: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }

    /** Block that yields no result. */
    @JvmField
    val EMPTY_BLOCK: (Any?) -> Any? = { null }

    /** Block that yields no result (alternate). */
    @JvmField
    val EMPTY_BLOCK_ALT: (Any?) -> Any? = { null }

    /** Block that yields no result (alternate 2). */
    @JvmField
    val EMPTY_BLOCK_ALT2: (Any?) -> Any? = { null }

    /** Block that yields no result (alternate 3). */
    @JvmField
    val EMPTY_BLOCK_ALT3: (Any?) -> Any? = { null }

    /** Block that yields no result (alternate 4). */
    @JvmField
    val EMPTY_BLOCK_ALT4: (Any?) -> Any? = { null }

    /** Block that yields no result (alternate 5). */
    @JvmField
    val EMPTY_BLOCK_ALT5: (Any?) -> Any? = { null }

    /** Username check: blank, or 3 to 20 letters, digits or underscores after trimming */
    @JvmField
    val USERNAME_PATTERN_CHECK: (String) -> Boolean = { username ->
        if (username.isBlank()) {
            // Blank or whitespace-only input passes.
            true
        } else {
            // Surrounding spaces are ignored, so " abc " passes while "ab" or a 21-character name
            // fails.
            val trimmedUsername = username.trim()
            // The pattern is recompiled on every call.
            val pattern = Pattern.compile("^[_0-9a-zA-Z]{3,20}$")
            val matcher = pattern.matcher(trimmedUsername)
            // matches() must cover the whole trimmed string, so one disallowed character anywhere
            // fails.
            matcher.matches()
        }
    }

    /** Username check: blank, or of a valid length ([isValidLength]) */
    @JvmField
    val USERNAME_VALIDITY_CHECK: (String) -> Boolean = { username ->
        username.isBlank() || username.isValidLength()
    }

    /** Text check: blank, or 10 to 50 characters after trimming */
    @JvmField
    val TEXT_LENGTH_CHECK: (String) -> Boolean = { text ->
        if (text.isBlank()) {
            true
        } else {
            // Length is counted in UTF-16 units after trimming: 50 passes, 51 fails, and "  short  "
            // (5) fails.
            text.trim().length in 10..50
        }
    }

    /**
     * String mapping lambda for movie identifiers.
     */
    @JvmField
    val MOVIE_ID_STRING: Movie.() -> String = {
        id.toString()
    }

    /**
     * No existing hash is checked: "tag" becomes "#tag", but "#tag" becomes "##tag".
     */
    @JvmField
    val HASH_PREFIX: String.() -> String = { "#$this" }

    /**
     * Unknown JSON keys are skipped. Nulls or unknown enum values fall back to a property's default
     * when one exists. Lenient mode also accepts unquoted keys and strings.
     */
    @JvmField
    val JSON_CONFIG: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }

    /**
     * popUpTo matches by route string, so this pattern must equal the destination's declared route
     * character for character. With the inclusive option, select_event itself is also removed from the
     * back stack, and launchSingleTop keeps a second copy of the target from stacking on top.
     */
    @JvmField
    val SELECT_EVENT_NAVIGATE: NavOptionsBuilder.() -> Unit = {
        popUpTo(
            "select_event?current_event_id={current_event_id}&song_id={song_id}&required_video={required_video}&starts_at={starts_at}&is_live_archive={is_live_archive}",
            POP_UP_TO_INCLUSIVE_ALT,
        )
        launchSingleTop = true
    }

}
