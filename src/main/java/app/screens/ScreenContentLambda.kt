/*
 * A two-argument function object whose behaviour is picked by tag, with operand holding the
 * captured value that each branch casts to its own type. Tag 0 checks an Intent's extras, tags 9
 * to 11 forward positions or store a pointer offset, and every other tag is treated as composable
 * content. For composable tags the arguments are read as a Composer and an int and passed through
 * invoke(composer, marker) to Content, which uses the same tag to draw a themed screen or a text
 * label. An operand of the wrong type for its tag fails with a ClassCastException.
 */
package app.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.stringResource
import app.gift2.CachedGiftsContent
import app.gift2.GiftPageFragment
import app.live.LiveFragment
import app.live.LiveSegmentsContent
import app.menu.MenuDialogContent
import app.movies.DefaultMoviesType
import app.movies.MovieTypeFilter
import app.movies.MoviesFragment
import app.songdetail.MoviesGridContent
import app.songdetail.SongDetailFragment
import app.statistics.StatisticsScreen
import app.theme.FenlenoTheme
import app.userlist.UsersContent
import app.userlist.UsersFragment
import app.settings.SettingItem
import org.burnoutcrew.reorderable.ItemPosition
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.settings.statistics.StatisticsActivity
import playlist.ui.PlaylistsContent
import profile.uploadedcontent.ui.UploadedContentsScreenContent
import kotlin.jvm.internal.Lambda

class ScreenContentLambda(
    @JvmField val operand: Any,
    @JvmField val tag: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (tag) {
        0 -> {
            val paramName = arg1 as String
            val extras = ((operand as android.content.Intent).extras)
            // Yields true when the extras are null or lack the key. With null extras the &&
            // short-circuits, the inner test is false, and the negation gives true.
            !((extras != null) && extras.containsKey(paramName))
        }
        2, 3, 4, 5, 6, 7, 8 -> {
            // The composable result is discarded, and Unit is returned to match the generic
            // signature.
            invoke(arg1 as Composer, (arg2 as Number).toInt())
            Unit
        }
        9 -> {
            val keyA = arg1 as ItemPosition
            val keyB = arg2 as ItemPosition
            // Only the first position reaches the operand predicate, and its Boolean is the
            // result.
            @Suppress("UNCHECKED_CAST")
            (operand as Function1<ItemPosition, Boolean>).invoke(keyA)
        }
        10 -> {
            // Both indices are lowered by one before forwarding, so arguments 3 and 5 reach the
            // operand as 2 and 4.
            val from = (arg1 as Number).toInt() - 1
            val to = (arg2 as Number).toInt() - 1
            @Suppress("UNCHECKED_CAST")
            (operand as Function2<Int, Int, Unit>).invoke(from, to)
            Unit
        }
        11 -> {
            val change = arg1 as PointerInputChange
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            val packed = (arg2 as Offset).packedValue
            // Consuming the change marks it as handled for other pointer handlers. The packed
            // offset is then written into the shared LongRef, where the code that created this
            // object can read it.
            change.consume()
            (operand as kotlin.jvm.internal.Ref.LongRef).element = packed
            Unit
        }
        // Tags 12 to 23 and any other tag are composable, like 2 to 8.
        else -> {
            invoke(arg1 as Composer, (arg2 as Number).toInt())
            Unit
        }
    }

    fun invoke(composer: Composer, marker: Int) {
        // Runs the composable content for this tag with the given composer.
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, marker)
    }

    @Composable
    private fun Content() {
        when (tag) {
            2 -> FenlenoTheme {
                MenuDialogContent((operand as app.menu.ComposeFragment))
            }
            3 -> Text(text = stringResource((operand as app.event.ui2.EventTab).labelResId))
            // darkTheme = true forces the dark scheme here, whatever the system setting is.
            4 -> FenlenoTheme(darkTheme = true) {
                CachedGiftsContent((operand as GiftPageFragment))
            }
            5 -> Text(text = stringResource((operand as jp.co.oblato.fenleno.group.detail.GroupTab).labelResId))
            6 -> FenlenoTheme {
                // LiveSegmentsContent returns a composable, which the trailing () calls at once.
                LiveSegmentsContent((operand as LiveFragment))()
            }
            7 -> Text(text = stringResource((operand as jp.co.oblato.fenleno.data.entity.AllowLiveMatchType).labelResId))
            8 -> Text(text = (operand as jp.co.oblato.fenleno.data.entity.response.Setlist).title)
            12 -> FenlenoTheme {
                PlaylistsContent((operand as playlist.ui.PlaylistsFragment))
            }
            13 -> FenlenoTheme {
                with(operand as profile.uploadedcontent.ui.UploadedContentsFragment) { UploadedContentsScreenContent() }
            }
            14 -> Text(text = stringResource((operand as jp.co.oblato.fenleno.data.entity.SearchCategory).labelResId))
            15 -> {
                // The default filter instance takes the primary colour, and any other filter takes
                // tertiary.
                val accent = if ((operand as MovieTypeFilter) == DefaultMoviesType.instance) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.tertiary
                }
                Text(
                    text = stringResource(R.string.my_uploaded_movies),
                    color = accent
                )
            }
            16 -> Text(text = (operand as jp.co.oblato.fenleno.data.entity.response.MoviePlaylist).title)
            18 -> FenlenoTheme {
                UsersContent((operand as UsersFragment))
            }
            19 -> Text(text = stringResource((operand as SettingItem).titleResId))
            21 -> FenlenoTheme {
                StatisticsScreen((operand as StatisticsActivity))
            }
            else -> FenlenoTheme {
                MoviesGridContent((operand as SongDetailFragment))
            }
        }
    }
}
