/*
 * Shows the login activity's toolbar again whenever a back stack change leaves a LoginFragment in
 * nav_host; it never hides the toolbar itself.
 */
package app.login

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.auth.login.LoginActivity
import jp.co.oblato.fenleno.auth.login.LoginFragment

internal class BackStackListener(private val fragment: LoginFragment) :
    FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        val navHost = fragment.parentFragmentManager.findFragmentById(R.id.nav_host)
        // The cast throws if the fragment has no activity or its activity is not a LoginActivity.
        if (navHost is LoginFragment) {
            (fragment.activity as LoginActivity).findViewById<Toolbar>(R.id.toolbar)
                .visibility = View.VISIBLE
        }
    }
}
