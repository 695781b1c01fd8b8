/*
 * One function object serves three fragment callbacks, picked by caseIndex. 1 replaces the
 * adapter's artists, 0 shows an error toast, and any other value posts a fragment result and goes
 * back.
 */
package app.pelrera

import android.os.Bundle
import app.ui.showErrorToast
import jp.co.oblato.fenleno.artistdetail.update.PelreRaFragment
import jp.co.oblato.fenleno.data.entity.response.Artist

class PelreRaCallback(
  private val fragment: PelreRaFragment,
  val caseIndex: Int,
) : (Any?) -> Unit {

  override fun invoke(p1: Any?) {
    when (caseIndex) {
      1 -> {
        val updateArtists = p1 as List<Artist>
        val adapter = fragment.adapter
        adapter.items.clear()
        adapter.items.addAll(updateArtists)
        // The whole list was replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
      }
      0 -> {
        val it = p1 as Throwable

        fragment.activity?.showErrorToast(it)
      }
      else -> {
        val isUpdate = p1 as Boolean
        // Set before onBackPressed, so the parent's listener can read the update flag once this
        // screen is left.
        fragment.parentFragmentManager.setFragmentResult(
          "KEY_REQUEST_ARTIST_LIST_UPDATED",
          Bundle().apply {
            putBoolean(
              "KEY_IS_UPDATE_ARTIST_STATE",
              isUpdate
            )
          }
        )
        fragment.activity?.onBackPressed()
      }
    }
  }
}
