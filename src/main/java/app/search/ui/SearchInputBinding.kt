/*
 * Forwards each typed value to the view model's setInputText, matching an onValueChange callback.
 */
package app.search.ui

import jp.co.oblato.fenleno.search.dialog.SearchViewModel

class SearchInputBinding(
    private val model: SearchViewModel
): ((String) -> Unit) {
    override fun invoke(value: String) {
        model.setInputText(value)
    }
}
