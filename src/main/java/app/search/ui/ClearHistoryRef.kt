/*
 * Adapts `SearchViewModel`'s clear-histories click handler into a no-argument callback.
 */
package app.search.ui

import jp.co.oblato.fenleno.search.dialog.SearchViewModel

class ClearHistoryRef(
    private val host: SearchViewModel
) : () -> Unit {

    override fun invoke() {
        host.onClearSearchHistoriesButtonClick()
    }
}
