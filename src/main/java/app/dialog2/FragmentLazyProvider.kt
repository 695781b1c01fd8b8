package app.dialog2

import androidx.fragment.app.Fragment

/** Supplies the activity's view model store or factory, or the fragment itself. */
class FragmentLazyProvider(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // Kinds 0 and 1 throw when the fragment has no activity; any other kind yields the
        // fragment.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            2 -> fragment
            else -> fragment
        }
    }
}
