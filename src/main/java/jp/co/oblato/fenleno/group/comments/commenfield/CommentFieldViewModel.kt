/*
 * Keeps the state of a comment input field that supports @-mentions. updateField handles every
 * edit: it stores the text, keeps the mention users whose "@username" still appears, sets whether
 * posting is enabled, and starts or clears a user search for the mention at the cursor.
 * applyMention replaces that mention with a chosen user. insertMentions turns the text into its
 * posting form.
 */
package jp.co.oblato.fenleno.group.comments.commenfield

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ViewModelExceptionHandler
import app.repository.FollowRepository
import comment.field.CommentFieldUiState
import comment.field.UserSuggestionSearch
import comment.field.copy
import jp.co.oblato.fenleno.data.entity.response.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommentFieldViewModel(
    savedStateHandle: SavedStateHandle,
    val userRepository: FollowRepository,
) : ViewModel() {
    /**
     * Becomes -1 when group_id is missing or not numeric.
     */
    val groupId = savedStateHandle.get<String>("group_id")?.toIntOrNull() ?: -1

    val fieldState: MutableState<CommentFieldUiState> = mutableStateOf(
        CommentFieldUiState(TextFieldValue(), emptyList<User>(), false, emptyList<User>(), null, null)
    )
    val currentState: CommentFieldUiState get() = fieldState.value

    /**
     * Text of the comment being edited, with its mentions written back as "@username"; null until
     * set.
     */
    @JvmField
    var editingText: String? = null

    // 入力チェックするための前回のテキスト
    private var previousText: String? = null
    // インクリメンタルサーチのジョブ
    private var suggestionSearchJob: Job? = null

    /**
     * The last query searched, without its "@". An unchanged query does not start another search;
     * clearSuggestions resets it so the same query can search again.
     */
    private var lastSuggestedMention: String? = null

    /**
     * サドジェション検索をクリアする
     */
    fun clearSuggestions() {
        suggestionSearchJob?.cancel()
        suggestionSearchJob = null
        // The state is written only when suggestions exist, which avoids a needless state change.
        if (fieldState.value.suggestedUsers.isNotEmpty()) {
            fieldState.value = fieldState.value.copy(suggestedUsers = emptyList<Any>())
        }
        lastSuggestedMention = null
    }
    // メンションを投稿用の形式に置き換える
    fun insertMentions() {
        // User mentions are replaced before @all and @here, so "@allen" becomes its uid tag rather
        // than "<all>en". For example, "hi @bob" with uid 12 becomes "hi <12>".
        // Longer usernames go first so a shorter name that is a prefix does not split a longer one.
        val newText = fieldState.value.mentionUsers.filterIsInstance<User>().sortedByDescending { "@${it.username}".length }.fold(fieldState.value.inputContent.text) { text, user ->
            text.replace("@${user.username}", "<${user.uid}>")
        }.replace("@all", "<all>")
            .replace("@here", "<here>").trim()
        // The converted text goes out through postButtonClickedEvent; inputContent keeps the typed
        // text.
        fieldState.value = fieldState.value.copy(postButtonClickedEvent = newText)
    }

    // インクリメンタルサーチでユーザーを選択したとき 入力中のテキストを設定テキストに調整する
    fun applyMention(user: User) {
        // With no mention at the cursor, nothing changes.
        val mentionMatch = findMentionAtCursor() ?: return
        val replacementText = "@${user.username} "

        // For example, in "hi @bo" with the cursor at 6, the match covers 3..5, so choosing bob
        // gives "hi @bob " with the cursor at 8. updateField runs while suggestedUsers is still
        // filled, so a chosen user found there becomes a mention user before clearSuggestions
        // empties the list.
        updateField(fieldState.value.inputContent.copy(
            text = fieldState.value.inputContent.text.replaceRange(
                startIndex = mentionMatch.range.first,
                endIndex = mentionMatch.range.last + 1,
                replacement = replacementText
            ),
            selection = TextRange(mentionMatch.range.first + replacementText.length)
        ))
        clearSuggestions()
    }

    // カーソル位置にある`@`メンションを取得する
    // 指定されたtextFieldValueテキスト内で、メンション文字列（例: `@username`）を検索し、
    // 現在のカーソル位置を含むMatchResult を返す
    fun findMentionAtCursor(): MatchResult? {
        val textFieldValue = fieldState.value.inputContent
        val cursorPosition = textFieldValue.selection.start
        // Matches "@" followed by any run of characters that are neither whitespace nor the
        // full-width space, including an empty run, so a lone "@" counts as a mention.
        val mentionRegex = Regex("@[^\\s　]*")

        val match = mentionRegex.findAll(textFieldValue.text).find {
            // The end bound is last+1 so that a cursor just after the mention still counts; "@al"
            // covers 0..2 and matches with the cursor at 3.
            cursorPosition in it.range.first..(it.range.last + 1)
        }
        return match
    }

    // 入力欄の状態を更新する
    fun updateField(content: TextFieldValue) {
        // Candidates are the suggestions plus the current mention users, deduplicated by id. A
        // candidate is kept while "@username" appears case-sensitively, so bob stays while the
        // text holds "@bobby".
        val updatedMentionUsers = (fieldState.value.suggestedUsers.filterIsInstance<User>() + fieldState.value.mentionUsers.filterIsInstance<User>()).distinctBy { it.id }
            .filter { content.text.contains("@${it.username}", ignoreCase = false) }

        fieldState.value = fieldState.value.copy(inputContent = content, mentionUsers = updatedMentionUsers,
            postButtonEnabled = previousText != content.text.trim() && !content.text.isBlank()
        )

        val mentionSearch = findMentionAtCursor()?.value
        // インクリメンタルサーチを開始する
        if (mentionSearch.isNullOrBlank()) {
            clearSuggestions()
        } else {
            // Drops the leading "@"; a lone "@" gives an empty query that still starts a search.
            val query = mentionSearch.substring(1)
            // 前回の検索語と異なるときのみインクリメンタルサーチを実行する
            if(lastSuggestedMention != query) {
                lastSuggestedMention = query
                suggestionSearchJob?.cancel()
                // The job is kept so that the next query or clearSuggestions can cancel it; errors
                // go to ViewModelExceptionHandler.
                suggestionSearchJob = viewModelScope.launch(ViewModelExceptionHandler(this)) {
                    UserSuggestionSearch(query, this@CommentFieldViewModel)
                }
            }
        }
    }
}
