/*
 * Reacts to a delivered list by revealing the action layout and binding the list to postList
 * through a new ArtistAdapter.
 */
package app.rennezo

import android.view.View
import app.artist.ArtistAdapter
import app.binding.user.UserInfoDialogBinding

/**
 * Shows the artist list of [UserInfoDialogFragment] once it has entries.
 */
class ArtistListHandler(
    val binding: UserInfoDialogBinding,
    val fragment: UserInfoDialogFragment
) : Function1<List<*>, Unit> {

    override fun invoke(p0: List<*>) {
        // A null or empty list leaves the visibility and adapter unchanged.
        if (!p0.isNullOrEmpty()) {
            val layout = binding.actionLayout
            layout.visibility = View.VISIBLE
            val adapter = ArtistAdapter(p0, fragment)
            binding.postList.setAdapter(adapter)
        }
    }
}
