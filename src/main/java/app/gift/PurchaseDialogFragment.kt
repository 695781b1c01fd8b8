/*
 * A plain alert dialog fragment. onCreateDialog builds the dialog, and the companion's show
 * attaches it to a given FragmentManager under a tag. Cancel only dismisses it.
 */
package app.gift

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.evrara.EvraRaActivity

/** Tells the user that coins are short; its button opens the coin shop. */
class PurchaseDialogFragment : DialogFragment() {

    /**
     * The framework calls this each time it needs the dialog, so the dialog keeps no state of its
     * own. requireContext throws if the fragment is no longer attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_not_enough_coin_amount)
            .setPositiveButton(R.string.action_purchase_coin_long) { _, _ ->
                startActivity(Intent(requireContext(), EvraRaActivity::class.java))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        // JvmStatic lets Java call PurchaseDialogFragment.show(manager). Every instance shown this
        // way uses the class name as its tag.
        @JvmStatic
        fun show(fragmentManager: FragmentManager) =
            PurchaseDialogFragment().show(fragmentManager, PurchaseDialogFragment::class.java.name)
    }
}
