package app.comment

import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel

/**
 * コメントフィールド 投稿ボタン クリック 参照
 */
class PostButtonClickRef(
    private val model: CommentFieldViewModel,
) : () -> Unit {
    /**
     * 投稿ボタンのクリックを ViewModel に伝える
     */
    override fun invoke() {
        // Passes no text. The text to post comes back through postButtonClickedEvent in the field
        // state.
        model.insertMentions()
    }
}
