/*
 * Renders one lazy-list item by running a three-argument lambda, where the fixed index decides
 * what is drawn. Indexes up to 14 pass the captured content to a button composable, and any other
 * index treats the content as a UserListType that picks a header. The lazy list calls invoke,
 * which hands only the item scope to renderItem. The changed value is used only as the count in
 * the search-results header.
 */
package app.menu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.functions.ActionCallback
import kotlin.jvm.functions.Function3
import app.ui.compose.ListHeader
import app.userlist.SeeMoreButton
import app.userlist.UserListType
import jp.co.oblato.fenleno.R
import kotlin.jvm.internal.Lambda

class ItemContent(
    private val content: Any?,
    private val changed: Int,
    private val index: Int
) : Lambda(3), Function3 {
    // index selects which list item this lambda renders
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Indexes 0–4, 5–10 and 11–14 form separate groups that repeat several of the same
        // buttons. For each of these indexes the captured content must be an ActionCallback, or
        // the cast throws ClassCastException.
        when (index) {
            0 -> shareWithTwitterButton(content as ActionCallback)
            1 -> shareWithFacebookButton(content as ActionCallback)
            2 -> copyUrlButton(content as ActionCallback)
            3 -> shareWithAppsButton(content as ActionCallback)
            4 -> reportButton(content as ActionCallback)
            5 -> shareWithTwitterButton(content as ActionCallback)
            6 -> shareWithFacebookButton(content as ActionCallback)
            7 -> copyUrlButton(content as ActionCallback)
            8 -> shareWithAppsButton(content as ActionCallback)
            9 -> singButton(content as ActionCallback)
            10 -> reportButton(content as ActionCallback)
            11 -> shareWithTwitterButton(content as ActionCallback)
            12 -> shareWithFacebookButton(content as ActionCallback)
            13 -> shareWithAppsButton(content as ActionCallback)
            14 -> SeeMoreButton(content as ActionCallback)
            else -> {
                // Every index outside 0–14, negative ones included, falls through to here, so the
                // content must be a UserListType.
                val userListType = content as UserListType
                when (userListType) {
                    UserListType.RECOMMENDED_USERS -> {
                        ListHeader(stringResource(R.string.users_ranking))
                    }
                    UserListType.USER_SEARCH_RESULT -> {
                        // changed fills the count placeholder of the formatted string, so changed
                        // = 12 puts 12 into the results header.
                        ListHeader(stringResource(R.string.search_results_count, changed))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    @Composable
    override operator fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int): Any {
        renderItem(scope = p1)
        // Returns Unit to satisfy the Any return type of the Function3 signature. p2 and p3 are
        // not used.
        return Unit
    }
}
