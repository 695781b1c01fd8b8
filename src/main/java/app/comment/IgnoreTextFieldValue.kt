package app.comment

import androidx.compose.ui.text.input.TextFieldValue

/**
 * テキストフィールド値 無視 アクション
 */
val IgnoreTextFieldValue: (TextFieldValue) -> Unit = {}
