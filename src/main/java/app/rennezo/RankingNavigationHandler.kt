package app.rennezo

import app.di2.AppNavigator
import app.ui.showFragmentToast
import jp.co.oblato.fenleno.R

/**
 * Callback of [UserInfoDialogFragment]; [variant] selects the action taken.
 */
class RankingNavigationHandler(
    val fragment: UserInfoDialogFragment,
    val variant: Int
) : Function1<Any?, Unit> {

    /**
     * Variants 1 and above cast p0 to Number and truncate it to an Int id; another type throws.
     */
    override fun invoke(p0: Any?) {
        when (variant) {
            0 -> {
                // show the "blocked" toast
                fragment.showFragmentToast(R.string.blocked)
            }
            1 -> {
                // start the activity for the given id and close this dialog
                val coreNavigator = fragment.coreNavigator
                val profileIntent = (coreNavigator as AppNavigator).profileIntent((p0 as Number).toInt())
                fragment.startActivity(profileIntent)
                // Only this branch closes the dialog; the other branches leave it open.
                fragment.dismiss()
            }
            else -> {
                // show the dialog for the given id in the parent fragment manager
                val coreNavigator = fragment.coreNavigator
                (coreNavigator as AppNavigator).showUserDialog(fragment.parentFragmentManager, (p0 as Number).toInt())
            }
        }
    }
}
