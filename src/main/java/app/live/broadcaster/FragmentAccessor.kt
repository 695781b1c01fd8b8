/*
 * Supplies one of four values on demand, chosen by the index fixed at construction: the host
 * activity's ViewModelStore, the activity's default ViewModelProvider factory, the fragment
 * itself, or the fragment's arguments. Even indexes from 0 to 18 and the indexes 25 and 27 give
 * the store, and the odd index that follows each gives the factory.
 */
package app.live.broadcaster

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentAccessor(
    private val fragment: Fragment,
    private val index: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // every activity-backed index must be invoked only after attachment.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            2 -> fragment.requireActivity().viewModelStore
            3 -> fragment.requireActivity().defaultViewModelProviderFactory
            4 -> fragment.requireActivity().viewModelStore
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelProviderFactory
            8 -> fragment.requireActivity().viewModelStore
            9 -> fragment.requireActivity().defaultViewModelProviderFactory
            // Indexes 10, 13 and 20 to 24 return the fragment itself rather than anything from the
            // activity.
            10 -> fragment
            11 -> fragment.requireActivity().viewModelStore
            12 -> fragment.requireActivity().defaultViewModelProviderFactory
            13 -> fragment
            14 -> fragment.requireActivity().viewModelStore
            15 -> fragment.requireActivity().defaultViewModelProviderFactory
            16 -> fragment.requireActivity().viewModelStore
            17 -> fragment.requireActivity().defaultViewModelProviderFactory
            18 -> fragment.requireActivity().viewModelStore
            19 -> fragment.requireActivity().defaultViewModelProviderFactory
            20 -> fragment
            21 -> fragment
            22 -> fragment
            23 -> fragment
            24 -> fragment
            25 -> fragment.requireActivity().viewModelStore
            26 -> fragment.requireActivity().defaultViewModelProviderFactory
            27 -> fragment.requireActivity().viewModelStore
            // Any index outside 0 to 28, including negative ones, falls through to the arguments
            // below and throws when the fragment has none.
            28 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
