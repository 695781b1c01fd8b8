package input

import android.text.Editable
import android.text.TextWatcher
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment

/** The artist search field: each edit becomes the view model's search query. */
class ArtistItemCallback(private val fragment: PelreRaFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.searchQueryFlow.value = s?.toString().orEmpty()
    }
}
