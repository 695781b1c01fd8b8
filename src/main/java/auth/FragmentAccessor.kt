/*
 * Returns a value chosen by kind from the fragment: its arguments for kinds 0, 2, 9, 11, 13 and
 * 15, the host activity's ViewModelStore for 24 and 27, the activity's default
 * ViewModelProvider.Factory for 25 and 28, and the fragment itself for every other kind, including
 * unlisted ones such as 99.
 */
package auth

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentAccessor(
    val fragment: Fragment,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> getArgs(fragment)
            1 -> fragment
            2 -> getArgs(fragment)
            3 -> fragment
            4 -> fragment
            5 -> fragment
            6 -> fragment
            7 -> fragment
            8 -> fragment
            9 -> getArgs(fragment)
            10 -> fragment
            11 -> getArgs(fragment)
            12 -> fragment
            13 -> getArgs(fragment)
            14 -> fragment
            15 -> getArgs(fragment)
            16 -> fragment
            17 -> fragment
            18 -> fragment
            19 -> fragment
            20 -> fragment
            21 -> fragment
            22 -> fragment
            23 -> fragment
            // requireActivity throws IllegalStateException if the fragment has no host activity
            // when this runs.
            24 -> fragment.requireActivity().viewModelStore
            25 -> fragment.requireActivity().defaultViewModelProviderFactory
            26 -> fragment
            27 -> fragment.requireActivity().viewModelStore
            28 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }

    private fun getArgs(fragment: Fragment): Bundle {
        // A fragment created without arguments throws here rather than yielding null, so the
        // argument kinds always return a Bundle.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
