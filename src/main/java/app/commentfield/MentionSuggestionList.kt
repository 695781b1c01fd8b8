package app.commentfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import comment.field.SuggestedUserList
import jp.co.oblato.fenleno.data.entity.response.User

/** A user that can be mentioned in a comment. */
typealias MentionUser = User

/** The users whose names start with the mention being typed; a tap puts the user's name in. */
@Composable
fun MentionSuggestionList(users: List<*>, onUserClick: (MentionUser) -> Unit, modifier: Modifier = Modifier) =
    SuggestedUserList(users.filterIsInstance<User>(), onUserClick, modifier)
